// Stand-in for the image viewer library com.flyjingfish.openimagelib: its full-screen viewer.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows the image at the "url" extra on black, full screen; back closes it.
 */
public class OpenImageActivity extends Activity {
    static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(imageView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        Thread loader = new Thread(() -> {
            Bitmap bitmap;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            } catch (Exception e) {
                return;
            }
            runOnUiThread(() -> {
                if (!isDestroyed()) {
                    imageView.setImageBitmap(bitmap);
                }
            });
        }, "open-image-loader");
        loader.setDaemon(true);
        loader.start();
    }
}
