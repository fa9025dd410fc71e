package com.camera.cpa.bean;

/**
 * CPA ad attributes of a template.
 */
public class CpaAttributeInfo {
}
