package com.lorlenor.show.widget.view;

import static com.xing.bocat.StartApp.idle;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageViewTest {

    @Test
    public void bitmapSetAfterLayoutIsScaledToFillTheView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FullScreenImageView view = new FullScreenImageView(activity);
        activity.setContentView(view);
        idle();
        assertTrue(view.getHeight() > view.getWidth());
        view.setImageBitmap(Bitmap.createBitmap(view.getWidth() / 2, view.getHeight() / 2, Bitmap.Config.ARGB_8888));
        idle();
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(view.getWidth(), shown.getWidth());
        assertEquals(view.getHeight(), shown.getHeight());
    }
}
