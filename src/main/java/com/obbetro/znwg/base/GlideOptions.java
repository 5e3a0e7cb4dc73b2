/*
 * Builds Glide request options in this package's subtype. The static *Of factories start from a
 * new GlideOptions, set one option and return it, so each caller gets its own object. Six other
 * static methods hand out one cached instance per transformation or animation setting, created on
 * first use and wrapped with autoClone so the shared value is not altered in place. The instance
 * methods pass each call to RequestOptions and cast the result back, so a chain that starts here
 * keeps returning GlideOptions.
 */
package com.obbetro.znwg.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestOptions whose static factories and option methods all return GlideOptions, the options
 * type that GlideRequests stores as its default request options.
 */
@SuppressWarnings("deprecation")
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily filled caches, one per static method further down; each field stays null until its
     * method first runs and then holds the instance returned to every later caller.
     */
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions centerCropTransform2;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions noTransformation4;
    private static GlideOptions noAnimation5;

    /**
     * Unlike the cached transform methods below, each *Of factory allocates a new GlideOptions, so
     * the result belongs to the caller and may be changed freely; here the multiplier must lie in
     * 0.0 to 1.0, so 0.5 asks for half the target's width and height.
     */
    @CheckResult
    @NonNull
    public static GlideOptions sizeMultiplierOf(@FloatRange(from = 0.0, to = 1.0) float value) {
        return new GlideOptions().sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    /**
     * A null drawable is allowed, as the annotation marks, and yields options with no placeholder
     * drawable set.
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    /**
     * Overload that takes an Android drawable resource id instead of a Drawable object.
     */
    @CheckResult
    @NonNull
    public static GlideOptions placeholderOf(@DrawableRes int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    /**
     * Sets what is shown when the load fails; the int overload below does the same from a resource
     * id.
     */
    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideOptions errorOf(@DrawableRes int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * Fixes the requested size, so overrideOf(200, 100) asks for 200 by 100 pixels whatever size
     * the target reports.
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    /**
     * Single-size form: overrideOf(64) gives the same options as overrideOf(64, 64).
     */
    @CheckResult
    @NonNull
    public static GlideOptions overrideOf(int size) {
        return new GlideOptions().override(size);
    }

    /**
     * The key becomes part of the cache key, so changing it makes earlier cache entries for the
     * same model miss.
     */
    @CheckResult
    @NonNull
    public static GlideOptions signatureOf(@NonNull Key key) {
        return new GlideOptions().signature(key);
    }

    /**
     * Named differently from the other factories but it sets the same single Bitmap transformation
     * as the instance transform method.
     */
    @CheckResult
    @NonNull
    public static GlideOptions bitmapTransform(@NonNull Transformation<Bitmap> transformation) {
        return new GlideOptions().transform(transformation);
    }

    /**
     * The shared type parameter ties the value's type to the option's, so passing a value of the
     * wrong type does not compile.
     */
    @CheckResult
    @NonNull
    public static <T> GlideOptions option(@NonNull Option<T> option, @NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    @CheckResult
    @NonNull
    public static GlideOptions formatOf(@NonNull DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * The time is in microseconds, not milliseconds, and the annotation allows only zero or more.
     */
    @CheckResult
    @NonNull
    public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
        return new GlideOptions().frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    /**
     * Timeout in milliseconds, as the matching instance method's parameter name timeoutMs shows.
     */
    @CheckResult
    @NonNull
    public static GlideOptions timeoutOf(@IntRange(from = 0) int timeout) {
        return new GlideOptions().timeout(timeout);
    }

    /**
     * Quality runs from 0 to 100 and, together with encodeFormatOf, controls how bitmaps are
     * compressed when they are encoded.
     */
    @CheckResult
    @NonNull
    public static GlideOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
        return new GlideOptions().encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * The first call builds and stores the instance; every later call returns that same object.
     * Because it is autoCloned, a caller chaining more options onto it receives a modified copy,
     * and the cached value keeps only the fit-center setting.
     */
    @CheckResult
    @NonNull
    public static GlideOptions fitCenterTransform() {
        if (GlideOptions.fitCenterTransform0 == null) {
            GlideOptions.fitCenterTransform0 =
                    new GlideOptions().fitCenter().autoClone();
        }
        return GlideOptions.fitCenterTransform0;
    }

    /**
     * Same lazy caching as fitCenterTransform, kept in its own field so the two settings never
     * share an instance.
     */
    @CheckResult
    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (GlideOptions.centerInsideTransform1 == null) {
            GlideOptions.centerInsideTransform1 =
                    new GlideOptions().centerInside().autoClone();
        }
        return GlideOptions.centerInsideTransform1;
    }

    @CheckResult
    @NonNull
    public static GlideOptions centerCropTransform() {
        if (GlideOptions.centerCropTransform2 == null) {
            GlideOptions.centerCropTransform2 =
                    new GlideOptions().centerCrop().autoClone();
        }
        return GlideOptions.centerCropTransform2;
    }

    /**
     * Cached like the methods above; the circle crop it applies is a transformation, so
     * noTransformation is the opposite case.
     */
    @CheckResult
    @NonNull
    public static GlideOptions circleCropTransform() {
        if (GlideOptions.circleCropTransform3 == null) {
            GlideOptions.circleCropTransform3 =
                    new GlideOptions().circleCrop().autoClone();
        }
        return GlideOptions.circleCropTransform3;
    }

    /**
     * Caches options after dontTransform, which clears any transformation set on them.
     */
    @CheckResult
    @NonNull
    public static GlideOptions noTransformation() {
        if (GlideOptions.noTransformation4 == null) {
            GlideOptions.noTransformation4 =
                    new GlideOptions().dontTransform().autoClone();
        }
        return GlideOptions.noTransformation4;
    }

    /**
     * Caches options after dontAnimate, which turns off the transition when the loaded resource is
     * shown.
     */
    @CheckResult
    @NonNull
    public static GlideOptions noAnimation() {
        if (GlideOptions.noAnimation5 == null) {
            GlideOptions.noAnimation5 =
                    new GlideOptions().dontAnimate().autoClone();
        }
        return GlideOptions.noAnimation5;
    }

    /**
     * Each instance method from here on calls the RequestOptions version and casts its return to
     * GlideOptions; the cast holds because the parent returns either this object or, once
     * autoClone is set, a clone of it, and both have this runtime class.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float value) {
        return (GlideOptions) super.sizeMultiplier(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions useAnimationPool(boolean flag) {
        return (GlideOptions) super.useAnimationPool(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions onlyRetrieveFromCache(boolean flag) {
        return (GlideOptions) super.onlyRetrieveFromCache(flag);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    /**
     * Fallback is shown when the model given to load is null, whereas error covers a load that
     * fails.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions fallback(@DrawableRes int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    /**
     * Theme used when resource ids such as placeholders are turned into drawables; null is
     * accepted.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions skipMemoryCache(boolean skip) {
        return (GlideOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    /**
     * Stores the value under its Option key; setting the same option again keeps the later value.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions format(@NonNull DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    /**
     * Stops hardware bitmaps being used, which matters when pixels must be read back from the
     * result.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions disallowHardwareConfig() {
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions timeout(@IntRange(from = 0) int timeoutMs) {
        return (GlideOptions) super.timeout(timeoutMs);
    }

    /**
     * The optional forms skip resource types the transformation cannot handle, whereas the plain
     * forms such as centerCrop make the transformation required.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    @NonNull
    @CheckResult
    @Deprecated
    @SafeVarargs
    @SuppressWarnings("varargs")
    public final GlideOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    /**
     * Class-specific form: the transformation is used only for resources of the given class, and
     * only where that type is supported.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.optionalTransform(clazz, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideOptions transform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(clazz, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * Merges the other options onto these; values set in the argument replace the values already
     * here.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * Returns a copy that can be changed without affecting this object, which is how the cached
     * instances above are altered.
     */
    @Override
    public final GlideOptions clone() {
        return (GlideOptions) super.clone();
    }

    /**
     * After lock, further option calls on this object fail instead of changing it.
     */
    @Override
    @NonNull
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * Locks this object and marks it so each later option call works on a clone; the cached static
     * methods rely on this to keep their shared values unchanged.
     */
    @Override
    @NonNull
    public final GlideOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }
}
