package app.support;

/**
 * MIME type for a record type: 0 music, 1 photo, 2 video, 3 app.
 */
public class MimeTypes {
    public static String getMimeType(int type) {
        switch (type) {
            case 0:
                return "audio/*";
            case 1:
                return "image/*";
            case 2:
                return "video/*";
            case 3:
                return "application/vnd.android.package-archive";
            default:
                return "*/*";
        }
    }
}
