/*
 * Holds the user's invite code and reward amount, both strings and null until assigned.
 */
package com.camera.invite.bean;

/**
 * Invite page information response.
 */
public class InviteInfoBean {
    public String invite_code;
    public String reward_money;

    public String getInvite_code() {
        return invite_code;
    }

    public String getReward_money() {
        return reward_money;
    }
}
