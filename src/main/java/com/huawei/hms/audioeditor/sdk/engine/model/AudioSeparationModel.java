/*
 * Maps an instrument key, fixed at construction, to one of eleven separation model names and
 * builds the local file path for that model. getModelPath calls getModelName, so the key passed to
 * the constructor decides which file under the downloaded directory is used. Any lookup failure is
 * logged and turns into an empty path.
 */
package com.huawei.hms.audioeditor.sdk.engine.model;

import com.huawei.hms.audioeditor.common.utils.ErrorLogger;
import com.huawei.hms.audioeditor.sdk.download.AILocalModelManager;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.File;
import java.io.IOException;

/**
 * AudioSeparationModel
 */
@KeepOriginal
public class AudioSeparationModel extends AbsAudioModel {

    /**
     * Returned by getModelApiLevel; being public static, it can be read without an instance.
     */
    public static final int API_LEVEL = 3;

    public static final String AUDIO_SEPARATION_MODEL_NAME_VOCALS = "separation_vocals_onnx";
    /**
     * 主唱
     */
    public static final String AUDIO_SEPARATION_MODEL_NAME_LEAD_VOCALS = "separation_leadvocals_onnx";
    /**
     * 伴奏
     */
    public static final String AUDIO_SEPARATION_MODEL_NAME_ACCOMP = "separation_accomp_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_EGUITAR = "separation_eguitar_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_AGUITAR = "separation_aguitar_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_BASS = "separation_bass_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_DRUMS = "separation_drums_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_PIANO = "separation_piano_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_STRING = "separation_string_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_BRASSSTRING = "separation_brasstring_onnx";
    public static final String AUDIO_SEPARATION_MODEL_NAME_LEADBACKACC = "separation_leadbackacc_onnx";

    /**
     * Read by getModelName on each call. It is public and mutable, so changing it after
     * construction changes which model file getModelPath points at.
     */
    public String mInstrument;

    public AudioSeparationModel(String mInstrument) {
        super("AudioSeparation");
        this.mInstrument = mInstrument;
    }

    /**
     * Get Model Name
     *
     * @return String of ModelName
     */
    @Override
    public String getModelName() {
        // Matching is exact and case-sensitive, so a key such as "Drums" falls through. A null
        // mInstrument makes the String switch throw NullPointerException.
        switch (mInstrument) {
            case "accomp": // 伴奏
                return AUDIO_SEPARATION_MODEL_NAME_ACCOMP;
            case "aguitar":
                return AUDIO_SEPARATION_MODEL_NAME_AGUITAR;
            case "piano":
                return AUDIO_SEPARATION_MODEL_NAME_PIANO;
            case "eguitar":
                return AUDIO_SEPARATION_MODEL_NAME_EGUITAR;
            case "drums":
                return AUDIO_SEPARATION_MODEL_NAME_DRUMS;
            case "string":
                return AUDIO_SEPARATION_MODEL_NAME_STRING;
            case "vocals": // 人声
                return AUDIO_SEPARATION_MODEL_NAME_VOCALS;
            case "bass":
                return AUDIO_SEPARATION_MODEL_NAME_BASS;
            case "leadvocals": // 主唱
                return AUDIO_SEPARATION_MODEL_NAME_LEAD_VOCALS;
            case "brassstring":
                return AUDIO_SEPARATION_MODEL_NAME_BRASSSTRING;
            case "leadbackacc":
                return AUDIO_SEPARATION_MODEL_NAME_LEADBACKACC;
        }
        // Unknown keys give an empty name, so getModelPath would then end in a bare ".ms" file
        // name rather than fail.
        return "";
    }

    /**
     * get ModelPath
     *
     * @param downloader The downloader
     * @param hadmModel  The hadmModel
     *
     * @return String of ModelPath
     */
    @Override
    public String getModelPath(AILocalModelManager downloader, HAEDownloadModel hadmModel) {
        String modelPath = "";
        try {
            // Errors from this download lookup or from getCanonicalPath are caught below and leave
            // modelPath as the empty string.
            File module = downloader.getSyncRecentModelFile(hadmModel);
            // For instrument "drums" and directory /data/m, this yields
            // /data/m/separation_drums_onnx.ms.
            modelPath = module.getCanonicalPath() + File.separator + getModelName() + ".ms";
        } catch (AIException | IOException e) {
            ErrorLogger.logError(e, new StringBuilder("getModelPath error: "), "AudioModel");
        }
        return modelPath;
    }

    @Override
    public int getModelApiLevel() {
        return API_LEVEL;
    }
}
