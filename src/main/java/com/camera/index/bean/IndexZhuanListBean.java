package com.camera.index.bean;

/**
 * Free-earn list response.
 */
public class IndexZhuanListBean {
}
