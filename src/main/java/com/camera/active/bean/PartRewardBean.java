package com.camera.active.bean;

/**
 * Part-time task reward response.
 */
public class PartRewardBean {
    public String money;

    public String getMoney() {
        return money;
    }
}
