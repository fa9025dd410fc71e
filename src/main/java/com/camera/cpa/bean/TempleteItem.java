package com.camera.cpa.bean;

/**
 * One CPA link template item.
 */
public class TempleteItem {
}
