/*
 * Plain data holder for one entry of the game lists: public string fields, each with a getter and
 * no setter, all null until assigned.
 */
package com.camera.index.bean;

/**
 * One game or ad entry of the game lists.
 */
public class GameInfo {
    public String adid;
    public String adname;
    public String adlink;
    public String ad_type;
    public String cpa_type;
    /**
     * Ids such as this one are strings too, so numeric use needs parsing first.
     */
    public String task_id;
    public String jump_url;
    public String intro;

    public String getAdid() {
        return adid;
    }

    public String getAdname() {
        return adname;
    }

    public String getAdlink() {
        return adlink;
    }

    public String getAd_type() {
        return ad_type;
    }

    public String getCpa_type() {
        return cpa_type;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getIntro() {
        return intro;
    }
}
