/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): what a download thread reports to.
 * No download is started by the stand-in itself.
 */
package com.huawei.hms.audioeditor.sdk.download;

import java.io.File;

public interface FileDownloadListener {
    String getUrl();

    File getFile();

    boolean isCancelled();

    void onProgress(long bytes);

    void onError(Exception e);
}
