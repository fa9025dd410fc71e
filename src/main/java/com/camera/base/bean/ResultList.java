package com.camera.base.bean;

import java.util.List;

/**
 * A payload that holds a plain list.
 */
public class ResultList<T> {
    public List<T> list;

    public List<T> getList() {
        return list;
    }
}
