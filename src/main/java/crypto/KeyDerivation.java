package crypto;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class KeyDerivation {
    private static final int ITERATIONS = 10000;
    private static final int KEY_BITS = 128;

    /**
     * PBKDF2 over the three components joined in order, with HMAC-SHA256 or HMAC-SHA1. The salt
     * must not be empty.
     */
    public static byte[] deriveRootKey(String first, String second, String third, byte[] salt, boolean sha256) {
        char[] password = (first + second + third).toCharArray();
        String algorithm = sha256 ? "PBKDF2WithHmacSHA256" : "PBKDF2WithHmacSHA1";
        try {
            return SecretKeyFactory.getInstance(algorithm)
                .generateSecret(new PBEKeySpec(password, salt, ITERATIONS, KEY_BITS)).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(algorithm, e);
        }
    }
}
