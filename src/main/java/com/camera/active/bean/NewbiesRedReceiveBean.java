package com.camera.active.bean;

/**
 * Red packet receive response.
 */
public class NewbiesRedReceiveBean {
}
