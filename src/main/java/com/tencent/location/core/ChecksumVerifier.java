/*
 * Checks a key against a signature written in a 32-symbol alphabet, reading signature positions up
 * to 28. SignatureMatcher first compares seven signature positions with values computed from a
 * hash of the key. It then compares a CRC over the key with positions 0 and 1. Finally, verify
 * compares a CRC over the first 27 signature characters with positions 27 and 28. Each CRC
 * contributes ten bits, five per character, and one lazily created instance is shared.
 */
package com.tencent.location.core;

public final class ChecksumVerifier {
    /**
     * Created on the first getInstance call; because getInstance is synchronized, concurrent first
     * calls get the same object.
     */
    private static ChecksumVerifier instance = null;

    private ChecksumVerifier() {
    }

    private int keyHash(String key) {
        int length = key.length();
        int sum = 0;
        for (int pos = 0; pos < length; pos++) {
            sum += ChecksumTables.toCode(key.charAt(pos));
        }
        // Since + binds tighter than ^, this is (length * 129) XOR sum; e.g. a key of length 3
        // whose codes sum to 10 gives 387 ^ 10 = 393.
        return (length << 7) + length ^ sum;
    }

    public static synchronized ChecksumVerifier getInstance() {
        if (instance == null) {
            instance = new ChecksumVerifier();
        }
        return instance;
    }

    public final boolean verify(String key, String signature) {
        boolean valid = false;
        // The format checks run first, so the matcher's fixed positions are read only for inputs
        // that ChecksumTables accepts.
        if (ChecksumTables.isValidKey(key) && ChecksumTables.isValidSignature(signature)
                && new SignatureMatcher().matches(key, signature)) {
            // the last two characters hold a checksum over the first 27
            int crc = 0;
            for (int pos = 0; pos < 27; pos++) {
                // By precedence this is table[(crc ^ code) & 0xff] ^ ((crc >> 8) & 0xff), a
                // byte-wise table step that keeps only the low eight bits of the shifted value.
                crc = ChecksumTables.crc32_table[(crc ^ ChecksumTables.toCode(signature.charAt(pos))) & 0xff] ^ crc >> 8 & 0xff;
            }
            // The low five bits of crc pick the expected character at position 27 and the next
            // five bits the one at 28, so both indices fall in 0..31.
            if (signature.charAt(27) == ChecksumTables.alphabet.charAt(crc & 0x1f)
                    && signature.charAt(28) == ChecksumTables.alphabet.charAt(crc >> 5 & 0x1f)) {
                valid = true;
            }
        }
        return valid;
    }

    // Checks selected signature characters against values derived from the key
    private class SignatureMatcher {
        /**
         * Each position is tested only after the earlier ones match, so the first mismatch returns
         * false.
         */
        public boolean matches(String key, String signature) {
            boolean matched = false;
            int hash = keyHash(key);
            // Masking with 0x1f takes the low five bits of the two's-complement value, so the
            // index stays within 0..31 even when the hash arithmetic goes negative.
            int index4 = (hash * 9 + 10) / 3 + 36 & 0x1f;
            if (signature.charAt(4) == ChecksumTables.alphabet.charAt(index4)) {
                int index7 = (hash * 5 + 11) / 5 & 0x1f;
                if (signature.charAt(7) == ChecksumTables.alphabet.charAt(index7)) {
                    // The left shift by 3 happens before the mask, leaving only bits 3 and 4, so
                    // this index is always 0, 8, 16 or 24.
                    int index12 = (hash + 10) / 3 << 3 & 0x1f;
                    if (signature.charAt(12) == ChecksumTables.alphabet.charAt(index12)) {
                        int index14 = (hash * 3 + 19) / 9 & 0x1f;
                        if (signature.charAt(14) == ChecksumTables.alphabet.charAt(index14)) {
                            int index19 = (hash * 3 + 39) / 8 & 0x1f;
                            if (signature.charAt(19) == ChecksumTables.alphabet.charAt(index19)) {
                                int index21 = (hash / 23 + 67) / 7 & 0x1f;
                                if (signature.charAt(21) == ChecksumTables.alphabet.charAt(index21)) {
                                    // Adding 23 here affects only index26, because every earlier
                                    // index has already been computed.
                                    hash += 23;
                                    int index26 = (hash / 6 + 3) * 7 & 0x1f;
                                    if (signature.charAt(26) == ChecksumTables.alphabet.charAt(index26)) {
                                        int crc = 0;
                                        for (int pos = 0; pos < key.length(); pos++) {
                                            crc = ChecksumTables.crc32_table[(crc ^ ChecksumTables.toCode(key.charAt(pos))) & 0xff] ^ crc >> 8 & 0xff;
                                        }
                                        // Uses the same ten-bit CRC step as verify, but over every
                                        // key character, tying the whole key to positions 0 and 1.
                                        if (signature.charAt(0) == ChecksumTables.alphabet.charAt(crc & 0x1f)
                                                && signature.charAt(1) == ChecksumTables.alphabet.charAt(crc >> 5 & 0x1f)) {
                                            matched = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return matched;
        }
    }
}
