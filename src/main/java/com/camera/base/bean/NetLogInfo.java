/*
 * Generic envelope for one log record: a payload of type T plus fields that identify the site,
 * software, device, app version and network state. It does not implement Serializable, unlike
 * CustomerServerBean, so it has to be converted by some other means before it is sent or stored.
 */
package com.camera.base.bean;

public class NetLogInfo<T> {
    public String site_id;
    public String soft_id;
    /**
     * The payload type is chosen per record; the class never inspects it, so any object or null
     * can be stored here.
     */
    public T data;
    public String imeil;
    public String version_code;
    public String brand;
    public String model;
    /**
     * Both int codes default to 0 until set; their meanings are defined by whoever fills them in.
     */
    public int networkType;
    public int actionType;

    public int getActionType() {
        return actionType;
    }

    public String getBrand() {
        return brand;
    }

    public T getData() {
        return data;
    }

    public String getImeil() {
        return imeil;
    }

    public String getModel() {
        return model;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSoft_id() {
        return soft_id;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setImeil(String imeil) {
        this.imeil = imeil;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSoft_id(String soft_id) {
        this.soft_id = soft_id;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
