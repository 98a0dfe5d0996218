package com.huawei.hms.audioeditor.sdk.bean;

import com.huawei.hms.audioeditor.common.network.http.ability.component.json.JsonBean;
import com.huawei.hms.audioeditor.sdk.util.KeepOriginal;

import java.io.Serializable;
import java.util.Objects;

/**
 * Data structure of the audio separation task
 *
 */
@KeepOriginal
public class SeparationBean extends JsonBean implements Serializable {
    /**
     * Audio track not separated
     */
    public static final int STATUS_UN_EXTRACT = 0;

    /**
     * Audio is being separated
     */
    public static final int STATUS_EXTRACT_ING = 1;

    /**
     * Audio separation success
     */
    public static final int STATUS_EXTRACT_SUCCESS = 2;

    /**
     * Audio separation failed
     */
    public static final int STATUS_EXTRACT_FAIL = 3;

    /**
     * Changing this value stops older serialized instances from deserializing into this class.
     */
    public static final long serialVersionUID = 2529988574554085312L;

    public String fileKey;

    /**
     * The JSON key is "id" but the Java field is instrument. Renaming the field keeps the wire
     * name, but removing the annotation changes it.
     */
    @serialization.JsonField("id")
    public String instrument;

    public String outAudioPath;

    public String inAudioPath;

    public String desc;

    public boolean isChecked;

    public int status;

    /**
     * New beans start as not separated. Any other state must come through setStatus or the public
     * field.
     */
    public SeparationBean() {
        this.status = STATUS_UN_EXTRACT;
    }

    /**
     * Obtain the file key
     *
     * @return file key
     */
    public String getFileKey() {
        return fileKey;
    }

    /**
     * Obtain audio tracks after audio separation
     *
     * @return audio tracks
     */
    public String getInstrument() {
        return instrument;
    }

    /**
     * Obtain audio track content descriptions
     *
     * @return Audio track Content Description
     */
    public String getDesc() {
        return desc;
    }

    /**
     * Set the audio track content description
     *
     * @param desc audio track content description
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Set the file key
     *
     * @param key file key
     */
    public void setFileKey(String key) {
        this.fileKey = key;
    }

    /**
     * Set the audio track
     *
     * @param instrument audio track
     */
    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Set the local output path of the audio track
     *
     * @param outPath local output path
     */
    public void setOutAudioPath(String outPath) {
        this.outAudioPath = outPath;
    }

    /**
     * Obtain the local output path of audio tracks
     *
     * @return local output path of the audio track
     */
    public String getOutAudioPath() {
        return outAudioPath;
    }

    /**
     * Set the local input path of the audio track
     *
     * @param inPath audio track local input path
     */
    public void setInAudioPath(String inPath) {
        this.inAudioPath = inPath;
    }

    /**
     * Obtain the local input path of an audio track
     *
     * @return The local input path of the audio track
     */
    public String getInAudioPath() {
        return inAudioPath;
    }

    /**
     * Obtain the status of an audio separation task: [STATUS_UN_EXTRACT, STATUS_EXTRACT_ING,
     * STATUS_EXTRACT_SUCCESS, STATUS_EXTRACT_FAIL]
     *
     * @return Audio separation task status
     */
    public int getStatus() {
        return status;
    }

    /**
     * Set the status of an audio separation task: [STATUS_UN_EXTRACT, STATUS_EXTRACT_ING,
     * STATUS_EXTRACT_SUCCESS, STATUS_EXTRACT_FAIL]
     *
     * @param status Separation task status
     */
    public void setStatus(int status) {
        // The value is not checked against the four STATUS_ constants, and the public field can be
        // written directly as well.
        this.status = status;
    }

    /**
     * Obtain whether the audio track selection status is selected
     *
     * @return Selection Status
     *
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Set whether the audio track selection status is selected
     *
     * @param checked selection state
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder ();
        // Log output is labelled DivideBean rather than the class name, so search logs for that
        // label.
        sb.append("DivideBean{");
        sb.append("fileKey='").append(fileKey).append('\'');
        sb.append(", instrument='").append(instrument).append('\'');
        sb.append(", outAudioPath='").append(outAudioPath).append('\'');
        sb.append(", inAudioPath='").append(inAudioPath).append('\'');
        sb.append(", desc='").append(desc).append('\'');
        sb.append(", isChecked=").append(isChecked);
        sb.append(", status=").append(status);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The check needs the exact same class, so an instance of a subclass never equals a
        // SeparationBean.
        if (o == null || SeparationBean.class != o.getClass()) {
            return false;
        }
        SeparationBean bean = (SeparationBean) o;
        // Only instrument counts for equality. Beans with the same instrument but different paths,
        // status or selection are equal, and two beans with null instruments are equal too. A
        // HashSet keeps just one of them.
        return Objects.equals(instrument, bean.instrument);
    }

    @Override
    public int hashCode() {
        // This must hash the same fields that equals compares, so change both together.
        return Objects.hash(instrument);
    }
}
