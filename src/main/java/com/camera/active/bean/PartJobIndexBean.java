/*
 * Carries the part-time index: its title and the reward code that PartJobActivity passes to the
 * rewarded video.
 */
package com.camera.active.bean;

/**
 * Part-time task index response.
 */
public class PartJobIndexBean {
    public String title;
    public String reward_code;

    public String getTitle() {
        return title;
    }

    public String getReward_code() {
        return reward_code;
    }

    /**
     * Delivered to PartJobActivity.showUnlockTask, which shows its title and opens jump_url
     * through Router.
     */
    public static class InterceptionAdBean {
        public String title;
        public String jump_url;

        public String getTitle() {
            return title;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
