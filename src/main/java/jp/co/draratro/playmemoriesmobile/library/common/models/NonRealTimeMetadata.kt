/*
 * Wraps a parsed nonRealTimeMeta XML document so that clip metadata can be read as Kotlin fields
 * and edited in place. The constructor first checks the namespaces for a versioned nonRealTimeMeta
 * URI of at least 1.3 plus a lib prefix, then readXml copies title, creator, dates, duration,
 * video format, LTC change table, KLV packets and audio ports into fields. Most setters and update
 * methods write their field and the matching XML element together, and several create the element
 * at a computed position when it is missing. The XmlData instance is held and mutated directly, so
 * xmlData returns the edited tree and copy() re-parses its serialized text into an independent
 * instance.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

import android.text.TextUtils
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.NoSuchElementException
import java.util.regex.Pattern
import jp.co.draratro.playmemoriesmobile.library.common.utilities.StringUtility
import jp.co.draratro.playmemoriesmobile.library.common.utilities.XmlParser

/**
 * Construction throws IllegalArgumentException when validateXml rejects the namespaces. A document
 * without a TargetMaterial element still constructs, but readXml stops at once, leaving every
 * other field at its initial value and ltcChangeTable unassigned.
 */
class NonRealTimeMetadata(private val nonRealTimeMetadata: XmlData) {

    /**
     * Stays null unless the document has an AudioFormat element; then it holds one Audio per
     * AudioRecPort that carries both audioCodec and samplingRate.
     */
    private var audioList: MutableList<Audio>? = null

    private var codec: String? = null

    private var creator: String? = null
    private var dateCreated: String? = null
    private var dateModified: String? = null
    private var description: String? = null
    private var dur: String? = null
    /**
     * Raw formatFps text. parseFps reads the first number in it and halves it when it contains an
     * i. Assigning this property directly does not touch the XML, while changeFrameRate writes
     * both.
     */
    var frameRate: String? = null
    /**
     * Built in readXml with the odd-frame flag derived from frameRate, so it is null only when
     * readXml returned early.
     */
    var klvPacketTable: KlvPacketTable? = null
    private var lang: String? = null
    /**
     * lateinit: assigned only when the document has an LtcChangeTable element, or by
     * changeFrameRate or updateLtcChangeTable. outPoint, startTc and changeFrameRate read it, and
     * reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var ltcChangeTable: LtcChangeTable

    /**
     * Full URIs of the accepted nonRealTimeMeta namespace and of the lib prefix, found by
     * validateXml; new elements are placed in these namespaces through getNamespace.
     */
    private var nameSpace: String? = null
    private var nameSpaceLib: String? = null

    private var resolution: String? = null

    /**
     * Parsed pixel count and line count, defaulting to 16 and 9 when the layout is missing or not
     * an integer.
     */
    private var resolutionX = 0

    private var resolutionY = 0

    private var status: String? = null
    private var title: String? = null
    private var umidRef: String? = null

    /**
     * The init block sits below the field declarations because Kotlin runs initializers in source
     * order. If it were placed above them, the null initializers would run afterwards and wipe
     * what validateXml and readXml set.
     */
    init {
        if (!this.validateXml(this.nonRealTimeMetadata)) {
            throw IllegalArgumentException("The data is not NrtMetadata.")
        }

        this.readXml()
    }

    /**
     * Builds a 32-byte basic UMID and returns it as 64 uppercase hex digits. Layout by offset:
     * 0-11 the fixed label, 12 the length byte, 13-15 the instance number, 16-19 a time-of-day
     * value least significant byte first, 20-22 a day number most significant first, 23 a random
     * byte, and 24-31 uniqueId most significant first.
     */
    private fun generateBasicUmid(uniqueId: Long): String {
        val umid: Array<Byte> = Array(BASIC_UMID_SIZE) { 0.toByte() }
        val uMIDuniversalLabel: Array<Byte> = UMID_UNIVERSAL_LABEL

        // offset advances past every byte written and ends at exactly BASIC_UMID_SIZE.
        var offset = 0
        System.arraycopy(uMIDuniversalLabel, 0, umid, offset, uMIDuniversalLabel.size)
        offset += uMIDuniversalLabel.size
        umid[offset++] = BASIC_UMID_DATA_LENGTH

        val uMIDInstanceNo: Array<Byte> = UMID_INSTANCE_NO
        System.arraycopy(uMIDInstanceNo, 0, umid, offset, uMIDInstanceNo.size)
        offset += uMIDInstanceNo.size

        val currentTime = Calendar.getInstance()
        // Both calendars hold the moment of the call in the default zone, so every date and time
        // field below comes from that one moment.
        currentTime.time = GregorianCalendar().getTime()
        // Seconds since midnight times 49710. Example: 01:00:00 gives 3600 * 49710 = 178956000.
        // Late in the day the Int product passes Int.MAX_VALUE and wraps, but the four masked
        // bytes below still hold the low 32 bits of the full product.
        val timePastOfCurrentDay = 49710 * (currentTime[Calendar.HOUR_OF_DAY] * 60 * 60 + currentTime[Calendar.MINUTE] * 60 + currentTime[Calendar.SECOND])
        // Least significant byte first; the day number and uniqueId below are written most
        // significant byte first instead.
        umid[offset++] = (255 and timePastOfCurrentDay).toByte()
        umid[offset++] = (255 and (timePastOfCurrentDay shr 8)).toByte()
        umid[offset++] = (255 and (timePastOfCurrentDay shr 16)).toByte()
        umid[offset++] = (255 and (timePastOfCurrentDay shr 24)).toByte()

        // Modified Julian Date of the current day
        val cYear = currentTime[Calendar.YEAR]
        val cMonth = currentTime[Calendar.MONTH] + 1
        val cDay = currentTime[Calendar.DAY_OF_MONTH]
        // The year is counted from March: March maps to index 1 (30 days) and January and February
        // become indexes 11 and 12 of the previous year (336 and 367 days). This puts any leap day
        // at the end of a counted year.
        var jd = if (cMonth < 3) {
            36525 * (cYear - 1) / 100 + (cYear - 1) / 400 - (cYear - 1) / 100 + (cMonth + 10) * 3059 / 100
        } else {
            36525 * cYear / 100 + cYear / 400 - cYear / 100 + (cMonth - 2) * 3059 / 100
        }
        // Adds the day of the month and subtracts 678912 to turn the running day count into the
        // Modified Julian Date named above; only its low 24 bits are written.
        jd = cDay - 678912 + jd
        umid[offset++] = (255 and (jd shr 16)).toByte()
        umid[offset++] = (255 and (jd shr 8)).toByte()
        umid[offset++] = (255 and jd).toByte()

        // A value from 0 to 255 with bit 0x20 cleared by the mask 223; for example, 255 becomes
        // 223 and 32 becomes 0.
        val randomPart = (0..255).random() and 223
        umid[offset++] = randomPart.toByte()

        val uniqueNumber = uniqueId
        umid[offset++] = ((uniqueNumber shr 56).toInt() and 255).toByte()
        umid[offset++] = (255 and (uniqueNumber shr 48).toInt()).toByte()
        umid[offset++] = (255 and (uniqueNumber shr 40).toInt()).toByte()
        umid[offset++] = (255 and (uniqueNumber shr 32).toInt()).toByte()
        umid[offset++] = (255 and (uniqueNumber shr 24).toInt()).toByte()
        umid[offset++] = (255 and (uniqueNumber shr 16).toInt()).toByte()
        umid[offset++] = (255 and (uniqueNumber shr 8).toInt()).toByte()
        umid[offset++] = (255 and uniqueNumber.toInt()).toByte()

        // %02X prints a Byte in its unsigned two-digit form, so -1 becomes FF and the string
        // always has 64 characters. An IllegalArgumentException from formatting is rethrown as
        // NoSuchElementException.
        try {
            val builder = StringBuilder()
            for (i in 0 until BASIC_UMID_SIZE) {
                builder.append("%02X".format(umid[i]))
            }

            return builder.toString()
        } catch (e: IllegalArgumentException) {
            throw NoSuchElementException(e.message)
        }
    }

    /**
     * True when the text contains a lowercase i anywhere, as in "59.94i"; text with a p suffix or
     * with no letter gives false.
     */
    private fun isInterlace(stringValue: String): Boolean {
        val pattern = Pattern.compile("[i]")

        return pattern.matcher(stringValue).find()
    }

    private fun parseDoubleValue(stringValue: String?, defaultValue: Double): Double {
        try {
            val pattern = Pattern.compile("[\\d.]+")
            val matcher = pattern.matcher(stringValue)

            if (matcher.find()) {
                return matcher.group().toDouble()
            }
        } catch (e: NumberFormatException) {
            // fall back to the default value
        }

        return defaultValue
    }

    /**
     * Frame rate with interlace halving: "59.94i" gives 29.97 and "50p" gives 50.0. When the text
     * has an i but no number, defaultValue is halved as well.
     */
    fun parseFps(stringValue: String, defaultValue: Double): Double {
        val fps = this.parseDoubleValue(stringValue, defaultValue)

        return if (this.isInterlace(stringValue)) {
            fps / 2.0
        } else fps
    }

    /**
     * Null or non-integer text, including decimals such as "25.0", yields defaultValue.
     */
    private fun parseIntValue(stringValue: String?, defaultValue: Int): Int {
        if (stringValue != null) {
            try {
                return stringValue.toInt()
            } catch (e: NumberFormatException) {
                // fall back to the default value
            }
        }

        return defaultValue
    }

    /**
     * Copies the XML into fields in a fixed order: target attributes, text items, video format,
     * LTC table, KLV table, then audio. The KLV table must come after the video format because its
     * odd-frame flag is computed from frameRate.
     */
    private fun readXml() {
        // Without TargetMaterial nothing else is read, even items that exist elsewhere in the
        // document.
        val targetMaterial = this.nonRealTimeMetadata.rootElement.getElement("TargetMaterial") ?: return

        this.status = targetMaterial.getAttributeValue("status")
        this.umidRef = targetMaterial.getAttributeValue("umidRef")

        // xml:langがない場合がある
        this.lang = Locale.getDefault().language

        // Title defaults to empty. When an Alias exists, lang is replaced by whatever the alias's
        // xml:lang lookup returns.
        this.title = ""
        val titleElement = this.nonRealTimeMetadata.rootElement.getElement("Title")
        if (titleElement != null) {
            val alias = titleElement.getElement(NAMESPACE_PREFIX_LIB, ELEMENT_ALIAS)

            if (alias != null) {
                this.lang = alias.getAttributeValue(NAMESPACE_PREFIX_XML, ATTRIBUTE_ALIAS_LANG)
                this.title = alias.text
            }
        }

        // For each of these five text fields, a missing element or attribute leaves an empty
        // string rather than null.
        this.creator = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_CREATOR)?.getAttributeValue(ATTRIBUTE_CREATOR_NAME) ?: ""

        this.description = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_DESCRIPTION)?.text ?: ""

        this.dateCreated = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_CREATION_DATE)?.getAttributeValue(ATTRIBUTE_COMMON_VALUE) ?: ""

        this.dateModified = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_LAST_UPDATE)?.getAttributeValue(ATTRIBUTE_COMMON_VALUE) ?: ""

        this.dur = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_DURATION)?.getAttributeValue(ATTRIBUTE_COMMON_VALUE) ?: ""

        // These defaults are kept when VideoFormat or VideoFrame is absent; resolution is built
        // only when both VideoFrame and VideoLayout exist.
        this.codec = ""
        this.frameRate = ""
        this.resolution = ""
        this.resolutionX = 16
        this.resolutionY = 9

        val videoFormat = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_VIDEO_FORMAT)
        val videoFrame = videoFormat?.getElement(ELEMENT_VIDEO_FRAME)
        val videoLayout = videoFormat?.getElement(ELEMENT_VIDEO_LAYOUT)
        if (videoFrame != null) {
            // These take the attribute lookups as returned, so codec and frameRate become null
            // when a lookup returns null.
            this.codec = videoFrame.getAttributeValue(ATTRIBUTE_VIDEO_FRAME_VIDEO_CODEC)
            this.frameRate = videoFrame.getAttributeValue(ATTRIBUTE_VIDEO_FRAME_FORMAT_FPS)

            if (videoLayout != null) {
                // xmlからそのままの文字列をつくる
                this.resolution = "${videoLayout.getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_PIXEL)} x ${videoLayout.getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_NUM_OF_VERTICAL_LINE)}"
                // A non-integer in either attribute resets both values to 16 and 9, even when the
                // first one parsed. For example, pixel "1920" with lines "1080i" gives 16 and 9.
                try {
                    this.resolutionX = videoLayout.getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_PIXEL)?.toInt() ?: 16
                    this.resolutionY = videoLayout.getAttributeValue(ATTRIBUTE_VIDEO_LAYOUT_NUM_OF_VERTICAL_LINE)?.toInt() ?: 9
                } catch (e: NumberFormatException) {
                    this.resolutionX = 16
                    this.resolutionY = 9
                }
            }
        }

        val ltcChangeTableElement = this.nonRealTimeMetadata.rootElement.getElement("LtcChangeTable")
        if (ltcChangeTableElement != null) {
            // 本体のtableがある場合は tcFps halfStep アトリビュートを読む
            kotlin.run {
                // Entries that lack a value or a status are skipped, and a missing or non-integer
                // frameCount becomes 0. Each entry gets the table's halfStep flag, which is false
                // when the attribute is absent or not "true".
                val ltcChangeTable = arrayListOf<LtcChange>()

                // ltcChangeList
                for (it in ltcChangeTableElement.getElementList(ELEMENT_LTC_CHANGE)) {
                    val tcValue = it.getAttributeValue(ATTRIBUTE_LTC_CHANGE_VALUE) ?: continue
                    val status = it.getAttributeValue(ATTRIBUTE_LTC_CHANGE_STATUS) ?: continue

                    ltcChangeTable.add(LtcChange(
                            parseIntValue(it.getAttributeValue(ATTRIBUTE_LTC_CHANGE_FRAME_COUNT), 0),
                            tcValue, status,
                            ltcChangeTableElement.getAttributeValue(ATTRIBUTE_LTC_CHANGE_TABLE_HALF_STEP)?.toBoolean() ?: false
                    ))
                }
                // fps is frameRate parsed with interlace halving, or 0.0 when unreadable; it seeds
                // the table and is the fallback for tcFps.
                val fps = this.parseFps(this.frameRate ?: "", 0.0)
                this.ltcChangeTable = LtcChangeTable(fps,
                        ltcChangeTableElement.getAttributeValue(ATTRIBUTE_LTC_CHANGE_TABLE_HALF_STEP)?.toBoolean()
                                ?: false, ltcChangeTable
                )
                // tcFps comes from the table's own tcFps attribute when that attribute holds a
                // number; otherwise it equals fps. Example: frameRate "59.94i" with no tcFps gives
                // 29.97 for both.
                this.ltcChangeTable.tcFps = this.parseFps(
                        ltcChangeTableElement.getAttributeValue(ATTRIBUTE_LTC_CHANGE_TABLE_TC_FPS)
                                ?: "", fps
                )

                this.frameRate
            }
        }

        // Created even when the document has no KlvPacketTable, so the field is non-null after a
        // full read.
        this.klvPacketTable = KlvPacketTable(this.isEnableOddFrame)
        val klvPacketTableElement = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_KLV_PACKET_TABLE)
        if (klvPacketTableElement != null) {
            for (i in klvPacketTableElement.getElementList(ELEMENT_KLV_PACKET)) {
                // Missing attributes are passed as empty strings, so each KlvPacket gets four
                // non-null values.
                var frameCount = i.getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT)

                if (frameCount == null) {
                    frameCount = ""
                }

                var key = i.getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_KEY)

                if (key == null) {
                    key = ""
                }

                var lengthValue = i.getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE)

                if (lengthValue == null) {
                    lengthValue = ""
                }

                var status = i.getAttributeValue(ATTRIBUTE_KLV_PACKET_TABLE_STATUS)

                if (status == null) {
                    status = ""
                }

                this.klvPacketTable?.put(KlvPacket(frameCount, key, lengthValue, status))
            }
        }

        val audioFormatElement = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_AUDIO_FORMAT)
        if (audioFormatElement != null) {
            // Set to an empty list only when AudioFormat exists; ports missing audioCodec or
            // samplingRate are dropped.
            this.audioList = mutableListOf()
            for (audioRecPortElement in audioFormatElement.getElementList(ELEMENT_AUDIO_REC_PORT)) {
                audioRecPortElement.getAttributeValue(ATTRIBUTE_AUDIO_FORMAT_CODEC)?.let { codec ->
                    audioRecPortElement.getAttributeValue(ATTRIBUTE_AUDIO_SAMPLING_RATE)?.let {
                        this.audioList?.add(Audio(codec, it))
                    }
                }
            }
        }
    }

    private fun validateXml(xmlData: XmlData): Boolean {
        // Cleared first so that only matches from this scan count.
        this.nameSpace = ""
        this.nameSpaceLib = ""

        for (it in xmlData.namespaceList) {
            if (it.uri.contains(NAMESPACE_URI_BASE) && it.uri.replace(NAMESPACE_URI_BASE.toRegex(), "").toDouble() >= NON_REAL_TIME_METADATA_MIN_VERSION) {
                this.nameSpace = it.uri
            }

            if (NAMESPACE_PREFIX_LIB == it.prefix) {
                this.nameSpaceLib = it.uri
            }

            // Stops scanning once both URIs are known; otherwise a later qualifying URI would
            // replace nameSpace.
            if (this.nameSpace?.length ?: 0 > 0 && this.nameSpaceLib?.length ?: 0 > 0) {
                break
            }
        }

        if (!TextUtils.isEmpty(this.nameSpace) && !TextUtils.isEmpty(this.nameSpaceLib)) {
            return true
        }

        val errorMessageBuilder = StringBuilder()

        xmlData.namespaceList.forEach {
            errorMessageBuilder.append(" " + it.uri)
        }
        val errorMessage = errorMessageBuilder.toString() + "NRT Version is invalid. "

        return false
    }

    /**
     * Rewrites the frame rate, duration and LTC table together. The frameRate field changes first
     * even when the XML has no VideoFrame, and in that case the method returns before touching the
     * duration. ltcChangeTable must already be assigned, because startTc reads it before TimeCode
     * builds the new table.
     */
    fun changeFrameRate(frameRate: String, duration: String?) {
        this.frameRate = frameRate

        (this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_VIDEO_FORMAT)?.getElement(ELEMENT_VIDEO_FRAME) ?: return).setAttributeValue(
                ATTRIBUTE_VIDEO_FRAME_FORMAT_FPS, this.frameRate)

        this.dur = duration
        this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_DURATION)?.setAttributeValue(ATTRIBUTE_COMMON_VALUE, this.dur)

        // length now reflects the new duration string, so TimeCode gets the new frame count with
        // the old start timecode. If TimeCode gives a null table, the XML LTC entries stay as they
        // were.
        val ltcChangeTable = TimeCode(this.length, this.startTc, frameRate).ltcChangeTable ?: return

        this.ltcChangeTable = ltcChangeTable

        val ltcChangeTableElement = this.nonRealTimeMetadata.rootElement.getElement("LtcChangeTable") ?: return

        // All LtcChange children are removed and rebuilt from the new list; the table element
        // itself is kept.
        ltcChangeTableElement.removeChildElement(ELEMENT_LTC_CHANGE)

        ltcChangeTable.ltcChangeList.forEach {
            val ltcChangeElement = XmlData.Element(this.nonRealTimeMetadata)
            ltcChangeElement.elementName = "LtcChange"
            ltcChangeElement.setAttributeValue(ATTRIBUTE_LTC_CHANGE_FRAME_COUNT, (it.frameCount).toString())
            ltcChangeElement.setAttributeValue(ATTRIBUTE_LTC_CHANGE_STATUS, it.status)
            ltcChangeElement.setAttributeValue(ATTRIBUTE_LTC_CHANGE_VALUE, it.value)

            ltcChangeTableElement.addChildElement(ltcChangeElement)
        }

        // Replaces the KLV data with a new table built only from the half-step flag;
        // updateKlvPacketTable drops the XML KlvPacketTable element whenever that table's mark
        // list is empty.
        this.updateKlvPacketTable(KlvPacketTable(ltcChangeTable.isHalfStep))
    }

    /**
     * Deep copy by round trip: serializes the current XML, parses it again and runs the full
     * constructor. In-memory fields are rebuilt from the XML, so values held only in fields, such
     * as a frameRate assigned directly, are not carried over. Throws RuntimeException when
     * serialization or parsing yields null.
     */
    fun copy(): NonRealTimeMetadata {
        return NonRealTimeMetadata(
                nonRealTimeMetadata = this.nonRealTimeMetadata.getString()?.run {
                    XmlParser.readXml(this)
                } ?: throw RuntimeException("Unable to copy NonRealTimeMetadata")
        )
    }

    /**
     * Index of the last frame: a duration of "300" gives 299, and an unreadable duration gives -1.
     */
    val correctLength: Int
        get() = this.length - 1

    val inPoint: Int
        get() = 0

    /**
     * Frame count from Duration; 0 when the value is missing, empty or not an integer.
     */
    val length: Int
        get() = this.parseIntValue(this.dur, 0)

    /**
     * Frame count of the last LTC change, which updateLtcChangeTable requires to have status
     * "end". An empty list makes the index -1 and throws.
     */
    val outPoint: Int
        get() {
            val ltcChangeList = this.ltcChangeTable.ltcChangeList
            return ltcChangeList[ltcChangeList.size - 1].frameCount
        }

    /**
     * Value of the first LTC change, or "00000000" when the list is empty.
     */
    val startTc: String
        get() = this.ltcChangeTable.ltcChangeList.getOrNull(0)?.value ?: "00000000"

    val xmlData: XmlData
        get() = this.nonRealTimeMetadata

    /**
     * True when frameRate is null or its interlace-halved fps is below 50. "59.94i" gives 29.97
     * and true, "59.94p" gives false, and an empty string parses to 0.0 and gives true.
     */
    val isEnableOddFrame: Boolean
        get() = this.frameRate == null || 50.0 > this.parseFps(this.frameRate ?: "", 0.0)

    /**
     * Updates the Creator name in place. The run block runs whenever the left side yields null,
     * which includes a missing Creator element, and then inserts a new Creator.
     */
    fun setCreator(creator: String?) {
        this.creator = creator

        this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_CREATOR)?.setAttributeValue(ATTRIBUTE_CREATOR_NAME, this.creator) ?: run {

            // insert
            val childElementList = this.nonRealTimeMetadata.rootElement.childElementList

            // The insert position is just after the last child whose name is in the list below, or
            // 0 when none match. Example: children CreationDate, LastUpdate, VideoFormat,
            // LtcChangeTable give index 3, before LtcChangeTable.
            var i = 0
            for (index in 0..(childElementList.size - 1)) {
                val child = childElementList[index]

                if (child.elementName == ELEMENT_CREATION_DATE || child.elementName == ELEMENT_LAST_UPDATE ||
                        child.elementName == ELEMENT_TYPICAL_UBIT ||
                        child.elementName == ELEMENT_KEY_FRAME ||
                        child.elementName == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE ||
                        child.elementName == ELEMENT_KLV_PACKET_TABLE ||
                        child.elementName == ELEMENT_VIDEO_FORMAT ||
                        child.elementName == ELEMENT_AUDIO_FORMAT ||
                        child.elementName == ELEMENT_SUB_STREAM ||
                        child.elementName == ELEMENT_DEVICE ||
                        child.elementName == ELEMENT_CAMERA ||
                        child.elementName == ELEMENT_LENS) {
                    i = index + 1
                }
            }

            val child = XmlData.Element(this.nonRealTimeMetadata)
            child.elementName = ELEMENT_CREATOR
            // The element goes into the nonRealTimeMeta namespace found by validateXml; its name
            // attribute has no namespace.
            child.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)
            child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_CREATOR_NAME, this.creator))

            childElementList.add(i, child)
        }
    }

    fun setDateModified(dateModified: String?) {
        this.dateModified = dateModified

        // When the left side yields null, a new LastUpdate is inserted right after the last
        // CreationDate child, or first when there is none.
        this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_LAST_UPDATE)?.setAttributeValue(ATTRIBUTE_COMMON_VALUE, this.dateModified) ?: run {

            // insert
            val childElementList = this.nonRealTimeMetadata.rootElement.childElementList
            val max = childElementList.size - 1

            var i = 0
            for (index in 0..max) {
                val child = childElementList[index]

                if (child.elementName == ELEMENT_CREATION_DATE) {
                    i = index + 1
                }
            }

            val child = XmlData.Element(this.nonRealTimeMetadata)
            child.elementName = ELEMENT_LAST_UPDATE
            child.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)
            child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_COMMON_VALUE, this.dateModified))

            childElementList.add(i, child)
        }
    }

    fun setDescription(description: String?) {
        this.description = description

        // let returns Unit here, so the run block runs only when the Description element is
        // missing.
        this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_DESCRIPTION)?.let { it.text = this.description } ?: run {

            // insert
            val childElementList = this.nonRealTimeMetadata.rootElement.childElementList
            val max = childElementList.size - 1

            var i = 0
            for (index in 0..max) {
                val child = childElementList[index]

                // Unlike the Creator list, this one also includes Creator and Title, so a new
                // Description is placed after them.
                if (child.elementName == ELEMENT_CREATION_DATE || child.elementName == ELEMENT_CREATION_DATE ||
                        child.elementName == ELEMENT_LAST_UPDATE ||
                        child.elementName == ELEMENT_TYPICAL_UBIT ||
                        child.elementName == ELEMENT_KEY_FRAME ||
                        child.elementName == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE ||
                        child.elementName == ELEMENT_KLV_PACKET_TABLE ||
                        child.elementName == ELEMENT_VIDEO_FORMAT ||
                        child.elementName == ELEMENT_AUDIO_FORMAT ||
                        child.elementName == ELEMENT_SUB_STREAM ||
                        child.elementName == ELEMENT_DEVICE ||
                        child.elementName == ELEMENT_CAMERA ||
                        child.elementName == ELEMENT_LENS ||
                        child.elementName == ELEMENT_CREATOR ||
                        child.elementName == ELEMENT_TITLE) {
                    i = index + 1
                }
            }

            val child = XmlData.Element(this.nonRealTimeMetadata)
            child.elementName = ELEMENT_DESCRIPTION
            child.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)
            child.text = this.description

            childElementList.add(i, child)
        }
    }

    /**
     * Stamps the current time from StringUtility.currentTimeString.
     */
    fun setLastUpdate() {
        this.setLastUpdate(StringUtility.currentTimeString)
    }

    /**
     * Writes the same string to the root lastUpdate attribute and, through setDateModified, to the
     * LastUpdate element, keeping the two in step.
     */
    fun setLastUpdate(lastUpdate: String?) {
        val mxfParameters = this.nonRealTimeMetadata.rootElement

        mxfParameters.setAttributeValue(ATTRIBUTE_NON_REAL_TIME_META_LAST_UPDATE, lastUpdate)

        this.setDateModified(lastUpdate)
    }

    fun setTitle(title: String?) {
        this.title = title

        // lang always becomes the default locale's language, replacing any xml:lang read from the
        // document.
        this.lang = Locale.getDefault().language

        val titleE = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_TITLE)
        if (titleE != null) {
            // An existing Alias has its lang and text overwritten. Because let ends in an
            // assignment, the run block runs only when Alias is missing; it then appends a new
            // Alias in the lib namespace, with lang in the XML namespace.
            titleE.getElement(NAMESPACE_PREFIX_LIB, ELEMENT_ALIAS)?.let { alias ->
                alias.setAttributeValue(NAMESPACE_PREFIX_XML, ATTRIBUTE_ALIAS_LANG, this.lang)
                alias.text = this.title
            } ?: run {
                // insert alias
                val child = XmlData.Element(this.nonRealTimeMetadata)
                child.elementName = ELEMENT_ALIAS

                child.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpaceLib)

                child.addAttribute(
                        XmlData.Element.Attribute(child,
                                this.nonRealTimeMetadata.getNamespace("http://www.w3.org/XML/1998/namespace"),
                                ATTRIBUTE_ALIAS_LANG, this.lang))

                child.text = this.title

                titleE.addChildElement(child)
            }
        } else {
            // insert title
            val childElementList = this.nonRealTimeMetadata.rootElement.childElementList
            val max = childElementList.size - 1

            // Title insertion uses the Creator list plus Creator itself, so a new Title follows
            // any Creator.
            var i = 0
            for (index in 0..max) {
                val child = childElementList[index]

                if (child.elementName == ELEMENT_CREATION_DATE || child.elementName == ELEMENT_LAST_UPDATE ||
                        child.elementName == ELEMENT_TYPICAL_UBIT ||
                        child.elementName == ELEMENT_KEY_FRAME ||
                        child.elementName == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE ||
                        child.elementName == ELEMENT_KLV_PACKET_TABLE ||
                        child.elementName == ELEMENT_VIDEO_FORMAT ||
                        child.elementName == ELEMENT_AUDIO_FORMAT ||
                        child.elementName == ELEMENT_SUB_STREAM ||
                        child.elementName == ELEMENT_DEVICE ||
                        child.elementName == ELEMENT_CAMERA ||
                        child.elementName == ELEMENT_LENS ||
                        child.elementName == ELEMENT_CREATOR) {
                    i = index + 1
                }
            }

            val title = XmlData.Element(this.nonRealTimeMetadata)
            title.elementName = ELEMENT_TITLE
            title.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)
            // A new Title carries an empty usAscii attribute; the text itself is stored only in
            // the nested Alias.
            title.addAttribute(XmlData.Element.Attribute(title, null, ATTRIBUTE_TITLE_US_ASCII, ""))

            val alias = XmlData.Element(this.nonRealTimeMetadata)
            alias.elementName = ELEMENT_ALIAS

            alias.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpaceLib)

            alias.addAttribute(
                    XmlData.Element.Attribute(alias,
                            this.nonRealTimeMetadata.getNamespace("http://www.w3.org/XML/1998/namespace"),
                            ATTRIBUTE_ALIAS_LANG, this.lang))
            alias.text = this.title

            title.addChildElement(alias)

            childElementList.add(i, title)
        }
    }

    /**
     * Replaces the field and mirrors it to the XML. An existing element either gets one KlvPacket
     * child per mark or is removed when there are no marks. A missing element is created only when
     * there are marks.
     */
    fun updateKlvPacketTable(klvPacketTable: KlvPacketTable) {
        this.klvPacketTable = klvPacketTable

        val klvPacketTableElement = this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_KLV_PACKET_TABLE)
        if (klvPacketTableElement != null) {
            if (klvPacketTable.essenceMarkList.isEmpty()) {
                this.nonRealTimeMetadata.rootElement.childElementList.remove(klvPacketTableElement)
            } else {
                val childList = arrayListOf<XmlData.Element>()
                klvPacketTable.essenceMarkList.forEach {
                    val child = XmlData.Element(this.nonRealTimeMetadata)
                    child.elementName = ELEMENT_KLV_PACKET
                    child.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)

                    child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_KEY, it.key))

                    child.addAttribute(
                            XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT, it.getFrameCountString()))

                    child.addAttribute(
                            XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE, it.lengthValue))

                    child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_STATUS, it.status))

                    childList.add(child)
                }
                // childElementList is replaced as a whole, so any children other than KlvPacket
                // are dropped as well.
                klvPacketTableElement.childElementList = childList
            }
        } else {
            // insert
            if (klvPacketTable.essenceMarkList.isEmpty()) {
                return
            }
            val childElementList = this.nonRealTimeMetadata.rootElement.childElementList
            val max = childElementList.size - 1

            // A new KlvPacketTable goes after the last date, TypicalUbit, KeyFrame or body UMID
            // table child, or first when none exist.
            var i = 0
            for (index in 0..max) {
                val child = childElementList[index]

                if (child.elementName == ELEMENT_CREATION_DATE ||
                        child.elementName == ELEMENT_LAST_UPDATE ||
                        child.elementName == ELEMENT_TYPICAL_UBIT ||
                        child.elementName == ELEMENT_KEY_FRAME ||
                        child.elementName == ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE ||
                        child.elementName == ELEMENT_BODY_UMID_WHO_CHANGE_TABLE) {
                    i = index + 1
                }
            }
            val table = XmlData.Element(this.nonRealTimeMetadata)
            table.elementName = ELEMENT_KLV_PACKET_TABLE
            table.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)

            val childList = arrayListOf<XmlData.Element>()
            klvPacketTable.essenceMarkList.forEach {
                val child = XmlData.Element(this.nonRealTimeMetadata)
                child.elementName = ELEMENT_KLV_PACKET
                child.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)

                child.addAttribute(
                        XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT, it.getFrameCountString()))

                child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_KEY, it.key))

                child.addAttribute(
                        XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE, it.lengthValue))

                child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_KLV_PACKET_TABLE_STATUS, it.status))

                childList.add(child)
            }

            table.childElementList = childList

            childElementList.add(i, table)
        }
    }

    /**
     * Throws IllegalArgumentException for a table with fewer than 2 entries, a first entry not at
     * frame 0, or a last entry whose status is not "end". The field is set even when the XML has
     * no LtcChangeTable element; in that case the XML and Duration stay unchanged.
     */
    fun updateLtcChangeTable(ltcChangeTable: LtcChangeTable) {
        if (ltcChangeTable.ltcChangeList.size < 2 || 0 != ltcChangeTable.ltcChangeList[0].frameCount ||
                "end" != ltcChangeTable.ltcChangeList[ltcChangeTable.ltcChangeList.size - 1].status) {
            throw IllegalArgumentException()
        }

        this.ltcChangeTable = ltcChangeTable

        val publicLtcChangeTable = this.ltcChangeTable

        val ltcChangeTableElement = this.nonRealTimeMetadata.rootElement.getElement(
                ELEMENT_LTC_CHANGE_TABLE) ?: return

        if (publicLtcChangeTable.ltcChangeList.isNotEmpty()) {
            val childList = arrayListOf<XmlData.Element>()
            publicLtcChangeTable.ltcChangeList.forEach {
                val child = XmlData.Element(this.nonRealTimeMetadata)
                child.elementName = ELEMENT_LTC_CHANGE
                child.elementNamespace = this.nonRealTimeMetadata.getNamespace(this.nameSpace)

                child.addAttribute(XmlData.Element.Attribute(
                        child, null, ATTRIBUTE_LTC_CHANGE_FRAME_COUNT, it.frameCount.toString()))

                child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_LTC_CHANGE_VALUE, it.value))

                child.addAttribute(XmlData.Element.Attribute(child, null, ATTRIBUTE_LTC_CHANGE_STATUS, it.status))

                childList.add(child)
            }

            ltcChangeTableElement.childElementList = childList

            // Duration is one past the last change frame: a last frameCount of 299 gives "300".
            this.dur = (publicLtcChangeTable.ltcChangeList[publicLtcChangeTable.ltcChangeList.size - 1].frameCount + 1).toString()

            this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_DURATION)?.setAttributeValue(ATTRIBUTE_COMMON_VALUE, this.dur)
        }
    }

    /**
     * Generates a new UMID from the current time, a random byte and uniqueId, and writes it to
     * TargetMaterial's umidRef attribute when that element exists.
     */
    fun updateUmidRef(uniqueId: Long) {
        this.umidRef = this.generateBasicUmid(uniqueId)

        this.nonRealTimeMetadata.rootElement.getElement(ELEMENT_TARGET_MATERIAL)?.setAttributeValue(ATTRIBUTE_TARGET_MATERIAL_UMID_REF, this.umidRef)
    }

    companion object {
        /**
         * Fixed 12-byte prefix copied to offsets 0 to 11 of every generated UMID.
         */
        private val UMID_UNIVERSAL_LABEL = arrayOf(0x06.toByte(), 0x0A.toByte(), 0x2B.toByte(), 0x34.toByte(), 0x01.toByte(), 0x01.toByte(), 0x01.toByte(), 0x05.toByte(), 0x01.toByte(), 0x01.toByte(), 0x0D.toByte(), 0x43.toByte())
        /**
         * Three zero bytes written at offsets 13 to 15.
         */
        private val UMID_INSTANCE_NO = arrayOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte())

        /**
         * Lowest namespace version that validateXml accepts.
         */
        private const val NON_REAL_TIME_METADATA_MIN_VERSION = 1.3

        /**
         * Namespace URIs must contain this text; whatever follows it is parsed as the version
         * number.
         */
        private const val NAMESPACE_URI_BASE = "urn:schemas-professionalDisc:nonRealTimeMeta:ver."
        private const val NAMESPACE_PREFIX_XML = "xml"
        private const val NAMESPACE_PREFIX_LIB = "lib"

        private const val ELEMENT_NON_REAL_TIME_META = "NonRealTimeMeta"
        private const val ELEMENT_TITLE = "Title"
        private const val ELEMENT_ALIAS = "Alias"
        private const val ELEMENT_CREATOR = "Creator"
        private const val ELEMENT_DESCRIPTION = "Description"
        private const val ELEMENT_CREATION_DATE = "CreationDate"
        private const val ELEMENT_LAST_UPDATE = "LastUpdate"
        private const val ELEMENT_TYPICAL_UBIT = "TypicalUbit"
        private const val ELEMENT_KEY_FRAME = "KeyFrame"
        private const val ELEMENT_BODY_UMID_BASIC_CHANGE = "BodyUmidBasicChange"
        private const val ELEMENT_BODY_UMID_BASIC_CHANGE_TABLE = "BodyUmidBasicChangeTable"
        private const val ELEMENT_BODY_UMID_WHEN_CHANGE = "BodyUmidWhenChange"
        private const val ELEMENT_BODY_UMID_WHEN_CHANGE_TABLE = "BodyUmidWhenChangeTable"
        private const val ELEMENT_BODY_UMID_WHERE_CHANGE = "BodyUmidWhereChange"
        private const val ELEMENT_BODY_UMID_WHERE_CHANGE_TABLE = "BodyUmidWhereChangeTable"
        private const val ELEMENT_BODY_UMID_WHO_CHANGE = "BodyUmidWhoChange"
        private const val ELEMENT_BODY_UMID_WHO_CHANGE_TABLE = "BodyUmidWhoChangeTable"
        private const val ELEMENT_KLV_PACKET_TABLE = "KlvPacketTable"
        private const val ELEMENT_KLV_PACKET = "KlvPacket"
        private const val ELEMENT_PLANNING_METADATA_REF = "PlanningMetadataRef"
        private const val ELEMENT_VIDEO_REC_PORT = "VideoRecPort"
        private const val ELEMENT_VIDEO_FORMAT = "VideoFormat"
        private const val ELEMENT_VIDEO_FRAME = "VideoFrame"
        private const val ELEMENT_VIDEO_LAYOUT = "VideoLayout"
        private const val ELEMENT_DURATION = "Duration"
        private const val ELEMENT_AUDIO_REC_PORT = "AudioRecPort"
        private const val ELEMENT_AUDIO_FORMAT = "AudioFormat"
        private const val ELEMENT_LTC_CHANGE_TABLE = "LtcChangeTable"
        private const val ELEMENT_LTC_CHANGE = "LtcChange"
        private const val ELEMENT_RELEVANT_FILES = "RelevantFiles"
        private const val ELEMENT_SUB_STREAM = "SubStream"

        private const val ELEMENT_TARGET_MATERIAL = "TargetMaterial"
        private const val ELEMENT_USER_DESCRIPTIVE_METADATA = "UserDescriptiveMetadata"
        private const val ELEMENT_DEVICE = "Device"
        private const val ELEMENT_RECORDING_MODE = "RecordingMode"
        private const val ELEMENT_CAMERA = "Camera"
        private const val ELEMENT_EXTEND_CONTENTS = "ExtendedContents"
        private const val ELEMENT_STEREOSCOPIC_3D = "Stereoscopic3D"
        private const val ELEMENT_PULL_DOWN_SETTING = "PullDownSetting"
        private const val ELEMENT_LENS = "Lens"
        private const val ELEMENT_ACQUISITION_RECORD = "AcquisitionRecord"
        private const val ELEMENT_ORIGINAL_MATERIAL = "OriginalMaterial"

        private const val ATTRIBUTE_NON_REAL_TIME_META_LAST_UPDATE = "lastUpdate"
        private const val ATTRIBUTE_TARGET_MATERIAL_STATUS = "status"
        private const val ATTRIBUTE_TARGET_MATERIAL_UMID_REF = "umidRef"
        private const val ATTRIBUTE_TITLE_US_ASCII = "usAscii"
        private const val ATTRIBUTE_ALIAS_LANG = "lang"
        private const val ATTRIBUTE_CREATOR_NAME = "name"
        private const val ATTRIBUTE_COMMON_VALUE = "value"
        private const val ATTRIBUTE_VIDEO_LAYOUT_NUM_OF_VERTICAL_LINE = "numOfVerticalLine"
        private const val ATTRIBUTE_VIDEO_LAYOUT_PIXEL = "pixel"
        private const val ATTRIBUTE_VIDEO_FRAME_VIDEO_CODEC = "videoCodec"
        private const val ATTRIBUTE_VIDEO_FRAME_FORMAT_FPS = "formatFps"
        private const val ATTRIBUTE_AUDIO_SAMPLING_RATE = "samplingRate"
        private const val ATTRIBUTE_AUDIO_FORMAT_CODEC = "audioCodec"
        private const val ATTRIBUTE_KLV_PACKET_TABLE_LENGTH_VALUE = "lengthValue"
        private const val ATTRIBUTE_KLV_PACKET_TABLE_FRAME_COUNT = "frameCount"
        private const val ATTRIBUTE_KLV_PACKET_TABLE_KEY = "key"
        private const val ATTRIBUTE_KLV_PACKET_TABLE_STATUS = "status"
        private const val ATTRIBUTE_LTC_CHANGE_FRAME_COUNT = "frameCount"
        private const val ATTRIBUTE_LTC_CHANGE_VALUE = "value"
        private const val ATTRIBUTE_LTC_CHANGE_STATUS = "status"
        private const val ATTRIBUTE_LTC_CHANGE_TABLE_HALF_STEP = "halfStep"
        private const val ATTRIBUTE_LTC_CHANGE_TABLE_TC_FPS = "tcFps"

        private const val TAG = "NonRealTimeMetadata"

        /**
         * Total UMID bytes: 12 label + 1 length + 3 instance + 4 time + 3 day + 1 random + 8
         * uniqueId = 32.
         */
        private const val BASIC_UMID_SIZE = 32
        /**
         * Written at offset 12; the 19 bytes after it (3 + 4 + 3 + 1 + 8) fill the rest of the 32.
         */
        private const val BASIC_UMID_DATA_LENGTH = 19.toByte()
    }

    /**
     * Pair of audioCodec and samplingRate text taken from one AudioRecPort. As an inner class,
     * each instance holds a reference to its NonRealTimeMetadata.
     */
    inner class Audio internal constructor(
            val codec: String,
            val samplingRate: String
    )
}
