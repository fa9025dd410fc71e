package com.camera.invite.bean;

/**
 * Invite reward application response.
 */
public class ApplyResultBean {
    public String money;

    public String getMoney() {
        return money;
    }
}
