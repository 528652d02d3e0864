/*
 * Does for 60 fps what the 50 fps class does, but uses ODD_FLAG_60 as the parity mark. The 9-pin
 * form halves the frame, sets the flag for even frames and is printed with a trailing '*' when
 * flagged.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

class TimecodeMode60 : TimecodeMode(60) {
    override fun stringToTc9Pin(str: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        var mark = ' '
        // A trailing '*' at index 11 sets ODD_FLAG_60. Strings of any length other than 12 give
        // 00:00:00:00.
        if (str.length == 12) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9, 11).toInt(10)
            mark = str[11]
        }
        val tc = BcdTc(h, m, s, f)
        if (mark == '*') {
            tc.value = tc.value or TimecodeMode.ODD_FLAG_60
        }
        return tc
    }

    override fun tc9PinToString(tc9pin: BcdTc): String {
        val tc = BcdTc(tc9pin.value)
        tc.value = tc.value and TimecodeMode.ODD_FLAG_60.inv()
        // Tests the flag on the input but prints the cleared copy, so only the '*' reveals it.
        return if (tc9pin.value and TimecodeMode.ODD_FLAG_60 != 0) {
            String.format(
                "%02x:%02x:%02x:%02x*",
                tc.h,
                tc.m,
                tc.s,
                tc.f
            )
        } else {
            String.format(
                "%02x:%02x:%02x:%02x",
                tc.h,
                tc.m,
                tc.s,
                tc.f
            )
        }
    }

    override fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        val tc = BcdTc(tc9pin.value)
        var f = tc9pin.getf() * 2

        // 奇数フレームはODDフラグが0
        tc.value = tc.value and TimecodeMode.ODD_FLAG_60.inv()
        if (tc9pin.value and TimecodeMode.ODD_FLAG_60 == 0) {
            f += 1
        }
        tc.setf(f)
        return tc
    }

    override fun tcToTc9Pin(tc: BcdTc): BcdTc {
        val ret = BcdTc(tc.value)
        ret.setf(tc.getf() / 2)
        // Example: frame 58 becomes 29 with the flag and frame 59 becomes 29 without it.
        // tc9PinToTc reverses this.
        if (tc.getf() % 2 == 0) {
            ret.value = ret.value or TimecodeMode.ODD_FLAG_60
        }
        return ret
    }
}
