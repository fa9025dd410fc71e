package com.camera.splash.bean;

/**
 * App update check response.
 */
public class UpdataApkInfo {
}
