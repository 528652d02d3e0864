/*
 * Passes state to TransportManager through its static fields: cacheFileFd while the cache is
 * built, and srcVideoClip, dstFileFd, dstFileUri and progressListener during a trim. cacheFileFd
 * and the three destination fields are reset in finally blocks. Box parses the cached moov into a
 * tree, which Movie and Track expand into per-sample sizes, file offsets, start times and
 * durations. A trim picks one sample range per track, rebuilds moov with tables pointing into a
 * single mdat, and has TransportManager copy the source byte span after it. getRemoteVideoInfo and
 * trimRemoteVideo find nothing until createMetadataCache has written the cache file.
 */
package jp.co.draratro.playmemoriesmobile.library

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import jp.co.draratro.playmemoriesmobile.library.common.models.NonRealTimeMetadata
import jp.co.draratro.playmemoriesmobile.library.common.utilities.NrtMetadataEditor
import jp.co.draratro.playmemoriesmobile.library.common.utilities.XmlParser

/**
 * Cuts short movies out of an MP4 that lies on the camera, read in ranges through an IVideoClip.
 * createMetadataCache copies every box but mdat's payload into a local file at the same offsets;
 * getRemoteVideoInfo reads the movie's length, its sync-sample interval and the shot marks of its
 * non-real-time metadata from that copy; trimRemoteVideo writes the part of the movie around a
 * time into a new MP4 at a Uri, fetching only the media bytes that part needs.
 */
class MP4MovieManager(private val context: Context) {
    /**
     * One cache file serves every call on this manager, and readCachedMovie reads whatever it
     * currently holds.
     */
    private val cacheFile = File(context.cacheDir, "mp4_metadata_cache")

    @Volatile
    private var trimCancelled = false

    fun deleteMetadataCache() {
        cacheFile.delete()
    }

    fun createMetadataCache(videoClip: IVideoClip): Boolean {
        return try {
            ParcelFileDescriptor.open(cacheFile, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE).use {
                // fetchMetaData reaches the cache through this raw descriptor, which stays valid
                // only while use keeps it open. For that reason the finally block sets it back to
                // -1.
                TransportManager.cacheFileFd = it.fd
                TransportManager.fetchMetaData(videoClip) == TransportManager.SUCCESS
            }
        } catch (e: Exception) {
            false
        } finally {
            TransportManager.cacheFileFd = -1
        }
    }

    /**
     * The movie's duration and the time between its first two sync samples, in milliseconds, with
     * the shot marks of its metadata. Without a readable cache all are 0 and the list is empty.
     */
    fun getRemoteVideoInfo(videoClip: IVideoClip): VideoInfo {
        val movie = readCachedMovie() ?: return VideoInfo(0, 0)
        val video = movie.tracks.firstOrNull { it.handler == "vide" }
        var syncSampleTime = 0
        if (video != null) {
            // Without stss every sample is a sync sample, so a full 1-based list of all samples is
            // built.
            val sync = video.syncSamples ?: IntArray(video.sampleCount) { it + 1 }
            // sync holds 1-based sample numbers, so the second sync sample's start time is the
            // interval. For example, sync [1, 31] with times stepping by 1001 at timescale 30000
            // gives times[30] = 30030, which is 1001 ms. With a single sync sample, the track
            // duration is used instead.
            val next = if (sync.size > 1) video.times[sync[1] - 1] else video.duration
            syncSampleTime = (next * 1000 / video.timescale).toInt()
        }
        // Both values are converted from timescale units to milliseconds. For example, a duration
        // of 600600 at timescale 600 gives 1001000 ms.
        val info = VideoInfo(syncSampleTime, (movie.duration * 1000 / movie.timescale).toInt())
        // XML that is absent, unparsable or rejected by NonRealTimeMetadata returns info without
        // shot marks.
        val nrt = movie.nrtXml()?.let { XmlParser.readXml(it) }?.let {
            try {
                NonRealTimeMetadata(it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: return info
        // A frame rate missing from the metadata falls back to the video track's samples per
        // second. For example, 300 samples over 300300 units at timescale 30000 give about 29.97.
        var fps = nrt.parseFps(nrt.frameRate ?: "", 0.0)
        if (fps <= 0.0 && video != null && video.duration > 0) {
            fps = video.sampleCount * video.timescale.toDouble() / video.duration
        }
        if (fps <= 0.0) {
            return info
        }
        nrt.klvPacketTable?.essenceMarkList?.filter { it.isShotMark1() || it.isShotMark2() }?.forEach {
            // Marks are frame counts converted to milliseconds; for example, frame 60 at 29.97 fps
            // gives 2002 ms.
            info.shotMarkList.add(ShotMarkInfo((it.frameCount * 1000 / fps).toLong()))
        }
        return info
    }

    /**
     * Writes the movie from centerMillis - lengthMillis - startOffsetMillis to centerMillis +
     * lengthMillis + endOffsetMillis into dstUri, starting at the sync sample before that window.
     * Returns "FF4_RET_OK", or what went wrong.
     */
    fun trimRemoteVideo(uniqueId: String, videoClip: IVideoClip, dstUri: Uri, startOffsetMillis: Int, endOffsetMillis: Int,
                        centerMillis: Long, lengthMillis: Int, listener: ITransferProgressListener, objectHandle: Int): String {
        trimCancelled = false
        val movie = readCachedMovie() ?: return "FF4_RET_ERR_NO_METADATA"
        // For example, center 10000, length 2000 and offsets 500 and 500 give a window of 7500 to
        // 12500 ms. A negative start is clamped to 0.
        val fromMillis = maxOf(0L, centerMillis - lengthMillis - startOffsetMillis)
        val toMillis = centerMillis + lengthMillis + endOffsetMillis
        val video = movie.tracks.firstOrNull { it.handler == "vide" }
        // The cut begins at a sync sample, so the new movie starts with a whole picture.
        var fromSeconds = fromMillis / 1000.0
        var toSeconds = toMillis / 1000.0
        var videoFirst = 0
        var videoLast = -1
        if (video != null) {
            // sampleAt gives the zero-based sample at the start time. The next line moves it back
            // to the last sync sample at or before it, comparing 1-based stss numbers minus one.
            // For example, sync [1, 31, 61] and sample 40 give sample 30; with no earlier sync
            // sample the cut starts at sample 0.
            videoFirst = video.sampleAt(fromSeconds)
            video.syncSamples?.let { sync -> videoFirst = (sync.lastOrNull { it - 1 <= videoFirst } ?: 1) - 1 }
            // This is the last sample starting before the end time, counted from time 0.
            videoLast = video.select(0.0, toSeconds).let { if (it.isEmpty()) -1 else it.last }
            if (videoLast < videoFirst) {
                return "FF4_RET_ERR_OUT_OF_RANGE"
            }
            // The window is widened to whole video samples, from the chosen sync sample's start to
            // the end of the last sample. Every track, audio included, is then selected with these
            // seconds.
            fromSeconds = video.times[videoFirst].toDouble() / video.timescale
            toSeconds = (video.times[videoLast] + video.durations[videoLast]).toDouble() / video.timescale
        }
        // One range per track, in track order. A track with nothing in the window gets an empty
        // range and is left out of the byte span below.
        val selections = movie.tracks.map { it.select(fromSeconds, toSeconds) }
        // The span runs from the lowest first-sample offset of any track to the highest sample
        // end. Anything lying between those points in the source is copied too.
        val firstOffset = movie.tracks.indices.filter { selections[it].first <= selections[it].last }
            .minOfOrNull { movie.tracks[it].offsets[selections[it].first] } ?: return "FF4_RET_ERR_OUT_OF_RANGE"
        // endOffset is exclusive: it is the offset plus the size of the furthest kept sample.
        val endOffset = movie.tracks.indices.filter { selections[it].first <= selections[it].last }
            .maxOf { track -> selections[track].maxOf { movie.tracks[track].offsets[it] + movie.tracks[track].sizes[it] } }
        TransportManager.srcVideoClip = videoClip
        // updatedNrtXml uses video sample numbers as indices into the meta track, so the XML is
        // only rewritten when there is a video track.
        val xml = if (video != null) updatedNrtXml(movie, uniqueId, videoFirst, videoLast) else null

        // The new movie is ftyp, moov, then one mdat holding the source bytes the kept samples lie in.
        val ftyp = movie.ftyp ?: ByteArray(0)
        // moov is built twice because its chunk offsets depend on where the data starts. The first
        // pass only measures the size, which the shift cannot change because co64 entries have a
        // fixed width.
        val moovSize = movie.trimmedMoov(selections, 0, xml).size
        // 16 is the mdat header with a 64-bit size. For example, with ftyp 32 bytes and moov 4000
        // bytes, data starts at 4048 and each source offset o moves to o - firstOffset + 4048.
        val dataStart = ftyp.size.toLong() + moovSize + 16
        val moov = movie.trimmedMoov(selections, dataStart - firstOffset, xml)
        // A 32-bit size of 1 means the real size follows as 64 bits, which allows data past 4 GiB.
        // That size counts the 16-byte header plus the copied span.
        val header = ByteBuffer.allocate(16).putInt(1).put("mdat".toByteArray()).putLong(16 + endOffset - firstOffset).array()
        if (trimCancelled) {
            return "FF4_RET_ERR_CANCELLED"
        }
        return try {
            // The destination is opened "rw" so the header bytes can be written at position 0,
            // with the media bytes placed after them.
            context.contentResolver.openFileDescriptor(dstUri, "rw")?.use { pfd ->
                FileOutputStream(pfd.fileDescriptor).channel.write(ByteBuffer.wrap(ftyp + moov + header), 0)
                TransportManager.dstFileFd = pfd.fd
                TransportManager.dstFileUri = dstUri
                TransportManager.progressListener = listener
                // The end is passed inclusive, hence endOffset - 1. dataStart is where the first
                // fetched byte belongs in the destination.
                val result = TransportManager.fetchRangeData(firstOffset, endOffset - 1, dataStart)
                // A cancel during the copy overrides whatever result the fetch gave.
                if (trimCancelled) "FF4_RET_ERR_CANCELLED" else if (result == TransportManager.SUCCESS) "FF4_RET_OK" else result
            } ?: "FF4_RET_ERR_OPEN_DESTINATION"
        } catch (e: Exception) {
            e.toString()
        } finally {
            // Cleared on every exit, so TransportManager keeps neither the closed descriptor nor
            // this listener for the next call.
            TransportManager.dstFileFd = -1
            TransportManager.dstFileUri = null
            TransportManager.progressListener = null
        }
    }

    fun cancelTrimRemoteVideo() {
        trimCancelled = true
        // Besides setting the flag, this cancels the source clip stored by the last trim, if there
        // is one.
        TransportManager.srcVideoClip?.cancel()
    }

    /**
     * The metadata XML cut to the kept frames: its time code table gets the real-time time codes of
     * the first and last kept frames, its essence marks are moved to the new start. Null keeps it as
     * it is.
     */
    private fun updatedNrtXml(movie: Movie, uniqueId: String, firstFrame: Int, lastFrame: Int): ByteArray? {
        val xml = movie.nrtXml() ?: return null
        // The meta track needs a sample at the last kept frame, because its samples are indexed by
        // video frame numbers.
        val rtmd = movie.tracks.firstOrNull { it.handler == "meta" && lastFrame < it.sampleCount } ?: return null
        val startTc = ByteArray(16)
        val endTc = ByteArray(16)
        // 16 bytes of real-time metadata are fetched for each of the two frames. If either fetch
        // fails, no edited XML is produced.
        if (TransportManager.fetchRtMeta(rtmd.offsets[firstFrame], rtmd.sizes[firstFrame], startTc) != TransportManager.SUCCESS ||
            TransportManager.fetchRtMeta(rtmd.offsets[lastFrame], rtmd.sizes[lastFrame], endTc) != TransportManager.SUCCESS) {
            return null
        }
        return try {
            // uniqueId must be a decimal number; otherwise NumberFormatException, which is a
            // RuntimeException, also gives null.
            NrtMetadataEditor.uniqueId = uniqueId.toLong()
            NrtMetadataEditor.prepare(xml)
            NrtMetadataEditor.update(firstFrame, startTc, lastFrame, endTc)
            NrtMetadataEditor.byteArrayXml
        } catch (e: RuntimeException) {
            null
        } finally {
            // release runs whether or not the edit succeeded.
            NrtMetadataEditor.release()
        }
    }

    private fun readCachedMovie(): Movie? {
        if (!cacheFile.exists()) {
            return null
        }
        return try {
            RandomAccessFile(cacheFile, "r").use { file ->
                var ftyp: ByteArray? = null
                var position = 0L
                // Walks the top-level boxes by their sizes, seeking past each box it does not need
                // without reading it.
                while (position + 8 <= file.length()) {
                    file.seek(position)
                    var size = file.readInt().toLong() and 0xFFFFFFFFL
                    val type = ByteArray(4).also { file.readFully(it) }.let { String(it, Charsets.ISO_8859_1) }
                    var headerSize = 8
                    // A 32-bit size of 1 means a 64-bit size follows, and a size of 0 means the
                    // box runs to the end of the file.
                    if (size == 1L) {
                        size = file.readLong()
                        headerSize = 16
                    } else if (size == 0L) {
                        size = file.length() - position
                    }
                    // A size smaller than its own header would stop the walk from advancing, so
                    // the cache is treated as unreadable.
                    if (size < headerSize) {
                        return null
                    }
                    if (type == "ftyp" || type == "moov") {
                        val box = ByteArray(size.toInt()).also { file.seek(position); file.readFully(it) }
                        if (type == "ftyp") {
                            ftyp = box
                        } else {
                            // Parsing stops at the first moov and uses the ftyp seen before it, if
                            // there was one.
                            return Movie(ftyp, Box.parse(ByteBuffer.wrap(box)))
                        }
                    }
                    position += size
                }
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    /** One box: its type and payload, or, for a container, its children after the payload. */
    private class Box(val type: String, var payload: ByteArray, val children: MutableList<Box>?) {
        fun child(type: String): Box? = children?.firstOrNull { it.type == type }

        fun find(type: String): Box? = if (this.type == type) this else children?.firstNotNullOfOrNull { it.find(type) }

        /**
         * Re-encodes the box with a 32-bit size computed from its current payload and children, so
         * edited boxes get matching sizes.
         */
        fun bytes(): ByteArray {
            val body = ByteArrayOutputStream()
            body.write(payload)
            children?.forEach { body.write(it.bytes()) }
            return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size()).put(type.toByteArray(Charsets.ISO_8859_1))
                .put(body.toByteArray()).array()
        }

        /**
         * Children are copied deeply but payload arrays are shared. Edits therefore replace a
         * payload rather than write into it.
         */
        fun copy(): Box = Box(type, payload, children?.map { it.copy() }?.toMutableList())

        companion object {
            // Only these types are descended into. Any other box, stsd included, is kept as one
            // raw payload.
            private val CONTAINERS = setOf("moov", "trak", "mdia", "minf", "stbl", "edts", "dinf", "udta", "meta")

            fun parse(buffer: ByteBuffer): Box {
                val start = buffer.position()
                var size = buffer.int.toLong() and 0xFFFFFFFFL
                val type = ByteArray(4).also { buffer.get(it) }.let { String(it, Charsets.ISO_8859_1) }
                if (size == 1L) {
                    size = buffer.long
                } else if (size == 0L) {
                    size = (buffer.limit() - start).toLong()
                }
                val end = start + size.toInt()
                if (type !in CONTAINERS) {
                    // Everything between the header and the box end becomes the payload, including
                    // any version and flags field.
                    val payload = ByteArray(end - buffer.position()).also { buffer.get(it) }
                    return Box(type, payload, null)
                }
                // An ISO meta box starts with version and flags; a QuickTime one goes straight to hdlr.
                val prefix = if (type == "meta" && end - buffer.position() >= 8 &&
                    String(buffer.array(), buffer.position() + 4, 4, Charsets.ISO_8859_1) != "hdlr") 4 else 0
                val payload = ByteArray(prefix).also { buffer.get(it) }
                val children = mutableListOf<Box>()
                // A trailing gap too short for a box header is skipped by the position reset
                // below.
                while (buffer.position() + 8 <= end) {
                    children.add(parse(buffer))
                }
                buffer.position(end)
                return Box(type, payload, children)
            }
        }
    }

    /** The sample tables of one track, sample by sample. */
    private class Track(val trak: Box) {
        val handler: String
        val timescale: Long
        val sizes: LongArray
        val offsets: LongArray
        val times: LongArray
        val durations: LongArray
        val syncSamples: IntArray?
        val sampleCount: Int
        val duration: Long
        private val compositionOffsets: IntArray?
        private val sampleDescriptionIndex: Int

        init {
            val mdia = trak.child("mdia")!!
            // The hdlr payload holds 4 bytes of version and flags, 4 pre-defined bytes, then the
            // handler type such as vide or meta.
            handler = String(mdia.child("hdlr")!!.payload, 8, 4, Charsets.ISO_8859_1)
            val mdhd = ByteBuffer.wrap(mdia.child("mdhd")!!.payload)
            // mdhd version 1 uses 64-bit times, which moves the timescale from byte 12 to byte 20.
            timescale = (if (mdhd.get(0).toInt() == 1) mdhd.getInt(20) else mdhd.getInt(12)).toLong() and 0xFFFFFFFFL
            val stbl = mdia.child("minf")!!.child("stbl")!!
            val stsz = ByteBuffer.wrap(stbl.child("stsz")!!.payload)
            val fixedSize = stsz.getInt(4).toLong() and 0xFFFFFFFFL
            sampleCount = stsz.getInt(8)
            // A non-zero fixed size in stsz means every sample has that size and no size table
            // follows.
            sizes = LongArray(sampleCount) { if (fixedSize != 0L) fixedSize else stsz.getInt(12 + 4 * it).toLong() and 0xFFFFFFFFL }
            durations = LongArray(sampleCount)
            times = LongArray(sampleCount)
            val stts = ByteBuffer.wrap(stbl.child("stts")!!.payload)
            var sample = 0
            var time = 0L
            // stts is run-length coded as pairs of count and duration. For example, (2, 1001) and
            // (1, 500) give times 0, 1001, 2002 and durations 1001, 1001, 500. Samples past
            // sampleCount are ignored.
            for (entry in 0 until stts.getInt(4)) {
                repeat(stts.getInt(8 + 8 * entry)) {
                    if (sample < sampleCount) {
                        times[sample] = time
                        durations[sample] = stts.getInt(12 + 8 * entry).toLong() and 0xFFFFFFFFL
                        time += durations[sample++]
                    }
                }
            }
            duration = time
            // stss lists the 1-based numbers of the sync samples.
            syncSamples = stbl.child("stss")?.let { box -> ByteBuffer.wrap(box.payload).let { b -> IntArray(b.getInt(4)) { b.getInt(8 + 4 * it) } } }
            // ctts runs are expanded to one composition offset per sample.
            compositionOffsets = stbl.child("ctts")?.let { box ->
                val b = ByteBuffer.wrap(box.payload)
                val list = IntArray(sampleCount)
                var index = 0
                for (entry in 0 until b.getInt(4)) {
                    repeat(b.getInt(8 + 8 * entry)) { if (index < sampleCount) list[index++] = b.getInt(12 + 8 * entry) }
                }
                list
            }
            val chunkOffsets = stbl.child("stco")?.let { box -> ByteBuffer.wrap(box.payload).let { b -> LongArray(b.getInt(4)) { b.getInt(8 + 4 * it).toLong() and 0xFFFFFFFFL } } }
                ?: ByteBuffer.wrap(stbl.child("co64")!!.payload).let { b -> LongArray(b.getInt(4)) { b.getLong(8 + 8 * it) } }
            val stsc = ByteBuffer.wrap(stbl.child("stsc")!!.payload)
            val stscEntries = stsc.getInt(4)
            // Only the first stsc entry's description index is kept, and the trimmed track uses it
            // for every chunk.
            sampleDescriptionIndex = if (stscEntries > 0) stsc.getInt(16) else 1
            offsets = LongArray(sampleCount)
            sample = 0
            // Each stsc run covers chunks up to the next run's first chunk; these are 1-based in
            // the file and made 0-based here. Within a chunk, samples follow each other, so an
            // offset is the chunk offset plus the sizes before it. For example, a chunk at 5000
            // with sizes 100 and 200 gives offsets 5000 and 5100.
            for (entry in 0 until stscEntries) {
                val firstChunk = stsc.getInt(8 + 12 * entry) - 1
                val lastChunk = if (entry + 1 < stscEntries) stsc.getInt(8 + 12 * (entry + 1)) - 1 else chunkOffsets.size
                val perChunk = stsc.getInt(12 + 12 * entry)
                for (chunk in firstChunk until lastChunk) {
                    var offset = chunkOffsets[chunk]
                    repeat(perChunk) {
                        if (sample < sampleCount) {
                            offsets[sample] = offset
                            offset += sizes[sample++]
                        }
                    }
                }
            }
        }

        /** The index of the sample playing at the given time; sampleCount past the end. */
        fun sampleAt(seconds: Double): Int {
            val time = (seconds * timescale).toLong()
            val index = times.indexOfFirst { it > time }
            // The first sample starting after the time is found, and the one before it is playing.
            // For example, times 0, 1001, 2002 and time 1500 give index 2, so sample 1. With no
            // later start, the result is the last sample, or sampleCount at or past the duration.
            return if (index < 0) (if (time < duration) sampleCount - 1 else sampleCount) else maxOf(0, index - 1)
        }

        /** The samples that start within [from, to). */
        fun select(fromSeconds: Double, toSeconds: Double): IntRange {
            val from = (fromSeconds * timescale).toLong()
            val to = (toSeconds * timescale).toLong()
            // The range is empty when no sample starts in the window.
            val first = times.indexOfFirst { it >= from }
            val last = times.indexOfLast { it < to }
            return if (first < 0 || last < first) IntRange.EMPTY else first..last
        }

        /** A copy of the trak holding only the selected samples, their data moved by shift bytes. */
        fun trimmed(range: IntRange, shift: Long, movieTimescale: Long): Box {
            val copy = trak.copy()
            // edts is dropped, so the trimmed track has no edit list.
            copy.children!!.removeAll { it.type == "edts" }
            val mdia = copy.child("mdia")!!
            val stbl = mdia.child("minf")!!.child("stbl")!!
            val kept = range.toList()
            // The new duration is the sum of the kept samples' durations. It is written to mdhd in
            // track units and to tkhd in movie units.
            val trackDuration = kept.sumOf { durations[it] }
            setDuration(mdia.child("mdhd")!!, 16, 24, trackDuration)
            setDuration(copy.child("tkhd")!!, 20, 28, trackDuration * movieTimescale / timescale)
            val tables = mutableListOf(stbl.child("stsd")!!)
            val stts = mutableListOf<Pair<Int, Long>>()
            // stts is rebuilt by merging neighbouring kept samples that have equal durations into
            // one run.
            kept.forEach { if (stts.isNotEmpty() && stts.last().second == durations[it]) stts[stts.size - 1] = Pair(stts.last().first + 1, durations[it]) else stts.add(Pair(1, durations[it])) }
            tables.add(table("stts", stts.size, 8) { b, i -> b.putInt(stts[i].first).putInt(stts[i].second.toInt()) })
            syncSamples?.let { sync ->
                val keptSync = sync.filter { it - 1 in range }.map { it - range.first }
                tables.add(table("stss", keptSync.size, 4) { b, i -> b.putInt(keptSync[i]) })
            }
            compositionOffsets?.let { ctts ->
                val version = stbl.child("ctts")!!.payload[0].toInt()
                // ctts is written with one entry per kept sample, each with a count of 1, under
                // the source box's version.
                tables.add(table("ctts", kept.size, 8, version) { b, i -> b.putInt(1).putInt(ctts[kept[i]]) })
            }
            tables.add(Box("stsz", ByteBuffer.allocate(12 + 4 * kept.size).putInt(0).putInt(0).putInt(kept.size)
                .also { b -> kept.forEach { b.putInt(sizes[it].toInt()) } }.array(), null))
            // Samples that follow each other in the source stay one chunk.
            val chunkStarts = kept.filterIndexed { i, it -> i == 0 || offsets[it] != offsets[it - 1] + sizes[it - 1] }
            // A chunk's sample count is the distance to the next chunk start, and the last chunk
            // ends at range.last. For example, kept samples 10..15 with a break before 13 give
            // starts 10 and 13 with counts 3 and 3.
            val chunkCounts = chunkStarts.indices.map { c -> (if (c + 1 < chunkStarts.size) chunkStarts[c + 1] else range.last + 1) - chunkStarts[c] }
            // stsc only gets an entry where the count per chunk changes; for example, counts 3, 3,
            // 2 give entries for chunks 1 and 3.
            val stsc = chunkCounts.indices.filter { it == 0 || chunkCounts[it] != chunkCounts[it - 1] }
            tables.add(table("stsc", stsc.size, 12) { b, i -> b.putInt(stsc[i] + 1).putInt(chunkCounts[stsc[i]]).putInt(sampleDescriptionIndex) })
            // Every trimmed track gets co64 whatever the source used, with each offset being the
            // source offset plus shift.
            tables.add(table("co64", chunkStarts.size, 8) { b, i -> b.putLong(offsets[chunkStarts[i]] + shift) })
            // Any other child of the source stbl is dropped; only the tables built above remain.
            stbl.children!!.clear()
            stbl.children.addAll(tables)
            return copy
        }

        private fun table(type: String, count: Int, entrySize: Int, version: Int = 0, put: (ByteBuffer, Int) -> Unit): Box {
            // A full-box header: the version in the top byte, flags 0, then the entry count.
            val buffer = ByteBuffer.allocate(8 + count * entrySize).putInt(version shl 24).putInt(count)
            for (i in 0 until count) {
                put(buffer, i)
            }
            return Box(type, buffer.array(), null)
        }
    }

    private class Movie(val ftyp: ByteArray?, val moov: Box) {
        /**
         * Tracks are kept in moov order, which the selections passed to trimmedMoov must follow.
         */
        val tracks = moov.children!!.filter { it.type == "trak" }.map { Track(it) }
        private val mvhd = moov.child("mvhd")!!
        val timescale: Long = ByteBuffer.wrap(mvhd.payload).let { (if (it.get(0).toInt() == 1) it.getInt(20) else it.getInt(12)).toLong() and 0xFFFFFFFFL }
        val duration: Long = ByteBuffer.wrap(mvhd.payload).let { if (it.get(0).toInt() == 1) it.getLong(24) else it.getInt(16).toLong() and 0xFFFFFFFFL }

        /** The non-real-time metadata XML of the movie's meta box, if it has one. */
        fun nrtXml(): String? = moov.find("xml ")?.payload?.let { String(it, 4, it.size - 4, Charsets.UTF_8).trimEnd('\u0000') }

        fun trimmedMoov(selections: List<IntRange>, shift: Long, xml: ByteArray?): ByteArray {
            // Working on a copy lets trimmedMoov be called twice on the same Movie with different
            // shifts.
            val copy = Box("moov", moov.payload, moov.children!!.map { it.copy() }.toMutableList())
            val trimmed = tracks.indices.map { tracks[it].trimmed(selections[it], shift, timescale) }
            var index = 0
            // trak boxes are replaced in order by their trimmed versions, while other children
            // such as mvhd keep their place.
            copy.children!!.replaceAll { if (it.type == "trak") trimmed[index++] else it }
            // The movie duration becomes the longest kept track span, converted to mvhd units.
            val longest = tracks.indices.maxOfOrNull { selections[it].sumOf { s -> tracks[it].durations[s] } * timescale / tracks[it].timescale } ?: 0L
            setDuration(copy.child("mvhd")!!, 16, 24, longest)
            if (xml != null) {
                // The first 4 bytes of the xml box (version and flags) are kept, and the new XML
                // follows them, matching how nrtXml reads it.
                copy.find("xml ")?.let { it.payload = it.payload.copyOf(4) + xml }
            }
            return copy.bytes()
        }
    }

    private companion object {
        /** Writes a duration at its place in a version 0 or version 1 header box. */
        fun setDuration(box: Box, offsetV0: Int, offsetV1: Int, value: Long) {
            // The payload is copied first because copy() shares payload arrays with the parsed
            // tree.
            val payload = box.payload.copyOf()
            if (payload[0].toInt() == 1) ByteBuffer.wrap(payload).putLong(offsetV1, value) else ByteBuffer.wrap(payload).putInt(offsetV0, value.toInt())
            box.payload = payload
        }
    }
}
