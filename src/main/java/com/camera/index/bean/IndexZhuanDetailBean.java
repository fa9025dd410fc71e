package com.camera.index.bean;

/**
 * Free-earn detail response.
 */
public class IndexZhuanDetailBean {
}
