/*
 * Static lookup and check helpers for ChecksumVerifier; the CRC table is filled once, when the
 * class loads.
 */
package com.tencent.location.core;

/**
 * Tables for ChecksumVerifier: the 32-letter signature alphabet (RFC 4648 base32), the standard
 * CRC-32 table, and the format checks on key and signature (a signature has 29 letters of the
 * alphabet: 27 payload, 2 checksum).
 */
final class ChecksumTables {
    static final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    static final int[] crc32_table = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            // Reflected bitwise CRC-32: each of the 8 steps shifts right and XORs in the
            // polynomial when the bit shifted out was 1.
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            crc32_table[n] = c;
        }
    }

    private ChecksumTables() {
    }

    /**
     * Returns the character's UTF-16 code unit as an int.
     */
    static int toCode(char c) {
        return c;
    }

    static boolean isValidKey(String key) {
        // Keys made only of whitespace are rejected.
        return key != null && key.trim().length() > 0;
    }

    static boolean isValidSignature(String signature) {
        if (signature == null || signature.length() != 29) return false;
        for (int i = 0; i < signature.length(); i++) {
            // Lowercase letters and the digits 0, 1, 8 and 9 are not in the alphabet, so any of
            // them fails the check.
            if (alphabet.indexOf(signature.charAt(i)) < 0) return false;
        }
        return true;
    }
}
