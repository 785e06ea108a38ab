/*
 * Builds random 16-character strings of letters and digits from one shared SecureRandom.
 */
package com.ixvonor.rongyiguang.utils;

import java.security.SecureRandom;

public class RandomHelper {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 16 random letters and digits. */
    public static String getRandomString() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // nextInt(62) picks each of the 62 characters equally often, so 16 picks give about 95
            // bits of randomness.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
