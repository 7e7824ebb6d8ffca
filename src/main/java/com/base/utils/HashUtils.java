/*
 * Builds request signatures as lowercase hex SHA-1 digests: signatureOf appends the hashed salt to
 * the request body and hashes the result, using sha1 and toHex.
 */
package com.base.utils;

import com.tellevio.india.api.request.ActionRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    public static String signatureOf(ActionRequest request) {
        String salt = "ATX";
        String message = request.getBody() + sha1(salt);
        return sha1(message);
    }

    public static String toHex(byte[] buf) {
        String result = "";
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, and single digits get a
            // leading zero, so 10 becomes "0a" and every byte yields two characters.
            int n = buf[i] & 0xFF;
            String s = Integer.toHexString(n);
            result += (s.length() == 1) ? "0" + s : s;
        }
        return result;
    }

    public static String sha1(final String val) {
        byte[] digest = null;
        try {
            MessageDigest alg = MessageDigest.getInstance("SHA-1");
            alg.update(val.getBytes());
            digest = alg.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return toHex(digest);
    }
}
