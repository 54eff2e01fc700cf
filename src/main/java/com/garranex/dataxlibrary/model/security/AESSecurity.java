/*
 * Turns a string into the lower-case hex MD5 digest of its UTF-8 bytes, returning null for null
 * input.
 */
package com.garranex.dataxlibrary.model.security;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing used for passwords sent to the server.
 */
public class AESSecurity {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // The mask makes the signed byte 0 to 255 so %02x prints two digits: -1 becomes
                // "ff", 10 becomes "0a"; 16 bytes give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 and UTF-8 must exist on every Java platform, so both checked exceptions are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
