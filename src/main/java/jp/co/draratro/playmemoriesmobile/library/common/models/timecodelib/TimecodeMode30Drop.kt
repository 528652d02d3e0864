/*
 * Implements 30 fps drop-frame timecode, in which frames 0 and 1 are skipped at the start of each
 * minute not divisible by ten. frameToTc and tcToFrame convert through the companion constants and
 * invert each other. getDay shortens the day that normalize wraps at. The 9-pin form differs only
 * by DF_FLAG on the raw value.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

class TimecodeMode30Drop : TimecodeMode(30) {

    override fun frameToTc(frame: Int): BcdTc {
        var frame = frame
        frame = normalize(frame)
        val hour = frame / FRAME_HOUR
        var frameInHour = frame % FRAME_HOUR
        val min10 = frameInHour / FRAME_10MIN
        frameInHour = frameInHour % FRAME_10MIN - FRAME_DROP
        // Subtracting FRAME_DROP first aligns minutes 1 to 9 on 1798-frame steps. A negative rest
        // means one of the first two frames of the ten-minute block, and those stay in minute 0.
        // Example: frame 1800 gives rest 1798, min1 1, then f 2, i.e. 00:01:00.02.
        val min1 = if (frameInHour < 0) 0 else frameInHour / FRAME_MIN
        frameInHour = frameInHour % FRAME_MIN + FRAME_DROP
        return BcdTc(hour, min10 * 10 + min1, frameInHour / fps, frameInHour % fps)
    }

    override fun isValidTc(tc: BcdTc): Boolean {
        // Also rejects the skipped labels, e.g. 00:01:00.00 and 00:01:00.01.
        return tc.geth() >= 0 && tc.geth() < 24 && tc.getm() >= 0 && tc.getm() < 60 && tc.gets() >= 0 && tc.gets() < 60 && tc.getf() >= 0 && tc.getf() < fps && !(tc.gets() == 0 && tc.getm() % 10 != 0 && (tc.getf() == 0 || tc.getf() == 1))
    }

    override fun smpteToTc(smpte: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        // Expects the 14-character prefix smpte-30-drop= written by tcToSmpte. Any other length
        // gives 00:00:00:00.
        if (smpte.length == 25) {
            h = smpte.substring(14, 16).toInt(10)
            m = smpte.substring(17, 19).toInt(10)
            s = smpte.substring(20, 22).toInt(10)
            f = smpte.substring(23).toInt(10)
        }
        return BcdTc(h, m, s, f)
    }

    override fun isDrop(): Boolean {
        return true
    }

    override fun tcToString(tc: BcdTc): String {
        return String.format(
            "%02x:%02x:%02x.%02x",
            tc.h,
            tc.m,
            tc.s,
            tc.f
        )
    }

    override fun stringToTc(str: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        if (str.length == 11) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9).toInt(10)
        }
        return BcdTc(h, m, s, f)
    }

    override fun tcToTc9Pin(tc: BcdTc): BcdTc {
        val ret = BcdTc(tc.value)
        ret.value = ret.value or TimecodeMode.DF_FLAG
        return ret
    }

    override fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        val ret = BcdTc(tc9pin.value)
        ret.value = tc9pin.value and TimecodeMode.DF_FLAG.inv()
        return ret
    }

    override fun tcToFrame(tc: BcdTc): Int {
        // Adds back two frames per completed ten-minute block, because FRAME_MIN leaves them out.
        // Example: 00:10:00.00 gives 2 + 10*1798 = 17982 = FRAME_10MIN.
        return tc.getm() / 10 * FRAME_DROP + tc.getf() + fps * tc.gets() + tc.getm() * FRAME_MIN + tc.geth() * FRAME_HOUR
    }

    override fun tcToSmpte(tc: BcdTc): String {
        return String.format(
            "smpte-%2d-drop=%02x:%02x:%02x:%02x",
            fps,
            tc.h,
            tc.m,
            tc.s,
            tc.f
        )
    }

    override fun getDay(): Int {
        // Equals 24 * FRAME_HOUR = 2589408 frames.
        return 30 * 60 * 60 * 24 - (24 * 60 * FRAME_DROP - 24 * 60 / 10 * 2)
    }

    override fun getHalfDay(): Int {
        return (30 * 60 * 60 * 24 - (24 * 60 * FRAME_DROP - 24 * 60 / 10 * 2)) / 2
    }

    companion object {
        private const val FRAME_DROP = 2
        private const val FRAME_MIN = 60 * 30 - FRAME_DROP
        private const val FRAME_10MIN = FRAME_MIN * 10 + FRAME_DROP
        private const val FRAME_HOUR = FRAME_10MIN * 6
    }
}
