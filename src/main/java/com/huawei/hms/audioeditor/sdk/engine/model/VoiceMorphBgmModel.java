/*
 * Describes the voice-morph background-music model: API level 1, remote, and a model name used to
 * identify the download. The path it hands back names a different file, the config .bin inside the
 * downloaded directory, so the reported name and the loaded file differ.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

import com.huawei.hms.audioeditor.common.utils.ErrorLogger;
import com.huawei.hms.audioeditor.sdk.download.AILocalModelManager;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.File;
import java.io.IOException;

/**
 * VoiceMorphBgmModel
 */
@KeepOriginal
public class VoiceMorphBgmModel extends AbsAudioModel {

    public static final int API_LEVEL = 1;

    public static final String VOICE_MORHP_MODEL_NAME = "voice_morph_bgm_bin";

    public static final String VOICE_MORHP_BIN_NAME = "vmp_config";

    public VoiceMorphBgmModel() {
        super("VoiceMorphBgm");
    }

    @Override
    public int getModelApiLevel() {
        return API_LEVEL;
    }

    @Override
    public String getModelName() {
        return VOICE_MORHP_MODEL_NAME;
    }

    @Override
    public boolean isRemoteModel() {
        return true;
    }

    @Override
    public String getModelPath(AILocalModelManager downloader, HAEDownloadModel hadmModel) {
        String modelPath = "";
        try {
            File downloadedZipFileDir = downloader.getSyncRecentModelFile(hadmModel);
            // The file name comes from VOICE_MORHP_BIN_NAME, not getModelName, e.g.
            // /data/m/vmp_config.bin. On AIException or IOException the empty string is returned.
            modelPath = downloadedZipFileDir.getCanonicalPath() + File.separator + VOICE_MORHP_BIN_NAME + ".bin";
        } catch (AIException | IOException e) {
            ErrorLogger.logError(e, new StringBuilder("getModelPath error: "), "AudioModel");
        }
        return modelPath;
    }
}
