/*
 * Holds the activity centre response, with fields named after the JSON keys. Every value stays the
 * string the server sends. is_visit is the only field with a setter, so a screen can change a
 * row's visited state locally without reloading.
 */
package com.camera.active.bean;

import java.util.List;

/**
 * Activity centre response: the tabs and the activity rows of the selected tab.
 */
public class ActCenterBean {
    public List<TabListBean> tab_list;
    public List<DetailsListBean> details_list;

    public List<TabListBean> getTab_list() {
        return tab_list;
    }

    public List<DetailsListBean> getDetails_list() {
        return details_list;
    }

    public static class TabListBean {
        public String title;
        /**
         * Identifies a tab as a string exactly as the server sends it; nothing here converts it to
         * a number.
         */
        public String type_id;

        public String getTitle() {
            return title;
        }

        public String getType_id() {
            return type_id;
        }
    }

    public static class DetailsListBean {
        public String id;
        public String title;
        public String jump_url;
        /**
         * Kept as the server's string rather than a boolean, and setIs_visit is the only way to
         * change it.
         */
        public String is_visit;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getIs_visit() {
            return is_visit;
        }

        public void setIs_visit(String is_visit) {
            this.is_visit = is_visit;
        }
    }
}
