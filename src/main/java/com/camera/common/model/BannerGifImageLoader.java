/*
 * Carousel binder for popup banners that can show animated GIFs. It builds a GifImageView for each
 * slot and fills it from a remote image or a bundled resource.
 */
package com.camera.common.model;

import android.content.Context;
import android.text.TextUtils;

import app.core.image.ImageLoader;

import com.camera.splash.bean.UserConfigBean;

import pl.droidsonroids.gif.GifImageView;

public class BannerGifImageLoader implements CarouselViewInterface<GifImageView> {
    @Override
    public GifImageView createCarouselView(Context context) {
        return new GifImageView(context);
    }

    @Override
    public void displayView(Context context, Object item, GifImageView view) {
        // The cast assumes every item is a UserConfigBean.PopupWindowBean; any other type throws
        // ClassCastException.
        UserConfigBean.PopupWindowBean popupWindow = (UserConfigBean.PopupWindowBean) item;
        // A non-empty image string takes priority; the resource id is used only when no string is
        // set.
        if (!TextUtils.isEmpty(popupWindow.getImage_min())) {
            ImageLoader.getInstance().displayGif(view, popupWindow.getImage_min());
        } else if (popupWindow.getImg_min_res() != 0) {
            view.setImageResource(popupWindow.getImg_min_res());
        }
    }
}
