/*
 * Redraws focus overlays for one live-view dataset by copying view bounds, rotation and mirroring
 * into the shared AfFrameDrawer, detaching every shown frame view into its pool, then walking the
 * AF, face and tracking frame lists. AF entries are only type-checked. Each face and tracking
 * entry becomes a rectangle via getFrameRect and a drawable chosen from its type and status, and
 * is then placed with updateFrame. Nothing in the lists is handled unless the header version is at
 * least 101. A missing list or an unexpected type or status calls
 * Assertions2.shouldNeverReachHere.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview

import android.view.View
import com.camera.playme.R
import com.gallenor.android.gms.internal.vision.Assertions2
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.af.EnumAfFrameType
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.face.EnumFaceFrameType
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.frame.tracking.TrackingFrameInformation
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.header.LiveViewCoordinateType
import java.util.Collections

/**
 * Holds one frame's geometry and dataset until run applies them to the drawer.
 */
class AfFrameUpdateRunnable(private val drawer: AfFrameDrawer, private val rectLeft: Float,
                            private val rectTop: Float, private val rectRight: Float,
                            private val rectBottom: Float,
                            private val degree: Int, private val isMirrored: Boolean, private val dataset: LiveViewDataset) : Runnable {

    /**
     * Any other AF type maps to 0, which the AF loop asserts on.
     */
    private fun afTypeToCase(type: EnumAfFrameType): Int {
        return when (type) {
            EnumAfFrameType.NormalAfFrame -> 1
            EnumAfFrameType.MultiTargetAfFrame -> 2
            EnumAfFrameType.SelectedFrame -> 3
            EnumAfFrameType.SpotAfFrame -> 4
            else -> 0
        }
    }

    /**
     * With no else branch, this when covers every EnumFaceFrameType constant; Unknown gives 0.
     */
    private fun faceTypeToCase(type: EnumFaceFrameType): Int {
        return when (type) {
            EnumFaceFrameType.Unknown -> 0
            EnumFaceFrameType.FirstAdultFace -> 1
            EnumFaceFrameType.SecondAdultFace -> 2
            EnumFaceFrameType.ThirdAdultFace -> 3
            EnumFaceFrameType.KidsFace -> 4
            EnumFaceFrameType.FirstAdultFacePregnant -> 5
            EnumFaceFrameType.SecondAdultFacePregnant -> 6
            EnumFaceFrameType.KidsFacePregnant -> 7
        }
    }

    // Maps a three-valued frame type or status to its case: -1 for null, else by ordinal
    private fun smallEnumCase(type: Enum<*>?): Int {
        // Ordinal 0 and ordinals above 2 both give 0; for example ordinal 2 gives 2, and null
        // gives -1, which pickResource rejects.
        return when (type?.ordinal) {
            null -> -1
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    /**
     * Status 1 selects the first drawable and 2 the second; 0, -1 or anything else asserts and
     * yields 0.
     */
    private fun pickResource(status: Int, black: Int, white: Int): Int {
        return when (status) {
            1 -> {
                black
            }
            2 -> {
                white
            }
            else -> {
                Assertions2.shouldNeverReachHere()
                0
            }
        }
    }

    override fun run() {
        // Floats are truncated toward zero; this state must be set before any getFrameRect call
        // below reads it.
        drawer.mViewRect.set(rectLeft.toInt(), rectTop.toInt(), rectRight.toInt(), rectBottom.toInt())

        drawer.mDegree = degree
        drawer.mIsMirrored = isMirrored

        // Views are only added to the pool here, because removing from mActiveFrameViews while
        // iterating it would throw ConcurrentModificationException.
        for (view in drawer.mActiveFrameViews) {
            view.visibility = View.GONE
            drawer.mAfFrameLayout.removeView(view)
            drawer.mRecycledFrameViews.add(view)
        }

        // Each active view was added to the pool once per occurrence, so this leaves
        // mActiveFrameViews empty.
        for (view in drawer.mRecycledFrameViews) {
            drawer.mActiveFrameViews.remove(view)
        }

        val header = dataset.headerInformation

        dataset.afFrame?.let {
            val afFrameInfoList = it.afFrameInformations
            // Reverses the dataset's list in place
            Collections.reverse(afFrameInfoList)
            for (af in afFrameInfoList) {
                // Below version 101, nothing is checked or drawn in any of the three sections.
                if (header.version >= 101) {
                    // AF frames are only validated here, not drawn
                    when (af.afFrameType?.let { type -> afTypeToCase(type) } ?: 0) {
                        1, 2, 3, 4 -> {
                        }
                        else -> {
                            Assertions2.shouldNeverReachHere()
                        }
                    }
                }
            }
        } ?: run {
            Assertions2.shouldNeverReachHere()
        }

        dataset.faceFrame?.let {
            val faceFrameInfoList = it.faceFrameInformations

            for (face in faceFrameInfoList) {
                if (header.version >= 101) {
                    val xDenominator = it.mXDenominator
                    val yDenominator = it.mYDenominator
                    val coordinate: Coordinate = face.coordinate
                    // Uses the face frame list's own denominators.
                    val rect = drawer.getFrameRect(xDenominator, yDenominator, coordinate)

                    // A null type counts as 0, the same as Unknown.
                    val drawerCase = face.faceFrameType?.let { type -> faceTypeToCase(type) }?:0
                    val gS = smallEnumCase(face.faceFrameStatus)

                    // Cases 5, 6 and 7 share drawables with 1, 2 and 4, and the status picks
                    // between each pair; a failed pick still passes 0 to updateFrame, which
                    // attaches a view that has no background.
                    val res: Int = when (drawerCase) {
                        1, 5 -> pickResource(gS, R.drawable.icon_eye, R.drawable.icon_eye_rim)
                        2, 6 -> pickResource( gS, R.drawable.icon_eye_rim_pose, R.drawable.icon_eye_rim)
                        3 -> pickResource(gS, R.drawable.icon_eye_insta, R.drawable.icon_eye_rim)
                        4, 7 -> pickResource(gS, R.drawable.icon_eye_pose, R.drawable.icon_eye_rim)
                        0 -> {Assertions2.shouldNeverReachHere()
                            0
                        }
                        else -> {Assertions2.shouldNeverReachHere()
                            0
                        }
                    }

                    drawer.updateFrame(rect, res)
                }
            }

        } ?: run {
            Assertions2.shouldNeverReachHere()
        }

        dataset.trackingFrame?.let {

            val trackerInfoList = it.trackingFrameInformations

            for (tracker in trackerInfoList) {
                // Shadows the loop variable so that a rebuilt frame replaces it for the rest of
                // this iteration.
                var tracker = tracker
                if (header.version >= 101) {
                    // Offsets and enlarges the frame unless the header carries live view coordinates
                    if (header.version < 102 ||
                            header.coordinateType != LiveViewCoordinateType.CoordinatesOfLiveView) {
                        val trackingFrameType = tracker.trackingFrameType
                        val frameStatus = tracker.frameStatus
                        val drawerPriority = tracker.priority
                        val origCoordinate = tracker.coordinate
                        tracker = TrackingFrameInformation(trackingFrameType, frameStatus,
                                drawerPriority, Coordinate(origCoordinate.mXNumerator + 1024,
                                origCoordinate.mYNumerator + 1024, origCoordinate.mHeight + 1024 * 4,
                                origCoordinate.mWidth + 1024 * 14))
                    }

                    val xDenominator = it.mXDenominator
                    val yDenominator = it.mYDenominator
                    val trackCoordinate: Coordinate = tracker.coordinate
                    val rect = drawer.getFrameRect(xDenominator, yDenominator, trackCoordinate)

                    val trackingFrameType = tracker.trackingFrameType
                    val drawerCase = smallEnumCase(trackingFrameType)
                    val drawerFrameStatus = smallEnumCase(tracker.frameStatus)

                    // Only type cases 1 and 2 draw a frame; 0 and -1 assert.
                    when(drawerCase){
                        1 -> drawer.updateFrame(rect, pickResource(drawerFrameStatus,
                            R.drawable.icon_track_black, R.drawable.icon_track_white))
                        2 -> drawer.updateFrame(rect, pickResource(drawerFrameStatus,
                            R.drawable.icon_tracking_white, R.drawable.icon_track_white))
                        0 -> {
                            Assertions2.shouldNeverReachHere()}
                        else -> {Assertions2.shouldNeverReachHere()}

                    }
                    drawer.updateFrame(rect,0)
                }
            }
        } ?: run {
            // Reached only when the dataset has no tracking frame list.
            Assertions2.shouldNeverReachHere()
        }
    }

}
