/*
 * Contract for carousel slots: first create a view of type T, then bind any item to it.
 */
package com.camera.common.model;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface CarouselViewInterface<T extends View> extends Serializable {
    T createCarouselView(Context context);

    void displayView(Context context, Object item, T view);
}
