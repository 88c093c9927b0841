package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the image-edit library's ImageViewTouchBase (no registry serves that library): an
 * image view that fits and centres its picture; the user's zoom is kept apart in suppMatrix.
 */
public class ImageViewTouchBase extends AppCompatImageView {
    /**
     * Only FIT_TO_SCREEN exists here; the library also has NONE and FIT_IF_BIGGER.
     */
    public enum DisplayType { FIT_TO_SCREEN }

    private final Matrix baseMatrix = new Matrix();
    protected final Matrix suppMatrix = new Matrix();

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Drawable units are the bitmap's pixels, so the matrix maps picture pixels to the view. */
    @Override
    public void setImageBitmap(Bitmap bm) {
        BitmapDrawable d = new BitmapDrawable(getResources(), bm);
        d.setTargetDensity(bm.getDensity());
        setImageDrawable(d);
        suppMatrix.reset();
        fit();
    }

    /**
     * The type is ignored and the picture is always fitted and centred, whereas the library keeps
     * the type and lays the picture out by it.
     */
    public void setDisplayType(DisplayType type) {
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            float s = Math.min(getWidth() / dw, getHeight() / dh);
            baseMatrix.setScale(s, s);
            baseMatrix.postTranslate((getWidth() - dw * s) / 2, (getHeight() - dh * s) / 2);
        }
        setImageMatrix(getImageViewMatrix());
    }

    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(baseMatrix);
        m.postConcat(suppMatrix);
        return m;
    }
}
