/*
 * Empty FileProvider subclass; every behaviour comes from FileProvider.
 */
package com.camera.common.model;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
