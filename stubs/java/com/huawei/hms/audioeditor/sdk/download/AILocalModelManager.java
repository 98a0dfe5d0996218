/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the model manager.
 * It downloads and holds no models, so every lookup fails with AIException.
 */
package com.huawei.hms.audioeditor.sdk.download;

import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.engine.model.HAEDownloadModel;

import java.io.File;

public class AILocalModelManager {
    public File getSyncRecentModelFile(HAEDownloadModel model) throws AIException {
        throw new AIException("no model is available in the stand-in");
    }
}
