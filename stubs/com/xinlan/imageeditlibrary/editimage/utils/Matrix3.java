package com.xinlan.imageeditlibrary.editimage.utils;

/**
 * Stand-in for the image-edit library's 3x3 matrix (no registry serves that library): nine floats,
 * row-major like android.graphics.Matrix values.
 */
public class Matrix3 {
    private final float[] v;

    public Matrix3(float[] values) {
        v = values.clone();
    }

    /** 逆矩阵：伴随矩阵除以行列式 */
    public Matrix3 inverseMatrix() {
        float[] m = v;
        float c0 = m[4] * m[8] - m[5] * m[7];
        float c1 = m[5] * m[6] - m[3] * m[8];
        float c2 = m[3] * m[7] - m[4] * m[6];
        float det = m[0] * c0 + m[1] * c1 + m[2] * c2;
        return new Matrix3(new float[]{
                c0 / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
                c1 / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
                c2 / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det});
    }

    public float[] getValues() {
        return v.clone();
    }
}
