/*
 * Converts live-view frame coordinates, given as numerators over denominators, into pixel
 * rectangles inside mViewRect, and shows each rectangle as a plain View with a background drawable
 * in a layout looked up by id. getFrameRect reads mViewRect, mDegree and mIsMirrored, so these
 * must be set before it is called; AfFrameUpdateRunnable sets them at the start of each redraw.
 * Frame views are pooled: updateFrame reuses a view from mRecycledFrameViews when one exists,
 * otherwise creates one, and keeps it in mActiveFrameViews while it is attached to the layout.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.camera.playme.R
import com.gallenor.android.gms.internal.vision.Assertions2
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.Coordinate
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController

class AfFrameDrawer(activity: Activity, camera: BaseCamera) :
    AbstractController(activity, camera, EnumCameraGroup.All) {

    /**
     * Rotation in degrees; getFrameRect handles only 0, 90, 180 and 270, and updateFrame applies
     * the same value as each frame view's rotation.
     */
    var mDegree = 0
    var mIsMirrored = false
    val mAfFrameLayout: ViewGroup = mActivity.findViewById<View>(R.id.ad_small_id) as ViewGroup
    /**
     * Views attached to mAfFrameLayout; those in mRecycledFrameViews are detached and waiting for
     * reuse.
     */
    val mActiveFrameViews = ArrayList<View>()
    val mRecycledFrameViews = ArrayList<View>()
    /**
     * Pixel bounds that the coordinates are scaled into.
     */
    val mViewRect = Rect()

    fun getFrameRect(xDenominator: Int, yDenominator: Int, coordinate: Coordinate): Rect {
        val rect = Rect()

        // 90 and 270 take the axis-swapping branch and 0 and 180 fall through to the upright path;
        // any other angle asserts and returns an all-zero Rect.
        if (mDegree != 0 && mDegree != 180) {
            if (mDegree != 90 && mDegree != 180 && mDegree != 270) {
                Assertions2.shouldNeverReachHere()
                return rect
            }

            // Rotated views swap the x and y axes of the coordinate
            val reverse: Boolean
            val scaledY: Int
            // At 90 degrees the x numerator counts down from top; at 270 it counts up from bottom,
            // and mirroring decides whether the y numerator counts from left or from right.
            if (mDegree == 90) {
                reverse = !mIsMirrored
                scaledY = scaleWithOffset(
                    mViewRect.height(),
                    coordinate.mXNumerator,
                    xDenominator,
                    mViewRect.top
                )
            } else {
                reverse = mIsMirrored
                scaledY = mViewRect.bottom - mViewRect.height() * coordinate.mXNumerator / xDenominator
            }

            val scaledX = if (reverse) {
                mViewRect.right - mViewRect.width() * coordinate.mYNumerator / yDenominator
            } else {
                scaleWithOffset(
                    mViewRect.width(),
                    coordinate.mYNumerator,
                    yDenominator,
                    mViewRect.left
                )
            }

            // Because the axes are swapped, mWidth is scaled by the view height and mHeight by the
            // view width, each as a half-extent around the scaled centre.
            rect.left = scaledX - mViewRect.height() * coordinate.mWidth / xDenominator / 2

            rect.right = mViewRect.height() * coordinate.mWidth / xDenominator / 2 + scaledX

            rect.top = scaledY - mViewRect.width() * coordinate.mHeight / yDenominator / 2

            rect.bottom = mViewRect.width() * coordinate.mHeight / yDenominator / 2 + scaledY

            return rect
        }

        val reverse: Boolean
        val scaledY: Int
        // Example: view (0,0,1000,500), degree 0, not mirrored, denominators 1000, numerators 500,
        // size 100 gives centre (500,250) and Rect(450,225,550,275).
        if (mDegree == 0) {
            reverse = mIsMirrored
            scaledY = scaleWithOffset(
                mViewRect.height(),
                coordinate.mYNumerator,
                yDenominator,
                mViewRect.top
            )
        } else {
            reverse = !mIsMirrored
            scaledY = mViewRect.bottom - mViewRect.height() * coordinate.mYNumerator / yDenominator
        }

        val scaledX = if (reverse) {
            mViewRect.right - mViewRect.width() * coordinate.mXNumerator / xDenominator
        } else {
            scaleWithOffset(
                mViewRect.width(),
                coordinate.mXNumerator,
                xDenominator,
                mViewRect.left
            )
        }

        // Integer division truncates each half-extent, so odd sizes lose a pixel.
        rect.left = scaledX - mViewRect.width() * coordinate.mWidth / xDenominator / 2

        rect.right = mViewRect.width() * coordinate.mWidth / xDenominator / 2 + scaledX

        rect.top = scaledY - mViewRect.height() * coordinate.mHeight / yDenominator / 2

        rect.bottom = mViewRect.height() * coordinate.mHeight / yDenominator / 2 + scaledY

        return rect
    }

    /**
     * A null res draws nothing; a non-null res always attaches one more view.
     */
    fun updateFrame(rect: Rect, res: Int?) {
        if (res != null) {
            val view: View
            if (mRecycledFrameViews.isEmpty()) {
                view = View(mActivity)
                view.visibility = View.GONE
                mActiveFrameViews.add(view)
                // addView gives a new View default layout params, so layoutParams below is only
                // non-null because this call comes first.
                mAfFrameLayout.addView(view)
            } else {
                view = mRecycledFrameViews[0]
                // Kept hidden while it is resized, moved and restyled, then shown at the end.
                view.visibility = View.GONE
                mRecycledFrameViews.remove(view)
                mActiveFrameViews.add(view)
                mAfFrameLayout.addView(view)
            }
            view.layoutParams.width = (rect.right - rect.left)
            view.layoutParams.height = (rect.bottom - rect.top)
            view.x = rect.left.toFloat()
            view.y = rect.top.toFloat()
            view.setBackgroundResource(res)
            view.rotation = mDegree.toFloat()
            view.visibility = View.VISIBLE
        }
    }

    companion object {
        private fun scaleWithOffset(
            width: Int,
            size: Int,
            denominator: Int,
            offset: Int
        ): Int {
            // Multiplying before dividing keeps small fractions from truncating to zero; a zero
            // denominator throws ArithmeticException.
            return width * size / denominator + offset
        }
    }
}
