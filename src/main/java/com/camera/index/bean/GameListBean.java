package com.camera.index.bean;

import java.util.List;

/**
 * Home game list response: games, third-party banner ads, more recommended games and banners.
 */
public class GameListBean {
    public List<GameInfo> list;
    public IndexHeaderItem.OtherAdsBean other_ad;
    public List<GameInfo> recommend_ad_more;
    public List<IndexHeaderItem> banners;

    public List<GameInfo> getList() {
        return list;
    }

    public IndexHeaderItem.OtherAdsBean getOther_ad() {
        return other_ad;
    }

    public List<GameInfo> getRecommend_ad_more() {
        return recommend_ad_more;
    }

    public List<IndexHeaderItem> getBanners() {
        return banners;
    }
}
