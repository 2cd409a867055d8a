package com.lorlenor.show.widget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Holds the bitmap until layout so the scale can use the view's actual size.
 */
public class FullScreenImageView extends AppCompatImageView {
    public static final String TAG = FullScreenImageView.class.getSimpleName();

    public FullScreenImageView(Context context) {
        this(context, null);
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean mScalePending;
    private Bitmap mBitmap;



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // mScalePending makes the rescale happen only once per setImageBitmap call.
        if (mBitmap != null && mScalePending) {
            mScalePending = false;
            float width = getWidth();
            float height = getHeight();
            float bitmapWidth =  mBitmap.getWidth();
            float bitmapHeight = mBitmap.getHeight();

            // Each factor divides a view side by the same bitmap side, so the copy fills the view. A
            // 1080×1920 view with a 540×960 bitmap gives 1080/540 = 2 and 1920/960 = 2.
            float scaleWidth =  width/ bitmapWidth;
            float scaleHeight = height/bitmapHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);

            // Calls super so the scaled copy is shown without arming the one-shot flag again.
            super.setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Only stores the bitmap and asks for the layout pass that shows it.
        mBitmap = bitmap;
        mScalePending = true;
        requestLayout();
    }
}
