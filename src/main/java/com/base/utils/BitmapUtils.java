/*
 * Static helpers that move Android bitmaps between memory, files, resources and assets, plus one
 * that points a Fresco drawee view at a URL. The bitmap helpers check their input first and turn
 * any exception into a debug log line, so callers get null or no file rather than an exception.
 * The two stream-based helpers close their stream in a finally block through IoUtils.close.
 */
package com.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class BitmapUtils
{
    public static void saveBitmap(Bitmap data, String savePath)
    {
        // Returns without writing for a null or recycled bitmap or an empty path.
        if ((null == data) || (data.isRecycled()) || TextUtils.isEmpty(savePath)) { return; }

        // The format rests on a substring match anywhere in the path, so "x.png.jpg" is written as
        // PNG and "x.Png" as JPEG.
        boolean isPng = (savePath.contains(".png")) || (savePath.contains(".PNG"));

        File file = new File(savePath);
        if (file.exists()) { file.delete(); }

        FileOutputStream tmpOutputStream = null;

        try
        {
            tmpOutputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; PNG output is lossless either way.
            data.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, tmpOutputStream);
            tmpOutputStream.flush();
        }
        catch (Exception e)  { FkLog.debug("e: " + e.getLocalizedMessage()); }
        finally             { IoUtils.close(tmpOutputStream); }
    }

    public static Bitmap decodeResource(Context context, int resId)
    {
        try
        {
            if (context != null) { return BitmapFactory.decodeResource(context.getResources(), resId); }
        }
        catch (Exception e) { FkLog.debug("e: " + e.getLocalizedMessage()); }

        return null;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config)
    {
        Bitmap result = null;

        // Zero or negative sizes return null without calling Bitmap.createBitmap.
        if ((width > 0) && (height > 0))
        {
            try         { result = Bitmap.createBitmap(width, height, config); }
            catch (Exception e) { FkLog.debug(e.getLocalizedMessage()); }
        }

        return result;
    }

    public static Bitmap decodeAsset(Context context, String assetPath)
    {
        Bitmap bitmap   = null;
        InputStream in  = null;

        try
        {
            in = (null != context) ? context.getResources().getAssets().open(assetPath) : null;

            if (null != in) { bitmap = BitmapFactory.decodeStream(in); }
        }
        catch (Exception e) { FkLog.debug("e: " + e.getLocalizedMessage()); }
        finally             { IoUtils.close(in); }

        return bitmap;
    }

    public static void loadImage(SimpleDraweeView imageView, String url)
    {
            // An empty or null URL leaves the view's current image in place.
            if (TextUtils.isEmpty(url)) { return;}

            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(url))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            // Passing the view's current controller as the old one lets Fresco reuse it instead of
            // building a fresh one for each load.
            DraweeController mDraweeController = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setOldController(imageView.getController())
                    .build();

            imageView.setController(mDraweeController);
    }
}
