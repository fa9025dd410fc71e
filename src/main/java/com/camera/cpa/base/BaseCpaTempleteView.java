/*
 * Abstract FrameLayout base for the ad templates. Subclasses supply setData and
 * checkFunctionEnabled. The base class holds the listener, an optional presenter and a disabled
 * flag, and offers helpers for grid column count, item spacing and height, and picking a
 * resolution. The remaining hooks are no-ops or return null, so subclasses override only what they
 * use. release() is the teardown step: it drops the listener and destroys the presenter.
 */
package com.camera.cpa.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.core.cpa.listener.CpaTempleteListener;
import app.core.cpa.manager.CpaManager;
import app.core.base.BasePresenter;

import com.camera.cpa.bean.CpaAttributeInfo;
import com.camera.cpa.bean.ResolutionInfo;
import com.camera.cpa.bean.TempleteItem;
import com.camera.cpa.ui.activity.CpaImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主链接模板的基类
 */
public abstract class BaseCpaTempleteView<P extends BasePresenter> extends FrameLayout {


    /**
     * Assigned by subclasses; release() calls onDestroy on it and then nulls it, so a second
     * release skips it.
     */
    public P presenter;
    public CpaTempleteListener listener;
    /**
     * Only stored here; subclasses decide what a disabled function means.
     */
    public boolean functionDisabled;
    /**
     * Created lazily by getMainHandler.
     */
    public Handler mainHandler;

    public BaseCpaTempleteView(@NonNull Context context) {
        this(context, null);
    }

    public BaseCpaTempleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCpaTempleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public abstract void setData(TempleteItem mCpaLinkInfo);

    public void setListener(CpaTempleteListener listener) {
        this.listener = listener;
    }

    /**
     * Inner class, so it uses the enclosing view's Context to open the preview screen.
     */
    public class ImagePreviewClickListener implements OnClickListener{

        public final String imagePath;

        public ImagePreviewClickListener(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        public void onClick(View v) {
            // An empty or null path makes the click do nothing.
            if(!TextUtils.isEmpty(imagePath)){
                ArrayList<String> paths=new ArrayList<>();
                paths.add(imagePath);
                // The single path is wrapped in a list and the preview opens at index 0.
                CpaImagePreviewActivity.start(getContext(),paths,0);
            }
        }
    }


    /**
     * 获取cpa展示列数
     */
    public int getSpanCount(List<?> list) {
        // Three columns only when the count is 3 or more and a multiple of 3; for example, 6 items
        // give 3 and 4 items give 2, while null or empty gives 2.
        return list != null && list.size() > 2 && list.size() % 3 == 0 ? 3 : 2;
    }

    /**
     * 获取结对广告下载间距,dp
     *
     * @param spanCount
     */
    public float getItemSpacing(int spanCount) {
        // Two columns give 48dp; any other count gives 64dp.
        return spanCount == 2 ? 48.0F : 64.0F;
    }

    /**
     * 获取结对广告下载高度,dp
     *
     * @param spanCount
     */
    public float getItemHeight(int spanCount) {
        // Two columns give 36dp; any other count gives 48dp.
        return spanCount == 2 ? 36.0F : 48.0F;
    }

    /**
     * 获取适配后的分辨率
     *
     * @param resolutionArrayList
     */
    public ResolutionInfo getBestResolution(List<String> resolutionArrayList) {
        if (resolutionArrayList != null && resolutionArrayList.size() > 0) {
            int height = 0;
            int width = 0;
            // The entry with the greatest height wins and its width is taken with it. For example,
            // heights 1280 and 2340 select 2340. Ties keep the earlier entry because the
            // comparison is strict, and entries that fail to parse come back null and are skipped.
            for (int i = 0; i < resolutionArrayList.size(); i++) {
                ResolutionInfo resolutionInfo = CpaManager.getInstance().parseResolution(resolutionArrayList.get(i), false);
                if (resolutionInfo != null && height < resolutionInfo.getHeight()) {
                    height = resolutionInfo.getHeight();
                    width = resolutionInfo.getWidth();
                }
            }
            // Each dimension falls back on its own, so if nothing parses, or every height is 0 or
            // less, the result is 1080 × 1920.
            if (height <= 0) {
                height = 1920;
            }
            if (width <= 0) {
                width = 1080;
            }
            ResolutionInfo resolutionInfo = new ResolutionInfo();
            resolutionInfo.setWidth(width);
            resolutionInfo.setHeight(height);
            return resolutionInfo;
        }
        // A null or empty list skips the 1920 × 1080 fallback and returns an unset ResolutionInfo.
        return new ResolutionInfo();
    }

    public void release() {
        listener = null;
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            // The handler binds to the looper of whichever thread makes the first call and is
            // reused on later calls.
            mainHandler = new Handler(Looper.myLooper());
        }
        return mainHandler;
    }

    /**
     * 是否有设置权限
     *
     * @param hasAdAccessibilityPermission 是否有广告透明权限
     */
    public abstract boolean checkFunctionEnabled(boolean hasAdAccessibilityPermission);

    /**
     * 预览模式
     *
     * @param isPreview
     */
    public void setPreviewMode(boolean isPreview) {

    }

    public void setAdInfo(String adFormat, CpaAttributeInfo cpaAttributeInfo) {

    }


    public void setFunctionDisabled(boolean functionDisabled) {
        this.functionDisabled = functionDisabled;
    }

    /**
     * 统计截图信息
     */
    public String getTempleteScreenshot() {
        // Returns null unless a subclass overrides it, so callers must handle null.
        return null;
    }

    /**
     * 展示回传信息
     */
    public List<String> getTempleteFormBody() {
        // Returns null unless a subclass overrides it, so callers must handle null.
        return null;
    }

    public void setAdStatus(String state) {
    }
}
