/*
 * Holds the user-facing texts as public string fields, each with a getter that returns the field
 * as it stands. AppManager keeps one instance and returns it from getConfig, so every caller of
 * that method shares the same texts. Code that assigns a field directly changes what those getters
 * return.
 */
package com.camera.splash.bean;

/**
 * The app's UI texts. Each starts with its plain default, so none is ever empty.
 */
public class AppConfigBean {
    /**
     * Field initializers run for each new instance, so a freshly made AppConfigBean starts from
     * these defaults whatever another instance holds.
     */
    public String data_error = "数据异常，请稍后再试";
    public String data_loading = "加载中...";
    public String card_empty = "暂无卡片，完成任务即可领取";
    public String card_empty2 = "暂无卡片";
    public String card_error = "卡片加载失败，点击重试";
    public String card_query = "正在查询卡片...";
    public String card_more_title = "高返游戏推荐";
    public String act_noimal = "暂无活动，敬请期待";
    public String dian_loading = "正在加载任务...";
    public String newbie_jz_withdraw = "立即提现";
    public String newbie_withdraw_tips1 = "完成任务后可提现";
    public String newbie_withdraw_tips2 = "请先完成全部新手任务";
    public String week_title = "英雄榜";
    public String index_phone_permission2 = "游戏列表需要读取手机状态，请点击前往设置开启电话权限";

    /**
     * Each getter follows its field's underscored name, getData_error for data_error, and adds no
     * fallback of its own.
     */
    public String getData_error() {
        return data_error;
    }

    public String getData_loading() {
        return data_loading;
    }

    public String getCard_empty() {
        return card_empty;
    }

    public String getCard_empty2() {
        return card_empty2;
    }

    public String getCard_error() {
        return card_error;
    }

    public String getCard_query() {
        return card_query;
    }

    public String getCard_more_title() {
        return card_more_title;
    }

    public String getAct_noimal() {
        return act_noimal;
    }

    public String getDian_loading() {
        return dian_loading;
    }

    public String getNewbie_jz_withdraw() {
        return newbie_jz_withdraw;
    }

    public String getNewbie_withdraw_tips1() {
        return newbie_withdraw_tips1;
    }

    public String getNewbie_withdraw_tips2() {
        return newbie_withdraw_tips2;
    }

    public String getWeek_title() {
        return week_title;
    }

    public String getIndex_phone_permission2() {
        return index_phone_permission2;
    }
}
