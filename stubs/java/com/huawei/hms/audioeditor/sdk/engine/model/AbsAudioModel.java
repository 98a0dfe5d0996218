/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the base of the model descriptions.
 * It runs no model.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

import com.huawei.hms.audioeditor.sdk.download.AILocalModelManager;

public abstract class AbsAudioModel {
    protected final String modelType;

    protected AbsAudioModel(String modelType) {
        this.modelType = modelType;
    }

    public abstract int getModelApiLevel();

    public abstract String getModelName();

    public abstract String getModelPath(AILocalModelManager downloader, HAEDownloadModel model);

    public boolean isRemoteModel() {
        return false;
    }
}
