/*
 * Wraps Glide loads into an ImageView behind static overloads that differ in source (URL string,
 * drawable resource id or any model Glide accepts), in placeholder and error drawables, in disk
 * caching and in shape. Every overload first calls checkActivityIsFinish and does nothing when the
 * Context is an Activity that is finishing or destroyed. Rounded corners come from the nested
 * CenterCropRoundCornerTransform, which center-crops and then clips the corners. Circles use
 * Glide's own CircleCrop.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class GlideUtils {

    /**
     * Loads with Glide's default caching and options, with no placeholder or error drawable.
     */
    public static void load(Context context, @NonNull String url, ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Decodes as a Bitmap and turns off only the disk cache, so the image is fetched again once
     * the memory cache drops it; memory caching stays at Glide's default.
     */
    public static void loadWithoutCache(Context context, @NonNull String url, ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Same as the three-argument form, but one resource is shown both while loading and when the
     * load fails.
     */
    public static void loadWithoutCache(Context context, @NonNull String url, ImageView imageView, int defaultDrawable) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(url)
                .error(defaultDrawable)
                .placeholder(defaultDrawable)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Loads a local drawable resource by id rather than a URL.
     */
    public static void load(Context context, @DrawableRes int id, ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        Glide.with(context).load(id).into(imageView);
    }

    /**
     * The Drawable is used only as a placeholder; no error image is set, so a failed load has no
     * fallback picture.
     */
    public static void load(Context context , String url ,ImageView imageView,Drawable drawable) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(drawable).into(imageView);
    }

    public static void load(Context context , String url ,ImageView imageView,@DrawableRes int placeHolderResId,@DrawableRes int errorResId) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        Glide.with(context).load(url).placeholder(placeHolderResId).error(errorResId).into(imageView);
    }

    /**
     * 加载图片，效果为居中裁剪，圆角
     * @param context
     * @param model
     * @param radius
     * @param imageView
     */
    public static void loadBitmap(Context context, Object model, float radius, ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        // The transform runs on the decoded bitmap, so radius is in pixels of the cropped output:
        // a 300x200 target with radius 20 yields a 300x200 bitmap with 20px corners. AUTOMATIC
        // lets Glide choose which form of the image to keep on disk.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context).load(model).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * 加载图片，效果为居中裁剪，圆角
     * @param context
     * @param model
     * @param radius
     * @param placeHolderResId
     * @param errorResId
     * @param imageView
     */
    public static void loadBitmap(Context context, Object model, float radius, @DrawableRes int placeHolderResId, @DrawableRes int errorResId, ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        // Glide shows placeholder and error drawables without running the transform on them, so
        // they keep square corners unless the resources themselves are rounded.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CenterCropRoundCornerTransform(radius));
        Glide.with(context).
                load(model).
                placeholder(placeHolderResId)
                .error(errorResId).apply(requestOptions).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * 加载圆图
     * @param context
     * @param model
     * @param imageView
     */
    public static void loadCircleBitmap(Context context,Object model,ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        // CircleCrop cuts the largest centered circle that fits the target size and leaves the
        // area outside it transparent.
        Glide.with(context)
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 加载圆图
     * @param context
     * @param model
     * @param placeHolderResId
     * @param errorResId
     * @param imageView
     */
    public static void loadCircleBitmap(Context context, Object model, @DrawableRes int placeHolderResId, @DrawableRes int errorResId, ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        // The placeholder and error drawables do not go through CircleCrop, so they appear exactly
        // as the resources look.
        Glide.with(context).
                load(model).
                placeholder(placeHolderResId)
                .error(errorResId)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 加载圆图
     * @param context
     * @param model
     * @param errorResId
     * @param imageView
     */
    public static void loadCircleBitmap(Context context, Object model, @DrawableRes int errorResId, ImageView imageView) {
        if (checkActivityIsFinish(context)) {
            return;
        }
        // Only an error drawable is set; with no placeholder, the view shows nothing while the
        // load is running.
        Glide.with(context).
                load(model).
                error(errorResId).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * Returns true only for an Activity that is finishing or destroyed. An Application or any
     * other non-Activity context always returns false, so the load goes ahead.
     */
    private static boolean checkActivityIsFinish(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Glide bitmap transformation that first center-crops to the requested size and then clips the
     * result to a rounded rectangle with a fixed corner radius.
     */
    public static class CenterCropRoundCornerTransform extends CenterCrop {

        private float radius;

        public CenterCropRoundCornerTransform(float radius) {
            super();
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Cropping happens first so the corners are rounded on the final output size rather
            // than on the source image.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null)
                return null;

            // The output has the same size as the cropped bitmap and is taken from Glide's pool,
            // which hands back a reused or new bitmap of that size and config.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP tiling never repeats the source, because the rectangle drawn matches its
            // bounds exactly; anti-aliasing smooths the curved edges.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Only the rounded rectangle is painted, so the corner areas outside it stay
            // transparent in the pooled bitmap.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        public String getId() {
            // Builds the id from the class name plus the radius rounded to a whole number. For
            // example, radius 8.4 gives the class name followed by 8, so radii that round to the
            // same value share one id.
            return getClass().getName() + Math.round(radius);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }
    }
}
