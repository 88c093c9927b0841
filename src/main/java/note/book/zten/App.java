/*
 * onCreate sets the static instance first and then initialises LitePal, so getContext is null
 * until onCreate has run, and every entity save or query needs it to have run. getSavePath names a
 * zten folder under the public Pictures directory.
 */
package note.book.zten;

import android.app.Application;
import android.os.Environment;

import org.litepal.LitePal;

/**
 * The Application: sets up the database and keeps itself for getContext().
 */
public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    /**
     * 相册中保存图片的目录
     */
    public String getSavePath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/zten";
    }
}
