package com.camera.splash.bean;

/**
 * One splash guide page.
 */
public class PageBean {
}
