package util;

public final class ArrayUtils {
    /**
     * Reads a hex string as bytes, two digits per byte ("0aff" gives {0x0a, 0xff}). A trailing
     * odd digit is ignored; a non-hex character throws IllegalArgumentException.
     */
    public static byte[] toByteArray(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not hex: " + hex);
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }
}
