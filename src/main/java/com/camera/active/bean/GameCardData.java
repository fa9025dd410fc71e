/*
 * Holds the reward-card response: card groups, each with a label and its cards, plus a separate
 * list of games. Values stay as the server's strings, and a list is null unless its key is
 * present.
 */
package com.camera.active.bean;

import com.camera.index.bean.GameInfo;

import java.util.List;

/**
 * Reward card response: card groups (one tab each) and the high-return games.
 */
public class GameCardData {
    public List<ListBean> list;
    public List<GameInfo> gao_fan_ad;

    public List<ListBean> getList() {
        return list;
    }

    public List<GameInfo> getGao_fan_ad() {
        return gao_fan_ad;
    }

    public static class ListBean {
        public String txt;
        public List<CardListBean> card_list;

        public String getTxt() {
            return txt;
        }

        public List<CardListBean> getCard_list() {
            return card_list;
        }
    }

    public static class CardListBean {
        public String title;
        /**
         * Display text exactly as sent; it is not parsed into a number.
         */
        public String reward;

        public String getTitle() {
            return title;
        }

        public String getReward() {
            return reward;
        }
    }
}
