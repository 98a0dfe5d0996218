/*
 * Describes the space-render model. It reports API level 1, a fixed model name, and a remote flag
 * held in a field. It builds a path to a .bin file inside the directory the downloader returns. A
 * failed lookup is logged and yields an empty path.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

import com.huawei.hms.audioeditor.common.utils.ErrorLogger;
import com.huawei.hms.audioeditor.sdk.download.AILocalModelManager;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.text.TextBuilder;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.File;
import java.io.IOException;

/**
 * SpaceRenderModel
 */
@KeepOriginal
public class SpaceRenderModel extends AbsAudioModel {

    private static final int API_LEVEL = 1;

    private static final String SPACE_RENDER_MODEL_NAME = "imedia_vr_hrtf";

    /**
     * Starts true, and nothing in this class changes it, so isRemoteModel reports true here.
     */
    private boolean mIsRemoteModel = true;

    public SpaceRenderModel() {
        super("SpaceRender");
    }

    @Override
    public int getModelApiLevel() {
        return API_LEVEL;
    }

    @Override
    public boolean isRemoteModel() {
        return mIsRemoteModel;
    }

    @Override
    public String getModelName() {
        return SPACE_RENDER_MODEL_NAME;
    }

    @Override
    public String getModelPath(AILocalModelManager downloader, HAEDownloadModel hadmModel) {
        String modelPath = "";
        try {
            File module = downloader.getSyncRecentModelFile(hadmModel);
            // Unlike the remix and separation models, which point at .ms files, this one resolves
            // to a .bin file, e.g. /data/m/imedia_vr_hrtf.bin.
            modelPath = module.getCanonicalPath() + File.separator + SPACE_RENDER_MODEL_NAME + ".bin";
        } catch (AIException | IOException e) {
            ErrorLogger.logError(e, TextBuilder.newBuilder("getModelPath error: "), "AudioModel");
        }
        return modelPath;
    }
}
