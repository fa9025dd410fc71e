/*
 * Holds the newbie task response: a demo section with two titles and its rows, plus a completion
 * flag kept as a string. NewbiesTask5Bean.ListBean extends the row type here, so a field added to
 * ListBean also appears in task-5 rows.
 */
package com.camera.active.bean;

import java.util.List;

/**
 * Newbie task response: the demo task section and whether the tasks are complete ("1").
 */
public class NewbiesTaskBean {
    public DemoTaskBean demo_task;
    /**
     * A string, so callers compare text rather than test a boolean.
     */
    public String is_complete;

    public DemoTaskBean getDemo_task() {
        return demo_task;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public static class DemoTaskBean {
        public String title_1;
        public String title_2;
        public List<ListBean> list;

        public String getTitle_1() {
            return title_1;
        }

        public String getTitle_2() {
            return title_2;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        public String title;
        public String reward;
        public String jump_url;

        public String getTitle() {
            return title;
        }

        public String getReward() {
            return reward;
        }

        public String getJump_url() {
            return jump_url;
        }
    }
}
