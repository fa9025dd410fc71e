/*
 * Banner games page, built on the home game list fragment with its own layout and load call.
 * showGames(GameListBean) merges the main and recommended games into the inherited row list. It
 * also fills a carousel, built from the banners page by page, where a tap opens the banner's link
 * through the router. showThirdBanners shows the ad view only when the response carried other ads.
 */
package com.camera.index.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.advert.sdk.AdSdkManager;
import app.route.Router;

import com.being.chemist.resurgence.R;
import com.camera.ad.view.ExpressAdView;
import com.camera.common.model.BannerImageLoader;
import com.camera.index.bean.GameInfo;
import com.camera.index.bean.GameListBean;
import com.camera.index.bean.IndexHeaderItem;
import com.camera.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner game list page: its banners in a carousel above the rows (the games, then the
 * recommended ones, tapped as on the home list) and the third-party ad below them.
 */
public class IndexBannerGamesFragment extends IndexH5GamesFragment {
    /**
     * One loader makes and fills the image of every carousel page.
     */
    private final BannerImageLoader bannerLoader = new BannerImageLoader();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_banner_games;
    }

    @Override
    protected void loadGames() {
        // No new request is made while one is running, and presenter may still be null here.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadBannerGameList();
        }
    }

    @Override
    public void showGames(GameListBean list) {
        // Main games come first. Example: 4 games and 2 recommended give 6 rows, with the
        // recommended at positions 4 and 5; a null part adds none.
        List<GameInfo> games = new ArrayList<>();
        if (list.getList() != null) {
            games.addAll(list.getList());
        }
        if (list.getRecommend_ad_more() != null) {
            games.addAll(list.getRecommend_ad_more());
        }
        showGames(games);

        // A null banner list is treated as empty, so the count and the visibility check below have
        // a list to use.
        final List<IndexHeaderItem> banners = list.getBanners() == null ? new ArrayList<IndexHeaderItem>() : list.getBanners();
        ViewPager carousel = findView(R.id.banner_pager);
        carousel.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        carousel.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view as its own key, so identity matches a view
                // to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final IndexHeaderItem banner = banners.get(position);
                ImageView view = bannerLoader.createCarouselView(container.getContext());
                bannerLoader.displayView(container.getContext(), banner.getImage(), view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.openUrl(banner.getJump_url());
                    }
                });
                // The pager expects the page to be added here; destroyItem removes the same view.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void showThirdBanners(IndexHeaderItem.OtherAdsBean otherAds) {
        ExpressAdView adView = findView(R.id.express_view);
        adView.setVisibility(otherAds == null ? View.GONE : View.VISIBLE);
        if (otherAds != null) {
            // The ad itself comes from the SDK manager, sized to the full screen width; otherAds
            // only decides whether it shows.
            adView.setAdInfo(AdSdkManager.getInstance().getAdInfo());
            adView.setAdWidth(ScreenUtils.getScreenWidth());
            adView.loadAd();
        }
    }
}
