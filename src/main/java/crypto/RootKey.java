package crypto;

/**
 * The derived root key bytes; null until a key is derived.
 */
public class RootKey {
    public byte[] key;
}
