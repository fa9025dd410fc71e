package com.camera.index.bean;

/**
 * Home header (banner) item.
 */
public class IndexHeaderItem {

    public static class OtherAdsBean {
    }
}
