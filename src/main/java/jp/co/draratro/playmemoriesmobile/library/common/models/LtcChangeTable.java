package jp.co.draratro.playmemoriesmobile.library.common.models;

import java.util.List;

/**
 * The LtcChangeTable of a clip's non-real-time metadata: the frame rate, whether time code counts in
 * half steps, the time code changes in frame order, and the table's own tcFps when it names one.
 */
public final class LtcChangeTable {
    private final double fps;
    private final boolean halfStep;
    private final List<LtcChange> ltcChangeList;
    private Double tcFps;

    public LtcChangeTable(final double fps, final boolean halfStep, final List<LtcChange> ltcChangeList) {
        this.fps = fps;
        this.halfStep = halfStep;
        this.ltcChangeList = ltcChangeList;
    }

    public double getFps() {
        return fps;
    }

    public boolean isHalfStep() {
        return halfStep;
    }

    public List<LtcChange> getLtcChangeList() {
        return ltcChangeList;
    }

    public Double getTcFps() {
        return tcFps;
    }

    public void setTcFps(final Double tcFps) {
        this.tcFps = tcFps;
    }
}
