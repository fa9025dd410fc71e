package app.core.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import pl.droidsonroids.gif.GifImageView;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * item is anything Glide can load: a URL, a resource id, a File, a Uri...
     */
    public void display(ImageView view, Object item) {
        Glide.with(view.getContext()).load(item).into(view);
    }

    public void displayGif(GifImageView view, String url) {
        Glide.with(view.getContext()).asGif().load(url).into(view);
    }
}
