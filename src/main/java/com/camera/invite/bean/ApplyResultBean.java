package com.camera.invite.bean;

/**
 * Invite reward application response.
 */
public class ApplyResultBean {
}
