package jp.co.draratro.playmemoriesmobile.library.common.models;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class TimeCodeTest {

    /** A clip's LTC table at 29.97 fps whose start word (00:00:00.00) carries the drop-frame flag. */
    private static LtcChangeTable dropFrameTable() {
        return new LtcChangeTable(29.97, false, Arrays.asList(
                new LtcChange(0, "40000000", "increment", false),
                new LtcChange(20000, "00000000", "end", false)));
    }

    @Test
    public void dropFrameSkipsTwoLabelsEachMinuteButEveryTenth() {
        assertEquals("00:00:59.29", new TimeCode(1799, dropFrameTable()).getCurrentTimeCodeString());
        assertEquals("00:01:00.02", new TimeCode(1800, dropFrameTable()).getCurrentTimeCodeString());
        assertEquals("00:10:00.00", new TimeCode(17982, dropFrameTable()).getCurrentTimeCodeString());

        TimeCode tc = new TimeCode(0, dropFrameTable());
        tc.setTimeCode(0, 1, 0, 2);
        assertEquals(1800, tc.getFrameCount());
    }
}
