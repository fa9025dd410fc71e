package com.camera.active.bean;

import java.util.List;

/**
 * Newbie task 5 response: title, progress (complete_num of num) and the task rows.
 */
public class NewbiesTask5Bean {
    public String title;
    public String complete_num;
    public String num;
    public List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public String getComplete_num() {
        return complete_num;
    }

    public String getNum() {
        return num;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A task-5 row holds the same fields as a newbie task row.
     */
    public static class ListBean extends NewbiesTaskBean.ListBean {
    }
}
