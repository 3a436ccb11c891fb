/*
 * Hashes text with MD5 into a fixed-length lowercase hex string, so equal input text always gives
 * the same alias.
 */
package nl.cyrator.logic;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes text into the default aliases of blocks: the same JSON gives the same alias.
 */
public class Hash {

    /**
     * @return MD5 hash as a 32 character lowercase hex string, or an empty string if MD5 is
     *         unavailable
     */
    public static String md5(String text) {
        try {
            MessageDigest m = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform's default charset, so the digest covers the bytes of
            // that encoding.
            byte[] digest = m.digest(text.getBytes());
            // Signum 1 reads the digest as a positive number, so no minus sign appears, but
            // leading zero digits are dropped and the loop puts them back: a digest starting with
            // byte 0x0A prints 31 digits and gets one zero.
            String hash = new BigInteger(1, digest).toString(16);
            while (hash.length() < 32) {
                hash = "0" + hash;
            }
            return hash;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
