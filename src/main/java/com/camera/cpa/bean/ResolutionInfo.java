package com.camera.cpa.bean;

/**
 * A resolution in pixels; both sides are 0 until set.
 */
public class ResolutionInfo {
    public int width;
    public int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
