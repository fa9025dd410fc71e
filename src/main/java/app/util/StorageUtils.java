package app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage root paths, always ending with a separator.
 */
public class StorageUtils {

    /**
     * The external storage root when it is mounted, else the app's internal files directory.
     */
    public static String getRootPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        }
        return context.getFilesDir().getAbsolutePath() + File.separator;
    }
}
