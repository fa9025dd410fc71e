package com.camera.active.bean;

/**
 * One tab title of the share-earn tasks; type "1" is the recommended tab.
 */
public class TitleInfo {
    public String txt;
    public String type;

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(String type) {
        this.type = type;
    }
}
