/*
 * Describes the remix model to the shared audio-model base. It reports API level 1 and a fixed
 * model name, says the model is remote, and builds its path from the directory the downloader
 * returns. Callers get an empty string back when the lookup fails, so they should check the path
 * before loading it.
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
 * AudioRemixModel
 */
@KeepOriginal
public class AudioRemixModel extends AbsAudioModel {

    private static final int API_LEVEL = 1;

    private static final String AUDIO_REMIX_MODEL_NAME = "remix_3d_onnx";

    public AudioRemixModel() {
        super("AudioRemix");
    }

    @Override
    public int getModelApiLevel() {
        return API_LEVEL;
    }

    @Override
    public String getModelName() {
        return AUDIO_REMIX_MODEL_NAME;
    }

    @Override
    public boolean isRemoteModel() {
        return true;
    }

    @Override
    public String getModelPath(AILocalModelManager downloader, HAEDownloadModel hadmModel) {
        String modelPath = "";
        try {
            // Blocks until the downloader yields the local model directory, e.g. /data/m, giving
            // /data/m/remix_3d_onnx.ms. An AIException here, or an IOException while resolving the
            // canonical path, lands in the catch and leaves modelPath empty.
            File module = downloader.getSyncRecentModelFile(hadmModel);
            modelPath = module.getCanonicalPath() + File.separator + AUDIO_REMIX_MODEL_NAME + ".ms";
        } catch (AIException | IOException e) {
            ErrorLogger.logError(e, TextBuilder.newBuilder("getModelPath error: "), "AudioModel");
        }
        return modelPath;
    }
}
