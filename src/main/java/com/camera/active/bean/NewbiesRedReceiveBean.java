package com.camera.active.bean;

/**
 * Red packet receive response.
 */
public class NewbiesRedReceiveBean {
    public String money;

    public String getMoney() {
        return money;
    }
}
