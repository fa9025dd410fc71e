package com.camera.common.model;

import android.content.Context;
import android.support.annotation.NonNull;

import c.b.a.d_2;
import c.b.a.k.j.y.f_2;
import c.b.a.m.c_2;

import com.bumptech.glide.Registry;

public class GlideCache implements c_2 {
    @Override
    public void a(Context context, d_2 builder) {
        //手机中缓存100MB
        builder.b(new f_2(context, 100 * 1000 * 1000));

    }

    @Override
    public void b(@NonNull Context context, @NonNull c.b.a.c_2 glide, @NonNull Registry registry) {

    }
}
