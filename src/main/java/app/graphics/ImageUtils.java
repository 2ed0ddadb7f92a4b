/*
 * Provides screen-measurement helpers and bitmap loading at reduced size. getScreenWidth stores
 * the width in a shared static field, so only the first successful call measures the display. The
 * two decodeSampled methods each decode twice: a first pass that reads only the image bounds, then
 * a second pass that loads pixels using a power-of-two sample size chosen from those bounds.
 * resizeBitmap redraws a bitmap onto a new canvas of the requested size.
 */
package app.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

public final class ImageUtils
{

    // Cached screen width in pixels, 0 until first measured
    public static int screenWidth;

    /**
     * Returns -1 for a null context. Otherwise the context must be an Activity for the cast to
     * succeed, and after the first measurement the cached value is returned, so later changes in
     * display width are not picked up.
     */
    public static int getScreenWidth(Context context)
    {
        if (context == null)
        {
            return -1;
        }
        if (screenWidth == 0)
        {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
        }
        return screenWidth;
    }

    public static int dpToPx(Context context, float dp)
    {
        if (context == null)
        {
            return 0;
        } else
        {
            DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
            // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
            // 27.5, plus 0.5 is 28.
            return (int)(0.5F + dp * displaymetrics.density);
        }
    }

    /**
     * maxSize[0] is the maximum width and maxSize[1] is the maximum height.
     */
    public static Bitmap decodeSampledFile(int maxSize[], String path)
    {
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        // Read only the image bounds first to pick a sample size
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int maxWidth = maxSize[0];
        int maxHeight = maxSize[1];
        int sampleSize = 1;
        if (height > maxHeight || width > maxWidth)
        {
            int halfWidth = width / 2;
            // The sample size doubles only while both halved dimensions, divided by it, still
            // exceed their limits. For a 4000x3000 image with a 1000x1000 limit, 1500 and 2000
            // both exceed 1000, so the size becomes 2; then 750 does not, so the result is about
            // 2000x1500, which is still above the limit.
            for (int halfHeight = height / 2; halfHeight / sampleSize > maxHeight && halfWidth / sampleSize > maxWidth; sampleSize *= 2) { }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeSampledAsset(Context context, int maxSize[], String path)
    {
        android.graphics.BitmapFactory.Options options;
        AssetManager assetmanager;
        Bitmap bitmap;
        options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inScaled false, the asset decodes at its stored pixel size and is not scaled for
        // screen density.
        options.inScaled = false;
        assetmanager = context.getAssets();
        bitmap = null;
        // First pass reads only the image bounds
        try
        {
            InputStream inputstream = assetmanager.open(path);
            BitmapFactory.decodeStream(inputstream, null, options);
            inputstream.close();
        }
        catch (IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        int width = options.outWidth;
        int height = options.outHeight;
        int maxWidth = maxSize[0];
        int maxHeight = maxSize[1];
        int sampleSize = 1;
        if (height > maxHeight || width > maxWidth)
        {
            int halfWidth = width / 2;
            for (int halfHeight = height / 2; halfHeight / sampleSize > maxHeight && halfWidth / sampleSize > maxWidth; sampleSize *= 2) { }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        try
        {
            // The stream is opened again because the first stream was consumed and closed by the
            // bounds pass.
            InputStream sampledStream = assetmanager.open(path);
            bitmap = BitmapFactory.decodeStream(sampledStream, null, options);
            sampledStream.close();
        }
        catch (IOException | OutOfMemoryError ignored) { }
        return bitmap;
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height)
    {
        Bitmap resized;
        try
        {
            // The output is always ARGB_8888, whatever config the source bitmap has.
            resized = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            (new Canvas(resized)).drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, width, height), paint);
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            // On failure the source bitmap comes back unchanged, so callers see a bitmap of the
            // original size rather than null.
            return bitmap;
        }
        return resized;
    }
}
