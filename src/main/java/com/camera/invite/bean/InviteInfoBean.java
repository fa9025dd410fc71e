package com.camera.invite.bean;

/**
 * Invite page information response.
 */
public class InviteInfoBean {
}
