/*
 * Stand-in for the Huawei audio editor SDK (not the real SDK): the timeline is the list of lanes.
 * There is no playback, so the current time stays 0.
 */
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

import java.util.ArrayList;
import java.util.List;

public class HAETimeLine {
    private final List<HAEAudioLane> lanes = new ArrayList<>();

    public synchronized HAEAudioLane appendAudioLane() {
        HAEAudioLane lane = new HAEAudioLane();
        lanes.add(lane);
        return lane;
    }

    synchronized List<HAEAudioLane> getAudioLanes() {
        return new ArrayList<>(lanes);
    }

    public long getCurrentTime() {
        return 0;
    }

    /** The latest end (start + duration, ms) over all assets. */
    public synchronized long getEndTime() {
        long end = 0;
        for (HAEAudioLane lane : lanes) {
            for (HAEAsset asset : lane.getAssets()) {
                end = Math.max(end, asset.getStartTime() + asset.getDuration());
            }
        }
        return end;
    }
}
