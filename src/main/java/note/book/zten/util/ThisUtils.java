/*
 * Each call returns a new array, so a caller that changes it does not affect the next call. There
 * are three pictures and fourteen colours, and the screens and tests index them in this order.
 */
package note.book.zten.util;

import note.book.zten.R;

/** 涂色页的素材：底图和画笔颜色，各自第一个为默认。 */
public class ThisUtils {
    /** 可涂色的底图 */
    public static int[] getModel() {
        return new int[]{R.mipmap.model_1, R.mipmap.model_2, R.mipmap.model_3};
    }

    /** 画笔颜色 */
    public static int[] getGraffitiColor() {
        return new int[]{
                0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50, 0xFF2196F3, 0xFF3F51B5, 0xFF9C27B0,
                0xFF000000, 0xFF795548, 0xFF9E9E9E, 0xFFFFFFFF, 0xFFE91E63, 0xFF00BCD4, 0xFF8BC34A};
    }
}
