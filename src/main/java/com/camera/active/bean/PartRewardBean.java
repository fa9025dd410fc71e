package com.camera.active.bean;

/**
 * Part-time task reward response.
 */
public class PartRewardBean {
}
