/*
 * Glide module that puts the disk cache in the app's internal cache directory with a size cap and
 * registers no extra components.
 */
package com.camera.common.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.Registry;

public class GlideCache implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //手机中缓存100MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 100 * 1000 * 1000));

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {

    }
}
