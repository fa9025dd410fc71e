package com.camera.index.bean;

/**
 * Home header (banner) item: its image and the link a tap opens.
 */
public class IndexHeaderItem {
    public String image;
    public String jump_url;

    public String getImage() {
        return image;
    }

    public String getJump_url() {
        return jump_url;
    }

    public static class OtherAdsBean {
    }
}
