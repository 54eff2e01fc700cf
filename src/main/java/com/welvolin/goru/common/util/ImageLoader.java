package com.welvolin.goru.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into ImageViews with what the platform offers: the bitmap is fetched on a worker
 * thread and set on the view's thread. The view keeps whatever it shows (its placeholder) until
 * the image arrives, and keeps it if the load fails.
 */
public class ImageLoader {

    private static final String TAG = ImageLoader.class.getSimpleName();
    /**
     * At most three downloads run at once, and further loads wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    public static void loadUrlToImageView(Context context, String url, final ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // The last asked url wins when a recycled view is asked twice.
        imageView.setTag(url);
        // The tag is already set, so an empty url still makes any earlier pending load for this
        // view get dropped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        EXECUTOR.execute(() -> {
            Bitmap bitmap = download(url);
            // A failed download leaves the view unchanged.
            if (bitmap != null) {
                imageView.post(() -> {
                    // This runs on the view's thread. It drops the bitmap if the view has since
                    // been tagged with another url.
                    if (url.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    public static void loadUrlToImageView(Context context, @DrawableRes int drawableRes, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Clearing the tag discards any url load still in flight for this view.
        imageView.setTag(null);
        imageView.setImageResource(drawableRes);
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 15 s, and the catch below then returns
            // null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            InputStream inputStream = connection.getInputStream();
            try {
                // decodeStream gives null for data it can't decode, which leaves the view as it
                // was.
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            Log.d(TAG, "Image not loaded: " + url + " " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private ImageLoader() {
    }
}
