/*
 * Holds one live-view payload: either a JPEG in a fixed 100 KiB buffer with its size, or frame
 * information parsed into a map of FrameData keyed from 0. Downloaders fill it and the pool
 * recycles it, so parseFrameInfoData clears the map before each parse.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoAdditionalStatus;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoCategory;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoStatus;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;

import java.util.concurrent.ConcurrentHashMap;

public final class EeImage
{
	/**
	 * Unknown until a downloader copies a header's type in.
	 */
	public EnumPayloadType mPayloadType;
	public int mImageDataSize;
	public final byte[] mImageDataBuffer;
	public final ConcurrentHashMap<Integer, FrameData> mFrameDataSet;

	public EeImage() {
		mPayloadType = EnumPayloadType.Unknown;
		mImageDataSize = -1;
		// 102400 bytes; readJpegData rejects any payload larger than this.
		mImageDataBuffer = new byte[100 * 1024];
		mFrameDataSet = new ConcurrentHashMap<Integer, FrameData>();
	}

	public final void parseFrameInfoData(final int singleFrameInfoDataSize, final byte[] frameInfoData) {
		// Clearing first means an empty or rejected input leaves no entries, which fetch treats as
		// invalid frame information.
		mFrameDataSet.clear();

		if (frameInfoData.length == 0 || singleFrameInfoDataSize <= 0) {
			return;
		}

		int cursor = 0;
		int fs = 0;
		// The loop runs length / singleFrameInfoDataSize times, rounded down: 48 bytes with
		// entries of 16 gives i = 32, 16, 0, so three entries.
		for (int i = frameInfoData.length - singleFrameInfoDataSize; i >= 0; i -= singleFrameInfoDataSize) {
			// An entry needs 11 readable bytes from the cursor.
			if (cursor + 11 > frameInfoData.length) {
				break;
			}
			final FrameData frameData = new FrameData();
			cursor += 0;

			// Four big-endian 16-bit values give the frame rectangle.
			int l = ((frameInfoData[cursor++] << 8) & 0xFF00) + (frameInfoData[cursor++] & 0xFF);
			int t = ((frameInfoData[cursor++] << 8) & 0xFF00) + (frameInfoData[cursor++] & 0xFF);
			int r = ((frameInfoData[cursor++] << 8) & 0xFF00) + (frameInfoData[cursor++] & 0xFF);
			int b = ((frameInfoData[cursor++] << 8) & 0xFF00) + (frameInfoData[cursor++] & 0xFF);
			frameData.mRect.left = l;
			frameData.mRect.top = t;
			frameData.mRect.right = r;
			frameData.mRect.bottom = b;

			// Category, status and additional status are one signed byte each; values outside the
			// listed codes map to Unknown.
			final int categoryId = frameInfoData[cursor++];
			if (categoryId == 0) {
				frameData.mCategory = EnumFrameInfoCategory.Invalid;
			} else if (categoryId == 1) {
				frameData.mCategory = EnumFrameInfoCategory.Contrast;
			} else if (categoryId == 2) {
				frameData.mCategory = EnumFrameInfoCategory.PhaseDetection;
			} else if (categoryId == 3) {
				frameData.mCategory = EnumFrameInfoCategory.SurfacePhaseDetection;
			} else if (categoryId == 4) {
				frameData.mCategory = EnumFrameInfoCategory.Face;
			} else if (categoryId == 5) {
				frameData.mCategory = EnumFrameInfoCategory.Tracking;
			} else {
				frameData.mCategory = EnumFrameInfoCategory.Unknown;
			}

			final int statusId = frameInfoData[cursor++];
			if (statusId == 0) {
				frameData.mStatus = EnumFrameInfoStatus.Invalid;
			} else if (statusId == 1) {
				frameData.mStatus = EnumFrameInfoStatus.Normal;
			} else if (statusId == 2) {
				frameData.mStatus = EnumFrameInfoStatus.Main;
			} else if (statusId == 3) {
				frameData.mStatus = EnumFrameInfoStatus.Sub;
			} else if (statusId == 4) {
				frameData.mStatus = EnumFrameInfoStatus.Focused;
			} else if (statusId == 5) {
				frameData.mStatus = EnumFrameInfoStatus.Smile;
			} else if (statusId == 6) {
				frameData.mStatus = EnumFrameInfoStatus.Registered;
			} else if (statusId == 7) {
				frameData.mStatus = EnumFrameInfoStatus.Range;
			} else {
				frameData.mStatus = EnumFrameInfoStatus.Unknown;
			}

			final int additionalStatusId = frameInfoData[cursor++];
			if (additionalStatusId == 0) {
				frameData.mAdditionalStatus = EnumFrameInfoAdditionalStatus.Invalid;
			} else if (additionalStatusId == 1) {
				frameData.mAdditionalStatus = EnumFrameInfoAdditionalStatus.Selected;
			} else if (additionalStatusId == 2) {
				frameData.mAdditionalStatus = EnumFrameInfoAdditionalStatus.LargeFrame;
			} else {
				frameData.mAdditionalStatus = EnumFrameInfoAdditionalStatus.Unknown;
			}

			// Keys run 0, 1, 2 in entry order.
			mFrameDataSet.put(fs, frameData);

			// The cursor moves 16 bytes per entry, the 11 read plus 5 skipped, regardless of
			// singleFrameInfoDataSize.
			cursor += 5;
			fs++;
		}
	}
}
