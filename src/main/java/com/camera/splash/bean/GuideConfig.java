package com.camera.splash.bean;

/**
 * Splash guide configuration.
 */
public class GuideConfig {
}
