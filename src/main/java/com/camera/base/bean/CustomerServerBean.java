/*
 * Serializable data holder for one customer-service entry: a description, id, image, nickname and
 * type, all kept as strings. It does no parsing or validation, so each value is exactly what the
 * caller or deserializer stored.
 */
package com.camera.base.bean;

import java.io.Serializable;

public class CustomerServerBean implements Serializable {
    /**
     * The fields are public, so they can be changed without going through the setters, and each
     * stays null until assigned.
     */
    public String service_desc;
    public String service_id;
    public String service_img;
    public String service_nickname;
    public String service_type;

    public String getService_desc() {
        return service_desc;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_img() {
        return service_img;
    }

    public String getService_nickname() {
        return service_nickname;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setService_img(String service_img) {
        this.service_img = service_img;
    }

    public void setService_nickname(String service_nickname) {
        this.service_nickname = service_nickname;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
