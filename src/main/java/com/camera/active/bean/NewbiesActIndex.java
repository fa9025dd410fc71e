package com.camera.active.bean;

/**
 * Newbie activity index response.
 */
public class NewbiesActIndex {
}
