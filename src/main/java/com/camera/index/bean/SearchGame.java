package com.camera.index.bean;

/**
 * Game search response.
 */
public class SearchGame extends GameInfo {
}
