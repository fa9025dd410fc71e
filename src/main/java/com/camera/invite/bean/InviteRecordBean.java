/*
 * Wraps the invite records, one ListBean per invited user; every value is a string and null until
 * assigned.
 */
package com.camera.invite.bean;

import java.util.List;

/**
 * Invite reward records: one row per invited user.
 */
public class InviteRecordBean {
    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public String userid;
        public String nickname;
        public String reward_money;
        public String register_time;
        public String but_status;

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getReward_money() {
            return reward_money;
        }

        public String getRegister_time() {
            return register_time;
        }

        public String getBut_status() {
            return but_status;
        }

        /**
         * The only setter in the record; the other fields have getters alone.
         */
        public void setBut_status(String but_status) {
            this.but_status = but_status;
        }
    }
}
