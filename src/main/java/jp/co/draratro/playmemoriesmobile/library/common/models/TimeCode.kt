package jp.co.draratro.playmemoriesmobile.library.common.models

import com.dalbelia.basemodule.utils.LogUtils
import java.util.regex.Pattern
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.BcdTc
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.FrameMode
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCodeEnum
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCode as TimeCodeLib

/**
 * time code and time
 */
class TimeCode {
    /**
     * The first change entry becomes the start point used by every time code conversion. A null or
     * empty table leaves startLtcChange as it was.
     */
    var ltcChangeTable: LtcChangeTable? = null
        set(value) {
            field = value
            if (value != null && value.getLtcChangeList().isNotEmpty()) {
                startLtcChange = value.getLtcChangeList()[0]
            }
        }
    private var startLtcChange: LtcChange? = null
    private val iFrameInterval: Int = 16
    var frameCount: Int = 0

    /**
     * constructor (default time code set)
     *
     * @param fps fps string with interlace flag
     * @param frameCount length string
     */
    constructor(fps: String, frameCount: String) {
        init(fps, frameCount, "00000000")
    }

    /**
     * constructor
     *
     * @param frameCount duration size.
     * @param startTc time code string
     * @param fps fps string with interlace flag
     */
    constructor(frameCount: Int, startTc: String, fps: String) {
        init(fps, frameCount.toString(), startTc)
    }

    /**
     * constructor
     *
     * @param frameCount current frame count
     * @param ltcChangeTable ltcChange table
     */
    constructor(frameCount: Int, ltcChangeTable: LtcChangeTable?) {
        this.frameCount = frameCount
        // This goes through the setter, so startLtcChange is taken from the table here too.
        this.ltcChangeTable = ltcChangeTable
    }

    /**
     * constructor
     *
     * @param frameCount current frame count. it is String.
     * @param ltcChangeTable ltcChange table
     */
    constructor(frameCount: String, ltcChangeTable: LtcChangeTable?) {
        // A non-numeric string gives a frame count of 0.
        this.frameCount = parseIntValue(frameCount, 0)
        this.ltcChangeTable = ltcChangeTable
    }

    private fun init(fps: String, frameCount: String, startTc: String) {
        // A non-numeric length gives 0, which makes the end entry -1.
        this.frameCount = parseIntValue(frameCount, 0)
        var ltcChangeList: MutableList<LtcChange> = mutableListOf()
        // Drop-frame is judged on the parsed fps after interlace halving. "59.94i" becomes 29.97,
        // which is not over 30, so it is non-drop. "59.94p" stays at 59.94, so it is drop-frame.
        val isDropFrame = parseFps(fps, 0.0) > 30.0
        ltcChangeList.add(
            LtcChange(
                0,
                startTc,
                "increment",
                isDropFrame
            )
        )
        // The end entry records the last frame index, frameCount - 1, not the length.
        // getFrameCount(ltcChangeTable) reads this entry back, so a length of 100 gives an end of
        // 99. A length of 0 or an unparsable length gives -1.
        ltcChangeList.add(
            LtcChange(
                this.frameCount - 1, "00000000",
                "end",
                false
            )
        )
        // This assignment also goes through the setter, so the increment entry added first becomes
        // startLtcChange.
        ltcChangeTable = LtcChangeTable(parseFps(fps, 0.0), false, ltcChangeList)
    }

    /**
     * convert string to int
     *
     * @param stringValue number string
     * @param defaultValue default value
     * @return integer value or default value if error occurred
     */
    private fun parseIntValue(stringValue: String, defaultValue: Int): Int {
        try {
            return stringValue.toInt()
        } catch (e: NumberFormatException) {
            return defaultValue
        }

    }

    /**
     * compere current frame count
     *
     * @param frameCount frame count to compere
     * @return 1 :comparing frame count is larger than current frame count, 0 : current frame count
     * equal to comparing frame count, -1 :comparing frame count is smaller than current frame count
     */
    fun compareFrameCount(frameCount: Int): Int {
        if (frameCount > this.frameCount) {
            return COMPARE_LARGE
        } else if (frameCount < this.frameCount) {
            return COMPARE_SMALL
        }
        return COMPARE_EQUAL
    }

    /**
     * compere current play time
     *
     * @param millis millisecond time to compere
     * @return 1 :comparing time is larger than current playtime, 0 : current time equal to comparing time,
     * -1 :comparing time is smaller than current time
     */
    fun compareMillis(millis: Int): Int {
        // The current time is truncated to whole milliseconds before comparing.
        val currentMillis = getMillis()
        if (millis > currentMillis) {
            return COMPARE_LARGE
        } else if (millis < currentMillis) {
            return COMPARE_SMALL
        }
        return COMPARE_EQUAL
    }

    /**
     * convert frameCount to time(sec)
     *
     * @param frameCount change target frame count
     * @return second
     */
    fun frameCountToTime(frameCount: Int): Double {
        // Conversion needs both the table's fps and the start's drop-frame flag. Without either,
        // it returns 0.0.
        ltcChangeTable?.let { ltcChangeTable ->
            startLtcChange?.let { ltcChange ->
                return TimeCodeLib.frameToSecond(
                    frameCount,
                    FrameMode(
                        getFrameMode(
                            ltcChangeTable.getFps(),
                            ltcChange.dropFrameFlag
                        ).mode
                    )
                )
            }
        }
        return 0.0
    }

    /**
     * get current length time code
     *
     * @return current length time code string
     */
    fun getCurrentLengthTimeCode(): String {
        // The current position is formatted as a length, which includes the +1 of getLengthTc.
        ltcChangeTable?.let { ltcChangeTable ->
            startLtcChange?.let { ltcChange ->
                return getLengthTc(
                    ltcChangeTable.getFps(),
                    ltcChange.dropFrameFlag,
                    frameCount
                )
            }
        }
        return ""
    }

    /**
     * get current time code string
     *
     * @return current time code string
     */
    fun getCurrentTimeCodeString(): String {
        ltcChangeTable?.let {
            startLtcChange?.let {
                return getCurrentTcString(ltcChangeTable!!, startLtcChange!!, frameCount)
            }
        }
        return ""
    }

    /**
     * get current is Drop Frame
     *
     * @return current is Drop FrameMode
     */
    fun getDropFrameFlag(): Boolean {
        startLtcChange?.let { ltcChange ->
            return ltcChange.dropFrameFlag
        }
        return false
    }

    /**
     * get current frame
     *
     * @return current Frame
     */
    fun getFrame(): Int {
        // With no table or no start entry, this and the other time code fields return 0.
        return getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.getf() ?: 0
    }

    /**
     * get current hour of time code
     *
     * @return hour
     */
    fun getHours(): Int {
        return getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.geth() ?: 0
    }

    /**
     * get I frame frameCount
     *
     * @return I frame frame Count
     */
    fun getIFrameCount(): Int {
        // This floors to a multiple of the interval, so 37 becomes 32.
        return (frameCount / iFrameInterval) * iFrameInterval
    }

    /**
     * get I frame playtime(ms)
     *
     * @return I frame time in milliseconds
     */
    fun getIFrameMillis(): Int {
        // The time is truncated, not rounded, to whole milliseconds.
        return (frameCountToTime(getIFrameCount()) * MILL_SEC_COEFFICIENT).toInt()
    }

    /**
     * get length time code string
     *
     * @return length time code string
     */
    fun getLengthTimeCodeString(): String {
        // The end index from the table is passed, so the result is the total length.
        ltcChangeTable?.let { ltcChangeTable ->
            startLtcChange?.let { ltcChange ->
                return getLengthTc(
                    ltcChangeTable.getFps(),
                    ltcChange.dropFrameFlag,
                    getFrameCount(ltcChangeTable)
                )
            }
        }
        return ""
    }

    /**
     * get current play time(ms)
     *
     * @return current playtime in milliseconds
     */
    fun getMillis(): Int {
        return (frameCountToTime(frameCount) * MILL_SEC_COEFFICIENT).toInt()
    }

    /**
     * get current minutes of time code
     *
     * @return minutes
     */
    fun getMinutes(): Int {
        return getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.getm() ?: 0
    }

    /**
     * get next I frame playtime(ms)
     * @return next playtime in milliseconds
     */
    fun getNextIFrameMillis(): Int {
        var iFrameCount = getIFrameCount()
        val tentativeNextIFrameCount = iFrameCount + iFrameInterval
        if (tentativeNextIFrameCount < getFrameCount(ltcChangeTable)) {
            iFrameCount = tentativeNextIFrameCount
        }
        LogUtils.showLog("$iFrameCount Next IFrame:")
        val nextIFrameMillis = (frameCountToTime(iFrameCount) * MILL_SEC_COEFFICIENT).toInt()
        return nextIFrameMillis + NUPLAYER_ADJUST_MSEC
    }

    /**
     * get previous I frame playtime(ms)
     *
     * @return previous playtime in milliseconds
     */
    fun getPrevIFrameMillis(): Int {
        var iFrameCount = getIFrameCount()
        if (isIFrame()) {
            val prevIFrameCount = iFrameCount - iFrameInterval
            if (prevIFrameCount >= 0) {
                iFrameCount = prevIFrameCount
            }
        }
        LogUtils.showLog("$iFrameCount Prev IFrame:")
        val prevIFrameMillis = (frameCountToTime(iFrameCount) * MILL_SEC_COEFFICIENT).toInt()
        return prevIFrameMillis + NUPLAYER_ADJUST_MSEC
    }

    /**
     * get current second of time code
     *
     * @return second
     */
    fun getSeconds(): Int {
        return getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.gets() ?: 0
    }

    /**
     * get seek I frame playtime(ms)
     *
     * @return seek I frame time in milliseconds
     */
    fun getSeekIFrameMillis(): Int {
        return (frameCountToTime(getIFrameCount()) * MILL_SEC_COEFFICIENT).toInt()
    }

    /**
     * get start time
     *
     * @return start time in seconds
     */
    fun getStartTime(): Double {
        return frameCountToTime(0)
    }

    /**
     * get current time
     *
     * @return current time in seconds
     */
    fun getTime(): Double {
        return frameCountToTime(frameCount)
    }

    /**
     * get time code fps
     *
     * @return fps
     */
    fun getTimeCodeFps(): Int {
        val fps: Double? = ltcChangeTable?.getFps()
        // A missing table gives 0, and 29.97 rounds to 30.
        return roundToInt(fps ?: 0.0)
    }

    /**
     * get is I frame (current position is highspeed I frame)
     *
     * @return true:current position is high speed I frame, false:another
     */
    fun isIFrame(): Boolean {
        return (frameCount % iFrameInterval == 0)
    }

    /**
     * set frame offset. it use frame shift.
     *
     * @param offset frame offset.
     */
    fun setFrameOffset(offset: Int) {
        val endFrameCount = getFrameCount(ltcChangeTable)
        val setFrameValue = frameCount + offset
        // This clamps the result to 0 through the end frame index. For example, frame 90 with
        // offset +20 and end 99 becomes 99. The upper bound is tested first.
        when {
            setFrameValue > endFrameCount -> frameCount = endFrameCount
            setFrameValue < 0 -> frameCount = 0
            else -> frameCount = setFrameValue
        }
    }

    /**
     * set time
     *
     * @param time set time in seconds
     */
    fun setTime(time: Double) {
        frameCount = timeToFrameCount(time)
    }

    /**
     * set time code
     *
     * @param hours hours
     * @param minutes minutes
     * @param seconds seconds
     * @param frame frames
     */
    fun setTimeCode(hours: Int, minutes: Int, seconds: Int, frame: Int) {
        ltcChangeTable?.let { ltcChangeTable ->
            startLtcChange?.let { ltcChange ->
                val startFrameCount = getFrameCount(
                    ltcChangeTable.getFps(),
                    ltcChange.dropFrameFlag,
                    ltcChange.hours,
                    ltcChange.minutes,
                    ltcChange.seconds,
                    ltcChange.frame
                )
                // Both time codes are converted with the start's fps and drop-frame flag, so they
                // can be subtracted.
                var setFrameCount: Int = getFrameCount(
                    ltcChangeTable.getFps(),
                    ltcChange.dropFrameFlag,
                    hours,
                    minutes,
                    seconds,
                    frame
                )
                // A requested time code earlier than the start time code is taken to lie on the
                // next day. A full day of frames is added and the start is subtracted. For
                // example, with a day of 2160000 frames, a start at frame 2070000 and a request at
                // frame 25, the result is 25 + 2160000 - 2070000 = 90025.
                if (setFrameCount < startFrameCount) {
                    // The last time code of the day plus one gives the number of frames in a day.
                    // The frame field uses the rounded fps minus one, so 29.97 fps gives a last
                    // frame of 29.
                    setFrameCount += getFrameCount(
                        ltcChangeTable.getFps(),
                        ltcChange.dropFrameFlag,
                        TIME_CODE_MAX_HOUR, TIME_CODE_MAX_MINUTE, TIME_CODE_MAX_SECOND,
                        getTimeCodeFps() - 1
                    ) + 1 - startFrameCount
                } else {
                    setFrameCount -= startFrameCount
                }
                this.frameCount = setFrameCount
            }
        }
    }

    /**
     * convert time(sec) to frameCount
     * frameCount is number of frames from start frame
     *
     * @param time change target time
     * @return frame count
     */
    fun timeToFrameCount(time: Double): Int {
        // With no table or no start entry, every time maps to frame 0.
        ltcChangeTable?.let { ltcChangeTable ->
            startLtcChange?.let { ltcChange ->
                return TimeCodeLib.secondToFrame(
                    time,
                    FrameMode(
                        getFrameMode(
                            ltcChangeTable.getFps(),
                            ltcChange.dropFrameFlag
                        ).mode
                    )
                )
            }
        }
        return 0
    }

    companion object {
        const val defaultTimeCode = "00:00:00:00"
        private const val TIME_CODE_MAX_HOUR = 23
        private const val TIME_CODE_MAX_MINUTE = 59
        private const val TIME_CODE_MAX_SECOND = 59
        /**
         * This is added to the next and previous I-frame times. At 0 they equal the plain frame
         * times.
         */
        private const val NUPLAYER_ADJUST_MSEC = 0

        private const val MILL_SEC_COEFFICIENT = 1000.0
        private const val COMPARE_LARGE = 1
        private const val COMPARE_EQUAL = 0
        private const val COMPARE_SMALL = -1

        /**
         * round off
         * @param d double
         * @return integer
         */
        @JvmStatic
        fun roundToInt(d: Double): Int {
            // Math.round would quietly return 0 for NaN, so NaN is rejected instead.
            if (java.lang.Double.isNaN(d)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                // Math.round returns a Long, and toInt on an out-of-range Long would wrap. Values
                // beyond the Int range are clamped first.
                if (d > 2.147483647E9) {
                    return Integer.MAX_VALUE
                }

                if (d < -2.147483648E9) {
                    return Integer.MIN_VALUE
                }
            }

            return Math.round(d).toInt()
        }

        /**
         * check is interlace mode
         *
         * @param stringValue frame rate number string
         * @return true : interlace
         */
        private fun isInterlace(stringValue: String): Boolean {
            // This matches an 'i' anywhere in the string, not only as a suffix.
            val pattern = Pattern.compile("[i]")
            val matcher = pattern.matcher(stringValue)
            return matcher.find()
        }

        /**
         * convert string to double
         *
         * @param stringValue frame rate number string
         * @param defaultValue default value
         * @return double value or default value if error occurred
         */
        private fun parseDoubleValue(stringValue: String, defaultValue: Double): Double {
            try {
                // Only the first run of digits and dots is parsed, so "59.94i" gives 59.94. A run
                // such as "1.2.3" throws NumberFormatException and falls to the default, as does a
                // string with no digits.
                val pattern = Pattern.compile("[\\d.]+")
                val matcher = pattern.matcher(stringValue)
                if (matcher.find()) {
                    return matcher.group().toDouble()
                }
            } catch (e: NumberFormatException) {
                // NOP
            }

            return defaultValue
        }

        /**
         * get current time code instance
         *
         * @param ltcChangeTable information array of LTC change point.
         * @param start LtcChange instance(start).
         * @param frameCount frame count.
         * @return current time code
         */
        fun getCurrentTc(ltcChangeTable: LtcChangeTable?, start: LtcChange?, frameCount: Int): BcdTc? {
            ltcChangeTable?.let { ltcTable ->
                start?.let { ltcChange ->
                    val mode = getFrameMode(
                        ltcTable.getFps(),
                        ltcChange.dropFrameFlag
                    )
                    // The current time code is the start time code advanced by frameCount frames
                    // in the table's frame mode.
                    val tc = jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCode(
                        FrameMode(
                            mode.mode
                        )
                    ).add(
                        getTc(
                            ltcChange.hours,
                            ltcChange.minutes,
                            ltcChange.seconds,
                            ltcChange.frame
                        )
                    ).add(frameCount)
                    return tc.tc
                }
            }
            return null
        }

        /**
         * get current time code string
         *
         * @param ltcChangeTable information array of LTC change point.
         * @param start LtcChange
         * @param frameCount frame count.
         * @return current time code string
         */
        fun getCurrentTcString(
            ltcChangeTable: LtcChangeTable,
            start: LtcChange,
            frameCount: Int
        ): String {
            val mode = getFrameMode(ltcChangeTable.getFps(), start.dropFrameFlag)
            val tc = jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCode(FrameMode(mode.mode))
                .add(
                    getTc(
                        start.hours, start.minutes, start.seconds,
                        start.frame
                    )
                )
                .add(frameCount)
            return tc.string
        }

        /**
         * get frame count
         *
         * @param fps fps
         * @param isDropFrame false:NDF and TRUE:DF
         * @param hours hours
         * @param minutes minutes
         * @param seconds seconds
         * @param frame frame
         * @return frame count
         */
        fun getFrameCount(
            fps: Double,
            isDropFrame: Boolean,
            hours: Int,
            minutes: Int,
            seconds: Int,
            frame: Int
        ): Int {
            return getFrameCount(fps, isDropFrame, getTc(hours, minutes, seconds, frame))
        }

        /**
         * get frame mode
         *
         * @param fps frame rate
         * @param isDropFrame isDropFrame. If "true" , isDropFrame.
         * @return frame mode
         */
        fun getFrameMode(fps: Double, isDropFrame: Boolean): TimeCodeEnum.FrameMode {
            // The fps is truncated, so 29.97 maps to 29, 59.94 to 59 and 23.976 to 23. The
            // drop-frame flag only matters for 29 and 59. Any other rate, including 0 from a
            // failed parse, falls back to the 30 mode.
            return when (fps.toInt()) {
                23 -> TimeCodeEnum.FrameMode.FRAME_MODE_23
                24 -> TimeCodeEnum.FrameMode.FRAME_MODE_24
                25 -> TimeCodeEnum.FrameMode.FRAME_MODE_25
                29 -> if (isDropFrame) TimeCodeEnum.FrameMode.FRAME_MODE_29D else
                    TimeCodeEnum.FrameMode.FRAME_MODE_29
                30 -> TimeCodeEnum.FrameMode.FRAME_MODE_30
                50 -> TimeCodeEnum.FrameMode.FRAME_MODE_50
                59 -> if (isDropFrame) TimeCodeEnum.FrameMode.FRAME_MODE_59D else
                    TimeCodeEnum.FrameMode.FRAME_MODE_59
                60 -> TimeCodeEnum.FrameMode.FRAME_MODE_60
                else -> TimeCodeEnum.FrameMode.FRAME_MODE_30
            }
        }

        /**
         * get Length time code
         *
         * @param fps frame rate
         * @param isDropFrame isDropFrame. If "true" , isDropFrame
         * @param frameCount length frame count
         * @return time code string
         */
        fun getLengthTc(fps: Double, isDropFrame: Boolean, frameCount: Int): String {
            val mode: TimeCodeEnum.FrameMode = getFrameMode(fps, isDropFrame)
            val tc = jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCode(FrameMode(mode.mode))
                .add(frameCount + 1)
            return tc.string
        }

        /**
         * get time code from LtcChange instance
         *
         * @param ltcChange change point of LTC
         * @return time code
         */
        fun getTc(ltcChange: LtcChange): BcdTc {
            return getTc(ltcChange.hours, ltcChange.minutes, ltcChange.seconds, ltcChange.frame)
        }

        /**
         * get time code from hour, minutes, seconds, frames
         *
         * @param hours hours
         * @param minutes minutes
         * @param seconds seconds
         * @param frame frames
         * @return time code
         */
        fun getTc(hours: Int, minutes: Int, seconds: Int, frame: Int): BcdTc {
            val tc: BcdTc = BcdTc()
            tc.seth(hours)
            tc.setm(minutes)
            tc.sets(seconds)
            tc.setf(frame)
            return tc
        }

        /**
         * get length time code string
         *
         * @param fps frame rate
         * @param isDropFrame isDropFrame. If "true" , isDropFrame
         * @param frameCount length frame count
         * @return time code string
         */
        fun getTimeCodeString(fps: Double, isDropFrame: Boolean, frameCount: Int): String {
            return getLengthTc(fps, isDropFrame, frameCount)
        }

        /**
         * parse frame rate string
         *
         * @param stringValue frame rate number string
         * @param defaultValue default value
         * @return frame rate or default value if error occurred
         */
        fun parseFps(stringValue: String, defaultValue: Double): Double {
            val fps: Double = parseDoubleValue(stringValue, defaultValue)
            // interlace : fps = fps / 2
            return if (isInterlace(stringValue))
                // An interlaced rate is halved, so "59.94i" becomes 29.97.
                fps / 2
            else
                fps
        }

        /**
         * get frame count from frame rate and time code
         *
         * @param fps frame rate
         * @param isDropFrame isDropFrame
         * @param tc time code
         * @return frame count
         */
        fun getFrameCount(fps: Double, isDropFrame: Boolean, tc: BcdTc): Int {
            val mode: TimeCodeEnum.FrameMode = getFrameMode(fps, isDropFrame)
            val timeCode = jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCode(FrameMode(mode.mode))
                .add(tc)
            return timeCode.frame
        }

        /**
         * get current time code string from frame rate, start time code and frame count
         *
         * @param fps frame rate
         * @param isDropFrame isDropFrame
         * @param hours start hours
         * @param minutes start minutes
         * @param seconds start seconds
         * @param frame start frame
         * @param frameCount frame count
         * @return current time code string
         */
        fun getCurrentTc(
            fps: Double,
            isDropFrame: Boolean,
            hours: Int,
            minutes: Int,
            seconds: Int,
            frame: Int,
            frameCount: Int
        ): String {
            val mode: TimeCodeEnum.FrameMode = getFrameMode(fps, isDropFrame)
            val tc = jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCode(FrameMode(mode.mode))
                .add(getTc(hours, minutes, seconds, frame))
                .add(frameCount)
            return tc.string
        }

        /**
         * get frame count from LtcChangeTable
         *
         * @param ltcChangeTable information array of LTC change point.
         * @return frame count
         */
        fun getFrameCount(ltcChangeTable: LtcChangeTable?): Int {
            if (ltcChangeTable != null) {
                // This reads the last entry, which holds the end frame index. An empty list throws
                // IndexOutOfBoundsException.
                return ltcChangeTable.getLtcChangeList()[ltcChangeTable.getLtcChangeList().size - 1].frameCount
            } else {
                return 0
            }
        }
    }

}
