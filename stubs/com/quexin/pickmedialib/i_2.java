package com.quexin.pickmedialib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for pickmedialib's picture saver (no registry serves that library). Shrunk name: d = save.
 */
public class i_2 {
    /** Writes the bitmap as a time-stamped PNG into folder and tells the media store; its path or null. */
    public static String d(Context context, Bitmap bitmap, String folder) {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"image/png"}, null);
        return file.getPath();
    }
}
