/*
 * Checks frame-to-timecode arithmetic on two paths, each in both directions. The first is TimeCode
 * over an LTC change table flagged drop-frame. The second is the 9-pin timecode encoding of the
 * 50, 60 and 60-drop modes.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimecodeMode;
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimecodeMode50;
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimecodeMode60;
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimecodeMode60Drop;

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
        // At 30 labels per second, frame 1799 is 59*30 + 29. Frame 1800 would be 01:00.00, but
        // labels .00 and .01 are dropped at that minute, so it reads .02.
        assertEquals("00:00:59.29", new TimeCode(1799, dropFrameTable()).getCurrentTimeCodeString());
        assertEquals("00:01:00.02", new TimeCode(1800, dropFrameTable()).getCurrentTimeCodeString());
        // Ten minutes hold 18000 labels, less 2 for each of the 9 minutes not divisible by ten, so
        // 17982 frames land on 00:10:00.00.
        assertEquals("00:10:00.00", new TimeCode(17982, dropFrameTable()).getCurrentTimeCodeString());

        TimeCode tc = new TimeCode(0, dropFrameTable());
        // The reverse: setting 00:01:00.02 gives back frame 1800.
        tc.setTimeCode(0, 1, 0, 2);
        assertEquals(1800, tc.getFrameCount());
    }

    /** The 9-pin form keeps an even and the next odd frame apart: as a value, as text and read back. */
    @Test
    public void ninePinFormKeepsTheFramesParity() {
        TimecodeMode[] modes = {new TimecodeMode50(), new TimecodeMode60(), new TimecodeMode60Drop()};
        // The 9-pin text counts frame pairs, so frame 24 reads 12, and frame 6 reads 03 in the
        // drop mode. The * marks the even frame of a pair.
        String[] even = {"00:00:00:12*", "00:00:00:12*", "00:00.00:03*"};
        int[] frames = {24, 24, 6};
        for (int i = 0; i < modes.length; i++) {
            TimecodeMode mode = modes[i];
            assertEquals(frames[i], mode.tc9PinToFrame(mode.frameToTc9Pin(frames[i])));
            assertEquals(frames[i] + 1, mode.tc9PinToFrame(mode.frameToTc9Pin(frames[i] + 1)));
            assertEquals(even[i], mode.tc9PinToString(mode.frameToTc9Pin(frames[i])));
            assertEquals(even[i].replace("*", ""), mode.tc9PinToString(mode.frameToTc9Pin(frames[i] + 1)));
            assertEquals(frames[i], mode.tc9PinToFrame(mode.stringToTc9Pin(even[i])));
        }
    }
}
