/*
 * Builds once, when the interface initializes, the public DCIM directory path plus a ttapp folder
 * with a trailing separator, used for file storage.
 */
package app.route.paths;

import android.os.Environment;

import java.io.File;

public interface PathConstants {

    /**
     * 文件相关
     */
    String storagePath = initStoragePath(); //文件存储路径

    private static String initStoragePath() {
        // 始终使用DCIM下的ttapp目录
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "ttapp" + File.separator;
    }
}
