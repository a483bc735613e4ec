/*
 * Hashes text into a fixed 32-character hex signature.
 */
package com.zalrerex.media.player.stats;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Signs a request: the lower-case hex MD5 of the UTF-8 text */
final class SignUtils {
    private SignUtils() {
    }

    static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x reads a byte as unsigned and pads it: -1 gives ff, 10 gives 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only unchecks the exception.
            throw new IllegalStateException(e);
        }
    }
}
