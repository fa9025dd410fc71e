package com.camera.active.bean;

import com.camera.index.bean.GameInfo;

import java.util.List;

/**
 * Share-earn task response: the tab titles, the games to sort into them and the "more" entry.
 */
public class TaskGame {
    public List<TitleInfo> title_list;
    public List<GameInfo> new_ad;
    public String other_tips_txt;
    public String other_jump_url;

    public List<TitleInfo> getTitle_list() {
        return title_list;
    }

    public List<GameInfo> getNew_ad() {
        return new_ad;
    }

    public String getOther_tips_txt() {
        return other_tips_txt;
    }

    public String getOther_jump_url() {
        return other_jump_url;
    }

    public void setTitle_list(List<TitleInfo> title_list) {
        this.title_list = title_list;
    }

    public void setNew_ad(List<GameInfo> new_ad) {
        this.new_ad = new_ad;
    }
}
