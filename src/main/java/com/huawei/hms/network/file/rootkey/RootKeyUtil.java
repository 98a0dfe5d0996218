/*
 * Lazily builds one process-wide root key from three stored components and a salt, each kept in
 * its own preferences file. getRootKey uses double-checked locking on a volatile field so
 * derivation runs at most once per process. loadOrCreateValue reads a component and, when asked,
 * generates and stores a 16-character random value on first use, so later runs derive the same
 * key.
 */
package com.huawei.hms.network.file.rootkey;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.PLSharedPreferences;

import util.ArrayUtils;
import crypto.KeyDerivation;
import crypto.RandomUtil;
import crypto.RootKey;

class RootKeyUtil {
    private static volatile RootKey rootKey;
    private static final Object lock = new Object();

    public static RootKey getRootKey() {
        if (rootKey == null) {
            synchronized (lock) {
                // The second check stops a thread that waited on the lock from deriving the key
                // again.
                if (rootKey == null) {
                    String cat = loadOrCreateValue("cat", true);
                    String dog = loadOrCreateValue("dog", true);
                    String pig = loadOrCreateValue("pig", false);
                    // "pig" is never generated; fall back to a fixed component
                    if (TextUtils.isEmpty(pig)) {
                        pig = "REPLACE_WITH_ROOT_KEY_COMPONENT";
                    }
                    String salt = loadOrCreateValue("salt", true);

                    RootKey aRootKey = new RootKey();
                    byte[] saltByte = ArrayUtils.toByteArray(salt);
                    // Older platforms derive the key with SHA-1, newer ones with SHA-256
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        Log.i("RootKeyUtil", "initRootKey: sha1");
                        aRootKey.key = KeyDerivation.deriveRootKey(cat, dog, pig, saltByte, false);
                    } else {
                        Log.i("RootKeyUtil", "initRootKey: sha256");
                        aRootKey.key = KeyDerivation.deriveRootKey(cat, dog, pig, saltByte, true);
                    }
                    // Assigned only after the key bytes are set, so threads skipping the lock
                    // never see a RootKey without its key.
                    rootKey = aRootKey;
                }
            }
        }
        return rootKey;
    }

    private static String loadOrCreateValue(String resourceKeyName, boolean shouldCreate) {
        // Each name gets its own preferences file, holding an entry under that same name.
        PLSharedPreferences plSharedPreferences =
                new PLSharedPreferences(ContextHolder.getAppContext(), resourceKeyName);
        String result = plSharedPreferences.getString(resourceKeyName, "");
        // Only an empty value is replaced; a stored value is never overwritten, which keeps
        // derivation stable across restarts.
        if (TextUtils.isEmpty(result) && shouldCreate) {
            result = RandomUtil.generateRandomString(16);
            plSharedPreferences.putString(resourceKeyName, result);
        }
        return result;
    }
}
