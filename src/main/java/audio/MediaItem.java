package audio;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * One pickable item. type: 0 music, 1 photo, 2 video, 3 app, 4 contact. Files carry file; apps
 * also carry label (title), package name (detail) and icon; contacts carry name (title) and
 * number (detail).
 */
public class MediaItem {
    public int type;
    public File file;
    public String title;
    public String detail;
    public Drawable icon;

    public MediaItem(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public MediaItem(int type, File file, String title, String detail, Drawable icon) {
        this.type = type;
        this.file = file;
        this.title = title;
        this.detail = detail;
        this.icon = icon;
    }

    public MediaItem(int type, String title, String detail) {
        this.type = type;
        this.title = title;
        this.detail = detail;
    }
}
