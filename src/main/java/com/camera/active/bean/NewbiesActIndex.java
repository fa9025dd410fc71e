/*
 * Carries the newbie activity index; NewbiesActActivity shows title and red_money as text and
 * hands reward_code to the rewarded video.
 */
package com.camera.active.bean;

/**
 * Newbie activity index response.
 */
public class NewbiesActIndex {
    public String title;
    public String red_money;
    public String reward_code;

    public String getTitle() {
        return title;
    }

    public String getRed_money() {
        return red_money;
    }

    public String getReward_code() {
        return reward_code;
    }
}
