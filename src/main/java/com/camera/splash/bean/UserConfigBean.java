package com.camera.splash.bean;

/**
 * User configuration response.
 */
public class UserConfigBean {

    /**
     * A popup banner: an image URL, with a drawable resource id as fallback (0 when none).
     */
    public static class PopupWindowBean {
        public String image_min;
        public int img_min_res;

        public String getImage_min() {
            return image_min;
        }

        public int getImg_min_res() {
            return img_min_res;
        }
    }
}
