/*
 * Maps frame indices to 60 fps drop-frame timecodes and back, where frame numbers 0–3 are skipped
 * at each minute not divisible by ten. frameToTc and tcToFrame invert each other using the frame
 * counts in the companion object. The other methods parse and format plain, SMPTE-tagged and 9-pin
 * forms; the 9-pin form halves the frame and keeps its parity in bit 15.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

class TimecodeMode60Drop : TimecodeMode(60) {

    override fun isDrop(): Boolean = true

    override fun frameToTc(frame: Int): BcdTc {
        val formatFrame = normalize(frame)

        val h = formatFrame / FRAME_HOUR
        val fHour = formatFrame % FRAME_HOUR

        val m1 = fHour / FRAME_10MIN
        // fMin is negative in the first four frames of each tenth minute. m0 clamps that to 0, and
        // Kotlin's sign-keeping % restores it below, so frame 0 gives s=0, f=0.
        val fMin = fHour % FRAME_10MIN - FRAME_DROP

        var m0 = if (fMin < 0) 0 else fMin / FRAME_MIN
        m0 += m1 * 10
        // Example: frame 3600 gives fMin 3596 and m0 1, and (0+4) yields 00:01:00 frame 4.
        val s = (fMin % FRAME_MIN + FRAME_DROP) / fps
        val f = (fMin % FRAME_MIN + FRAME_DROP) % fps
        return BcdTc(h, m0, s, f)
    }

    override fun isValidTc(tc: BcdTc): Boolean {
        val h = tc.geth()
        val m = tc.getm()
        val s = tc.gets()
        val f = tc.getf()

        // frames 0-3 are dropped at the start of every minute except each tenth minute
        return (h in 0..23) && (m in 0..59) && (s in 0..59) && (f in 0 until fps) &&
            (s != 0 || m % 10 == 0 || f !in 0..3)
    }

    override fun tcToFrame(tc: BcdTc): Int {
        // Adds back four frames per completed ten-minute block: minute 1 frame 4 is 3596+4=3600,
        // and minute 10 frame 0 is 35964.
        return tc.geth() * FRAME_HOUR +
            tc.getm() * FRAME_MIN +
            tc.gets() * fps +
            tc.getf() +
            tc.getm() / 10 * FRAME_DROP
    }

    override fun smpteToTc(smpte: String): BcdTc {
        // Only the 25-character form written by tcToSmpte parses. Other lengths give all zeros,
        // and non-digit fields throw NumberFormatException.
        if (smpte.length == 25) {
            val h = smpte.substring(14, 16).toInt(10)
            val m = smpte.substring(17, 19).toInt(10)
            val s = smpte.substring(20, 22).toInt(10)
            val f = smpte.substring(23).toInt(10)
            return BcdTc(h, m, s, f)
        }
        return BcdTc(0, 0, 0, 0)
    }

    override fun tcToSmpte(tc: BcdTc): String {
        return String.format("smpte-60-drop=%02x:%02x:%02x:%02x", tc.h, tc.m, tc.s, tc.f)
    }

    override fun stringToTc(str: String): BcdTc {
        // Separators are not checked, and lengths other than 11 give all zeros.
        if (str.length == 11) {
            val h = str.substring(0, 2).toInt(10)
            val m = str.substring(3, 5).toInt(10)
            val s = str.substring(6, 8).toInt(10)
            val f = str.substring(9).toInt(10)
            return BcdTc(h, m, s, f)
        }
        return BcdTc(0, 0, 0, 0)
    }

    override fun tcToString(tc: BcdTc): String {
        return String.format("%02x:%02x:%02x.%02x", tc.h, tc.m, tc.s, tc.f)
    }

    override fun stringToTc9Pin(str: String): BcdTc {
        var bf: BcdTc
        var asterisk = ' '
        if (str.length == 12) {
            val h = str.substring(0, 2).toInt(10)
            val m = str.substring(3, 5).toInt(10)
            val s = str.substring(6, 8).toInt(10)
            val f = str.substring(9, 11).toInt(10)
            bf = BcdTc(h, m, s, f)
            asterisk = str[11]
        } else {
            bf = BcdTc(0, 0, 0, 0)
        }

        // set 0x40, plus bit 15 when marked with an asterisk
        val newVal = bf.value or 0x40 or if (asterisk == '*') 0x8000 else 0
        bf.value = newVal
        return bf
    }

    override fun tcToTc9Pin(tc: BcdTc): BcdTc {
        val t = BcdTc(tc.value)
        val f = tc.getf()
        // Frame 5 becomes 2 with bit 15 clear; frame 4 becomes 2 with it set.
        t.setf(f / 2)
        val newVal = t.value or 0x40 or if ((f and 1) == 0) 0x8000 else 0
        t.value = newVal

        return t
    }

    override fun tc9PinToString(tc9pin: BcdTc): String {
        val b = BcdTc(tc9pin.value)
        b.value = b.value and 0x40.inv() and 0x8000.inv()
        return if (tc9pin.value and 0x8000 == 0) {
            String.format("%02x:%02x.%02x:%02x", b.h, b.m, b.s, b.f)
        } else {
            String.format("%02x:%02x.%02x:%02x*", b.h, b.m, b.s, b.f)
        }
    }

    /**
     * Inverse of tcToTc9Pin: frame 2 returns 5 when bit 15 is clear and 4 when it is set.
     */
    override fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        val t = BcdTc(tc9pin.value and 0x40.inv() and 0x8000.inv())
        // Doubling restores the 60 fps frame count, and a clear bit 15 adds one for the odd frame.
        var f = t.getf() * 2
        if (tc9pin.value and 0x8000 == 0) {
            val newVal = t.value and 0x7fffffff
            t.value = newVal
            f++
        }
        t.setf(f)
        return t
    }

    override fun getDay(): Int = FRAME_HOUR * 24

    override fun getHalfDay(): Int = FRAME_HOUR * 12

    companion object {
        /**
         * 60 fps counts less dropped frames: 3600−4 per minute, 36000−36 per ten minutes,
         * 216000−216 per hour.
         */
        private const val FRAME_HOUR = 215784
        private const val FRAME_10MIN = 35964
        private const val FRAME_MIN = 3596
        private const val FRAME_DROP = 4
    }
}
