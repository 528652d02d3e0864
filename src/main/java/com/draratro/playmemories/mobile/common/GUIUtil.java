package com.draratro.playmemories.mobile.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.bralevio.sonyinput.R;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.utils.LazyUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stateless UI helpers; every member is static.
 */
public final class GUIUtil {
    /**
     * Returning true consumes every touch, so a view given this listener swallows touches instead
     * of letting them reach anything beneath it.
     */
    public static final View.OnTouchListener DO_NOTHING_TOUCH_LISTENER = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(final View view, final MotionEvent motionEvent) {
            return true;
        }
    };
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance. Locale.US keeps
     * the digits ASCII whatever the device locale.
     */
    private static final ThreadLocal<SimpleDateFormat> SDF_YMD = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    };

    /**
     * Holds fully opaque for 3000 ms, then fades out over 250 ms, so the view is gone about 3.25 s
     * after start. Fill-after keeps it invisible once the animation ends.
     */
    public static AlphaAnimation createAutomaticallyDismissAnimation() {
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setStartOffset(3000L);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setDuration(250L);
        alphaAnimation.setRepeatMode(1);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    /**
     * An empty array gives null. When rotate is true the bitmap is rotated by its EXIF
     * orientation, and the first decoded bitmap may be recycled, so only the returned one is valid.
     */
    public static Bitmap decodeBitmap(final byte[] array, final boolean rotate) {
        if (array.length == 0) {
            return null;
        }
        // Undecodable bytes give null here, and rotateBitmap passes null through, so the caller
        // then gets null.
        Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
        if (rotate) {
            try {
                final ByteArrayInputStream inputStream = new ByteArrayInputStream(array);
                // A missing tag defaults to 1, which means no rotation.
                final int orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
                // Map the EXIF orientation value to a clockwise rotation in degrees.
                int rotation = 0;
                // Only 3, 6 and 8 are pure rotations. Every other value, including the mirrored
                // ones, gives 0 and leaves the bitmap as decoded.
                if (orientation == 3) {
                    rotation = 180;
                } else if (orientation == 6) {
                    rotation = 90;
                } else if (orientation == 8) {
                    rotation = 270;
                }
                bitmap = rotateBitmap(bitmap, rotation);
                inputStream.close();
            }
            catch (IOException ex) {
                // On IOException the decoded but unrotated bitmap is returned.
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
        return bitmap;
    }

    /**
     * On API 30 and above the size follows the current window, for example in split screen. Below
     * 30 it is the full physical display, including system bars.
     */
    public static Size getDisplaySize(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
            return new Size(bounds.width(), bounds.height());
        } else {
            Point point = new Point();
            ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(point);
            return new Size(point.x, point.y);
        }
    }

    /**
     * mimeType must be non-null, because the hashCode call throws on null.
     */
    public static int getNoImageIconResourceId(String mimeType) {
        // Every known MIME type currently maps to the same placeholder icon.
        switch (mimeType.hashCode()) {
            case -1594371159:
                mimeType.equals("image/x-sony-arw");
                break;
            case -1487394660:
                mimeType.equals("image/jpeg");
                break;
            case 1331848029:
                mimeType.equals("video/mp4");
                break;
            default:
                break;
        }
        return R.drawable.no_picture;
    }

    /**
     * Treats name as a string resource name. If no such resource exists (identifier 0), name
     * itself is returned, so callers may pass either a resource name or literal text.
     */
    public static String getStringFromStrId(String name) {
        int identifier = BaseApplication.getApp().getResources().getIdentifier(name, "string", BaseApplication.getApp().getPackageName());
        if (identifier == 0) {
            return name;
        }
        return BaseApplication.getApp().getString(identifier);
    }

    public static boolean isLandscape() {
        // For an undefined orientation, both this and isPortrait return false.
        return BaseApplication.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait() {
        return BaseApplication.getApp().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The view must not already have a parent, or addView throws.
     */
    public static ScrollView makeScrollable(final View view, final Context context) {
        final ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        scrollView.setVerticalFadingEdgeEnabled(true);
        scrollView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return scrollView;
    }

    /**
     * Angles run clockwise. With degrees == 0 the same instance is returned, even when it is null.
     * For any other angle the source is recycled whenever a new bitmap is produced, so callers
     * must drop their old reference.
     */
    public static Bitmap rotateBitmap(final Bitmap bitmap, final int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        if (bitmap == null) {
            return null;
        }
        final Matrix matrix = new Matrix();
        matrix.reset();
        matrix.setRotate((float)degrees);
        // At 90 or 270 degrees the dimensions swap, e.g. 4000x3000 becomes 3000x4000.
        final Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the source itself, and recycling that would destroy the result.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * The varargs setters below share one rule: null entries are skipped and an empty array does
     * nothing.
     */
    public static void setAlpha(final float alpha, final View... array) {
        if (array.length == 0) {
            return;
        }
        for (final View view : array) {
            if (view != null) {
                view.setAlpha(alpha);
            }
        }
    }

    public static void setEnable(final boolean enabled, final View... array) {
        if (array.length == 0) {
            return;
        }
        for (final View view : array) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * Takes 0–255, unlike setAlpha's 0.0–1.0.
     */
    public static void setImageAlpha(final int alpha, final ImageView... array) {
        if (array.length == 0) {
            return;
        }
        for (final ImageView imageView : array) {
            if (imageView != null) {
                imageView.setImageAlpha(alpha);
            }
        }
    }

    public static void setImageResource(final int resId, final ImageView... array) {
        if (array.length == 0) {
            return;
        }
        for (final ImageView imageView : array) {
            if (imageView != null) {
                imageView.setImageResource(resId);
            }
        }
    }

    public static void setLineSpacing(final TextView textView) {
        if (textView != null) {
            // With a multiplier of 0, every line is exactly 24 dp tall, whatever the text size.
            textView.setLineSpacing(LazyUtils.dp2px(24.0f), 0.0f);
        }
    }

    public static void setOnclickListener(final View.OnClickListener onClickListener, final View... array) {
        if (array.length == 0) {
            return;
        }
        for (final View view : array) {
            if (view != null) {
                view.setOnClickListener(onClickListener);
            }
        }
    }

    public static void setText(final String text, final TextView... array) {
        if (array.length == 0) {
            return;
        }
        for (final TextView textView : array) {
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    public static void setTypeface(final Typeface typeface, final TextView... array) {
        if (array.length == 0) {
            return;
        }
        for (final TextView textView : array) {
            if (textView != null) {
                textView.setTypeface(typeface);
            }
        }
    }

    public static void setVisibility(final int visibility, final View... array) {
        if (array.length == 0) {
            return;
        }
        for (final View view : array) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Steps the size down by 1 px until text measures no wider than maxWidth. If it already fits,
     * textSize comes back unchanged. Example: start 20 and width 11 px per unit of size, with
     * maxWidth = 200. Size 19 measures 209 and size 18 measures 198, so 18 is returned.
     */
    public static float shrinkTextSize(final String text, float textSize, final float maxWidth, final Typeface typeface) {
        final Paint paint = new Paint();
        if (typeface != null) {
            paint.setTypeface(typeface);
        }
        paint.setTextSize(textSize);
        float measureText;
        for (measureText = paint.measureText(text); measureText > maxWidth; measureText = paint.measureText(text)) {
            --textSize;
            // A size that drops below zero ends the loop and 0 is returned instead, e.g. when
            // maxWidth is negative and nothing ever fits.
            if (textSize < 0.0f) {
                return 0.0f;
            }
            paint.setTextSize(textSize);
        }
        return textSize;
    }
}
