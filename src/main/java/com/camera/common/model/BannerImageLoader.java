/*
 * Carousel binder that shows static images. It builds either a plain ImageView or a rounded one,
 * depending on the radius it was constructed with.
 */
package com.camera.common.model;

import android.content.Context;
import android.widget.ImageView;

import app.core.image.ImageLoader;

import com.camera.util.ScreenUtils;
import com.camera.view.widget.RoundImageView;

public class BannerImageLoader implements CarouselViewInterface<ImageView> {
    /**
     * Corner radius in dp; 0 selects a plain ImageView with square corners.
     */
    public int radius=0;

    public BannerImageLoader() {
    }

    public BannerImageLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public ImageView createCarouselView(Context context) {
        if (radius==0){
            return new ImageView(context);
        }else {
            RoundImageView roundImageView=new RoundImageView(context);
            // The dp value is turned into pixels, so radius 8 gives 8dp corners whatever the
            // screen density.
            roundImageView.setRoundRadius(ScreenUtils.dp2px(radius));
            return roundImageView;
        }
    }

    @Override
    public void displayView(Context context, Object item, ImageView view) {
            // The item is passed untyped, so any image source that ImageLoader.display accepts
            // works here.
            ImageLoader.getInstance().display(view, item);
    }
}
