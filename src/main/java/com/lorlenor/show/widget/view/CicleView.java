/*
 * Draws a filled, anti-aliased circle centred in the view. Its colour and radius come from the
 * Cicle_View styleable attributes and fall back to white and 10 pixels. setColor changes the fill
 * at runtime and requests a redraw, while the radius is set only from attributes.
 */
package com.lorlenor.show.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorlenor.show.R;

public class CicleView extends View {
    private int color = Color.WHITE;
    private int radius = 10;
    private Paint paint;

    public CicleView(Context context) {
        this( context, null );
        initAttributes( context, null );
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Below API 18 the view is given a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType( View.LAYER_TYPE_SOFTWARE, null );
        }
        TypedArray typedArray = context.obtainStyledAttributes( attrs, R.styleable.Cicle_View );
        color = typedArray.getColor( R.styleable.Cicle_View_color, color );
        radius = typedArray.getDimensionPixelOffset( R.styleable.Cicle_View_radius, radius );
        typedArray.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw( canvas );
        paint = new Paint( Paint.ANTI_ALIAS_FLAG );
        paint.setStrokeCap( Paint.Cap.ROUND );
        paint.setColor( color );
        paint.setStyle( Paint.Style.FILL );//设置填满
        paint.setStrokeWidth( 8 );
        // The centre uses integer division, so a 25×25 view draws at (12, 12); the radius is not
        // clamped, so a radius above half the size is cut off at the view's edges.
        canvas.drawCircle( this.getWidth() / 2, this.getHeight() / 2, radius, paint );

    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public CicleView(Context context, @Nullable AttributeSet attrs) {
        this( context, attrs, 0 );
        initAttributes( context, attrs );
    }

    public CicleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
        initAttributes( context, attrs );
    }
}
