package app.ad;

/**
 * Shared ad settings kept in static fields, so every class reads and writes the same values.
 */
public class Config {
    public static double VER=2.3d;
    public static String ins_id="";
    public static String video_id="";
    public static String app_id="";
    public static String splash_id="";
    public static String banner_id="";
    public static int orientation=1;
    public static String oaid_num="";
    public static Boolean Cping=false;

    /** XORs every byte in place with two fixed keys and returns the same array. */
    public static byte[] decrypt(byte[] data){
        // The caller's array is changed in place, and running it again on the same bytes restores
        // the original values.
        for (int i=0;i<data.length;i++){
            data[i] ^= 0x69;
            data[i] ^= 0x3df;
        }
        return data;
    }
}
