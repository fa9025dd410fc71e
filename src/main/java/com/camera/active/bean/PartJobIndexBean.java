package com.camera.active.bean;

/**
 * Part-time task index response.
 */
public class PartJobIndexBean {

    public static class InterceptionAdBean {
    }
}
