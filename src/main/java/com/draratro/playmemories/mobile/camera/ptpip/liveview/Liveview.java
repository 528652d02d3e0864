/*
 * Displays live-view frames. doDraw takes each frame on a producer thread, stores it as the
 * current bitmap under the view's lock and posts an invalidate. onDraw then scales that bitmap to
 * fit the view, rotates it by mDegree, mirrors it in selfie mode, overlays the grid and clears the
 * background around it. The on-screen image rectangle is kept in the mImage* fields, handed to the
 * AF frame drawer on the next frame and reported to listeners when it, the rotation or the selfie
 * mode changes. The view owns the current bitmap: replaced frames, frames arriving after detach
 * and the last frame at detach are recycled.
 */
package com.draratro.playmemories.mobile.camera.ptpip.liveview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.AfFrameDrawer;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.AfFrameUpdateRunnable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.EnumSelfie;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.LinkedList;

public class Liveview extends View {
	/**
	 * Current frame, owned by this view; it is read and replaced only while holding the view's
	 * monitor, and the previous frame is recycled when replaced.
	 */
	public Bitmap mBitmap;
	public AfFrameDrawer mAfFrameDrawer = null;
	public final GridlineDrawer mGridline = new GridlineDrawer(true);
	public EnumSelfie mSelfie = EnumSelfie.Off;
	/**
	 * Rotation in degrees applied in onDraw; 90 and 270 swap the bitmap's width and height when
	 * fitting it to the view.
	 */
	public int mDegree;

	/**
	 * Rectangle of the image as last drawn, in view pixels; doDraw hands these values to the AF
	 * frame drawer, and onDraw compares against them to decide whether to notify listeners.
	 */
	public float mImageLeft = 0;
	public float mImageTop = 0;
	public float mImageRight = 0;
	public float mImageBottom = 0;

	/**
	 * Notified from onDraw, so on the UI thread; cleared on detach, so listeners must be added
	 * again after reattaching.
	 */
	public LinkedList<IImagePositionChangedListener> mListeners = new LinkedList<IImagePositionChangedListener>();

	public Liveview(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Liveview(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}



	public final void doDraw(final LiveViewDataset liveviewDataset, final int rotation) {
		final Bitmap origin = liveviewDataset.mLiveViewImage;
		if (!Assertions2.isFalse(this.mIsDetached)) {
			origin.recycle();
			return;
		}

		// The check reads the rotation stored by the previous call, before this frame's rotation
		// is recorded below.
		if ((this.mDegree == 0.0f) || (this.mDegree == 90.0f) || (this.mDegree == 180.0f) || (this.mDegree == 270.0f)) {
			// The flag makes the next draw notify listeners even if the rectangle is
			// unchanged.
			synchronized (this) {
				if (this.mDegree != rotation) {
					this.mIsDegreeChanged = true;
					this.mDegree = rotation;
				}
			}

			// The rectangle from the latest onDraw is copied into locals, so the UI-thread
			// runnable gets the values as they were at this point rather than reading the fields
			// later.
			if (this.mAfFrameDrawer != null) {

				final float left = this.mImageLeft;
				final float top = this.mImageTop;
				final float right = this.mImageRight;
				final float bottom = this.mImageBottom;
				final int degree = this.mDegree;
				final boolean isSelfieMode = EnumSelfie.On.equals(this.mSelfie);

				if (liveviewDataset.mLiveViewImage == null) {
					Assertions2.shouldNeverReachHere();
				}
				else {
					ThreadUtil.runOnUiThread(new AfFrameUpdateRunnable(this.mAfFrameDrawer, left, top,
							right, bottom, degree, isSelfieMode, liveviewDataset));
				}
			}

			synchronized (this) {
				// Checked again under the lock because the view may have detached since the first
				// check; a frame stored after detach would never be recycled by
				// onDetachedFromWindow.
				if (this.mIsDetached) {
					origin.recycle();
					return;
				}
				// onDraw holds the same lock while drawing, so it never draws a bitmap while this
				// block is recycling it.
				if (this.mBitmap != null) {
					this.mBitmap.recycle();
				}
				this.mBitmap = origin;
			}
			// invalidate must run on the UI thread, so it is posted; onDraw then draws whatever
			// frame is current at that moment, which may be a newer one.
			com.draratro.playmemories.mobile.common.ThreadUtil.postToUiThread(new Runnable() {
				@Override
				public final void run() {
					Liveview.this.invalidate();
				}
			});
		}
	}

	public EnumSelfie getSelfie() {
		return this.mSelfie;
	}

	public boolean mIsDetached;

	public boolean mIsDegreeChanged = false;
	public boolean mIsSelfieChanged = false;
	public int mWidth;
	public int mHeight;
	public final Paint mPaint = new Paint();

	@Override
	public final synchronized boolean isAttachedToWindow() {
		return !this.mIsDetached;
	}

	@Override
	public final synchronized void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.mIsDetached = false;
	}

	@Override
	public final synchronized void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Runs under the view's lock, so a concurrent doDraw either stored its frame before this
		// point, and it is recycled here, or sees the flag afterwards and recycles the frame
		// itself.
		if (this.mBitmap != null) {
			this.mBitmap.recycle();
			this.mBitmap = null;
		}
		if (this.mListeners != null) {
			this.mListeners.clear();
		}
		this.mIsDetached = true;
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		synchronized (this) {
			LogUtils.showLog("liveView onDraw");
			synchronized (this) {
				if ((this.mBitmap == null) || !Assertions2.isFalse(this.mBitmap.isRecycled())) {
					return;
				}
				else {
					super.onDraw(canvas);

					final float width, height;
					// A quarter turn swaps the footprint on screen, so width and height here are
					// the rotated image's size.
					if ((this.mDegree == 90.0f) || (this.mDegree == 270.0f)) {
						height = this.mBitmap.getWidth();
						width = this.mBitmap.getHeight();
					}
					else {
						height = this.mBitmap.getHeight();
						width = this.mBitmap.getWidth();
					}
					// Fit the image inside the view while keeping its aspect ratio
					float scaleHeight = this.mHeight / height;
					final float scaleWidth = this.mWidth / width;
					// Example: a 1080x1920 view and a 640x480 frame at 0 degrees give scaleHeight
					// 4 and scaleWidth 1.6875; the smaller value, 1.6875, is kept, so the image is
					// drawn at 1080x810.
					if (scaleWidth < scaleHeight) {
						scaleHeight = scaleWidth;
					}

					final float left;
					final float right;
					{
						// Here h is the scaled width; in the example left is 0 and right 1080, and
						// below top is (1920 - 810) / 2 = 555 and bottom is 1365.
						final float h = width * scaleHeight;
						left = (this.mWidth - h) / 2.0f;
						right = h + left;
					}
					final float top;
					final float bottom;
					{
						final float h = height * scaleHeight;
						top = (this.mHeight - h) / 2.0f;
						bottom = h + top;
					}
					final float translateY;
					// Canvas.rotate turns clockwise about the translated origin, so the bitmap's
					// top-left corner is moved to the corner where it lands: top-left for 0,
					// top-right for 90, bottom-right for 180 and bottom-left for 270; the x
					// coordinate is chosen in the translate below.
					if (this.mDegree == 0) {
						translateY = top;
					}
					else {
						// For 90 degrees two extra passes run before the final one. Each pass
						// begins by clearing the canvas, so only the final pass's pixels remain.
						// The first pass notifies listeners, and the second records the rectangle
						// and clears the change flags.
						if (this.mDegree == 90.0f) {
							if (this.mDegree != 0) {
								float shiftX = (this.mDegree == 90.0f) ? this.mBitmap.getWidth() :
										(this.mDegree == 180.0f) ? this.mBitmap.getWidth() :
												0;
								shiftX *= -1.0f;

								canvas.save();
								// 设置预览为镜像
								if (this.getSelfie() == EnumSelfie.On) {
									// 镜像图像
									canvas.scale(-1.0f, 1.0f, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
								}

								canvas.drawColor(Color.parseColor("#000000"), PorterDuff.Mode.CLEAR);
								canvas.scale(scaleHeight, scaleHeight);
								canvas.translate(right / scaleHeight, bottom / scaleHeight);
								canvas.rotate(this.mDegree);
								canvas.drawBitmap(this.mBitmap, shiftX, 0, this.mPaint);

								// Listeners are told only when the rectangle, rotation or selfie
								// mode changed, on the UI thread.
								if ((this.mImageLeft != left) ||
										(this.mImageTop != top) ||
										(this.mImageRight != (left + width * scaleHeight)) ||
										(this.mImageBottom != (top + height * scaleHeight)) ||
										this.mIsDegreeChanged ||
										this.mIsSelfieChanged) {
									this.mImageLeft = left;
									this.mImageTop = top;
									this.mImageRight = left + width * scaleHeight;
									this.mImageBottom = top + height * scaleHeight;

									this.mIsDegreeChanged = false;
									this.mIsSelfieChanged = false;
									if (this.mListeners != null) {
										for (final IImagePositionChangedListener listener : this.mListeners) {
											listener.onChanged(this.mImageLeft, this.mImageTop, this.mImageRight, this.mImageBottom,
													this.mDegree, this.getSelfie() == EnumSelfie.On);
										}
									}
								}

								if (this.mGridline != null) {
									this.mGridline.draw(canvas, this.mPaint, shiftX, shiftX + this.mBitmap.getWidth(), this.mBitmap.getHeight() + 0.0f, this.mBitmap, this.mDegree, scaleHeight);
								}
								canvas.restore();
							}

							canvas.save();

							this.getSelfie();

							canvas.drawColor(Color.parseColor("#000000"), PorterDuff.Mode.CLEAR);
							canvas.scale(scaleHeight, scaleHeight);
							canvas.translate(right / scaleHeight, bottom / scaleHeight);
							canvas.rotate(this.mDegree);
							canvas.drawBitmap(this.mBitmap, 0, 0, this.mPaint);

							// This pass records the rectangle and clears the change flags without
							// notifying listeners.
							this.mImageLeft = left;
							this.mImageTop = top;
							this.mImageRight = left + width * scaleHeight;
							this.mImageBottom = top + height * scaleHeight;
							this.mIsDegreeChanged = false;
							this.mIsSelfieChanged = false;

							canvas.restore();
						}
						translateY = (this.mDegree == 90.0f) ? top : bottom;
					}

					canvas.save();

					// The mirror is applied before scaling and rotation, so it flips the finished
					// picture about the canvas centre in screen space.
					if (this.getSelfie() == EnumSelfie.On) {
						canvas.scale(-1.0f, 1.0f, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
					}

					// Under PorterDuff.Mode.CLEAR the colour is ignored and the whole clip becomes
					// transparent, which also empties the bars beside the fitted image.
					canvas.drawColor(Color.parseColor("#000000"), PorterDuff.Mode.CLEAR);
					canvas.scale(scaleHeight, scaleHeight);
					// Translate values are divided by the scale because they are applied after
					// canvas.scale; in the example, left 0 and top 555 become 0 and about 328.9 in
					// scaled units.
					canvas.translate((((this.mDegree == 90.0f) || (this.mDegree == 180.0f)) ? right : left) / scaleHeight, translateY / scaleHeight);
					canvas.rotate(this.mDegree);
					canvas.drawBitmap(this.mBitmap, 0, 0, this.mPaint);
					if (this.mGridline != null) {
						// The grid receives the bitmap's own bounds in the already scaled, rotated
						// and mirrored space, so it follows the image on screen.
						this.mGridline.draw(canvas, this.mPaint, 0.0f, this.mBitmap.getWidth() + 0.0f, this.mBitmap.getHeight() + 0.0f, this.mBitmap, this.mDegree, scaleHeight);
					}

					// For 90 degrees this test finds nothing changed, because the second pass
					// above already stored the same values and cleared the flags.
					if ((this.mImageLeft != left) ||
							(this.mImageTop != top) ||
							(this.mImageRight != (left + width * scaleHeight)) ||
							(this.mImageBottom != (top + height * scaleHeight)) ||
							this.mIsDegreeChanged ||
							this.mIsSelfieChanged) {
						this.mImageLeft = left;
						this.mImageTop = top;
						this.mImageRight = left + width * scaleHeight;
						this.mImageBottom = top + height * scaleHeight;
						this.mIsDegreeChanged = false;
						this.mIsSelfieChanged = false;
						if (this.mListeners != null) {
							for (final IImagePositionChangedListener listener : this.mListeners) {
								listener.onChanged(this.mImageLeft, this.mImageTop, this.mImageRight, this.mImageBottom,
										this.mDegree, this.getSelfie() == EnumSelfie.On);
							}
						}
					}

					canvas.restore();
				}
			}


		}
	}

	@Override
	public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		this.mWidth = w;
		this.mHeight = h;
	}

	public void setPositionChangedListener(final IImagePositionChangedListener listener) {
		// Adds without a duplicate check, so a listener added twice is called twice for each
		// change.
		this.mListeners.add(listener);
	}

	public void setSelfie(final EnumSelfie mode) {
		// The flag makes the next onDraw notify listeners even if the rectangle is unchanged;
		// setting the current mode again does nothing.
		if (this.mSelfie != mode) {
			this.mIsSelfieChanged = true;
			this.mSelfie = mode;
		}
	}

	/**
	 * Receives the image rectangle in view pixels, the rotation in degrees and whether the picture
	 * is mirrored for selfie mode.
	 */
	public interface IImagePositionChangedListener {
		abstract public void onChanged(float left, float top, float right, float bottom, int degree, boolean isMirrored);
	}

}
