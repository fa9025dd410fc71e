/*
 * Shows one image chosen from a list of paths. start packs the list and index as extras, and
 * initData reads them back. initViews then hands the chosen path to the image loader, using the
 * fields initData set.
 */
package com.camera.cpa.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.core.image.ImageLoader;

import com.being.chemist.resurgence.R;
import com.camera.base.BaseActivity;

import java.util.ArrayList;

/**
 * Shows one image of the "paths" extra, the one at "index"; an index out of range shows nothing.
 */
public class CpaImagePreviewActivity extends BaseActivity {
    private ArrayList<String> paths;
    private int index;

    public static void start(Context context, ArrayList<String> paths, int index) {
        Intent intent = new Intent(context, CpaImagePreviewActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("index", index);
        // A non-activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpa_image_preview);
    }

    @Override
    public void initData() {
        paths = getIntent().getStringArrayListExtra("paths");
        // A missing index extra defaults to 0, the first image.
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    public void initViews() {
        ImageView imageView = findViewById(R.id.preview_image);
        // Example: three paths with index 3 fail the bound check, so the view stays blank.
        if (paths != null && index >= 0 && index < paths.size()) {
            ImageLoader.getInstance().display(imageView, paths.get(index));
        }
    }
}
