/*
 * Converts between byte arrays and standard base64 text, using the A–Z, a–z, 0–9, '+', '/'
 * alphabet and '=' padding. A static initializer fills an encode table that maps 6-bit values to
 * characters and a 128-entry decode table that maps ASCII codes back to values, with -1 for
 * everything else. encode turns each 3-byte group into four characters and pads the final partial
 * group. decode strips whitespace, checks length and characters, and rebuilds the bytes, returning
 * null for any malformed input.
 */
package com.tortelix.soillalaemployer.util;

import java.util.Arrays;

public final class Base64Codec {
    private static final int BASE64_ALPHABET_SIZE = 64;
    private static final int ASCII_LIMIT = 128;
    /**
     * Masks the sign bit and everything above it in a byte promoted to int; a non-zero result
     * means the byte is negative, so a right shift will have pulled in sign bits that must be
     * cleared.
     */
    private static final int NEGATIVE_BYTE_MASK = 0xFFFFFF80;

    private static final int BITS_PER_GROUP = 24;
    private static final int BITS_PER_TWO_BYTES = 16;
    private static final int BITS_PER_BYTE = 8;
    private static final int BITS_PER_NIBBLE = 4;

    private static char PAD_CHAR = '=';
    /**
     * Indexed by ASCII code; entries stay -1 unless set below, so '=' and every character outside
     * the alphabet decode as invalid.
     */
    private static byte[] DECODE_TABLE = new byte[ASCII_LIMIT];
    private static char[] ENCODE_TABLE = new char[BASE64_ALPHABET_SIZE];

    static {
        // ASCII value is used as an index (setting a table position to some character) to these arrays
        Arrays.fill(DECODE_TABLE, (byte) -1);

        // Capital letters
        for (int i = 'Z'; i >= 'A'; --i) {
            // Uppercase letters get values 0 to 25, lowercase 26 to 51 and digits 52 to 61,
            // matching the order ENCODE_TABLE is filled in.
            DECODE_TABLE[i] = (byte) (i - 'A');
        }

        // Small letters
        for (int i = 'z'; i >= 'a'; --i) {
            DECODE_TABLE[i] = (byte) ((i - 'a') + 26);
        }

        // Numbers
        for (int i = '9'; i >= '0'; --i) {
            DECODE_TABLE[i] = (byte) ((i - '0') + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; ++i) {
            ENCODE_TABLE[i] = (char) ('A' + i);
        }

        for (int i = 26, j = 0; i <= 51; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('a' + j);
        }

        for (int i = 52, j = 0; i <= 61; ++i, ++j) {
            ENCODE_TABLE[i] = (char) ('0' + j);
        }

        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isPadChar(char c) {
        return c == PAD_CHAR;
    }

    private static boolean isBase64Char(char c) {
        // The range check comes first, so a char at or above 128 never indexes past the end of the
        // 128-entry table.
        return c < ASCII_LIMIT && DECODE_TABLE[c] != -1;
    }

    /**
     * Encodes {@code raw} into its base64 representation.
     *
     * @return the input string encoded in {@code ASCII7} base64 encoding
     */
    public static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }

        // Counting bits rather than bytes makes the remainder against a 24-bit group read as 0, 8
        // or 16, meaning zero, one or two leftover bytes.
        int totalRawBits = raw.length * BITS_PER_BYTE;
        if (totalRawBits == 0) {
            return "";
        }

        int rawGroupBits = totalRawBits % BITS_PER_GROUP;
        int fullRawGroups = totalRawBits / BITS_PER_GROUP;
        // A partial group still takes four characters; e.g. 4 bytes give 32 bits, one full group
        // plus 8 leftover bits, so 8 characters.
        int encodedGroups = (rawGroupBits != 0) ? (fullRawGroups + 1) : fullRawGroups;
        char[] encoded = new char[encodedGroups * 4];

        int rawIndex = 0;
        int encodedIndex = 0;
        for (int i = 0; i < fullRawGroups; i++) {
            byte chunkOne = raw[rawIndex++];
            byte chunkTwo = raw[rawIndex++];
            byte chunkThree = raw[rawIndex++];

            byte chunkTwoLowNibble = (byte) (chunkTwo & 0xF);
            byte chunkOneLowTwoBits = (byte) (chunkOne & 0x3);
            // Promotion to int sign-extends a negative byte, so the shift pulls ones into the top;
            // XOR with 0xc0 clears the two that land inside the kept byte. E.g. -128 shifts to
            // 0xFFFFFFE0, XOR gives 0xFFFFFF20, and the cast gives 32, the top six bits of 0x80.
            byte chunkOneHighSixBits = (byte) ((chunkOne & NEGATIVE_BYTE_MASK) ==
                    0 ? chunkOne >> 2 : chunkOne >> 2 ^ 0xc0);
            byte chunkTwoHighFourBits = (byte) ((chunkTwo & NEGATIVE_BYTE_MASK) ==
                    0 ? chunkTwo >> 4 : chunkTwo >> 4 ^ 0xf0);
            byte chunkThreeHighTwoBits = (byte) ((chunkThree & NEGATIVE_BYTE_MASK) ==
                    0 ? chunkThree >> 6 : chunkThree >> 6 ^ 0xfc);
            byte chunkThreeLowSixBits = (byte) (chunkThree & 0x3F);
            // Worked example: bytes 0x4D 0x61 0x6E give the values 19, 6|(1<<4)=22, 1|(1<<2)=5 and
            // 46, which index to 'T', 'W', 'F', 'u'.
            encoded[encodedIndex++] = ENCODE_TABLE[chunkOneHighSixBits];
            encoded[encodedIndex++] = ENCODE_TABLE[chunkTwoHighFourBits |
                    (chunkOneLowTwoBits << BITS_PER_NIBBLE)];
            encoded[encodedIndex++] = ENCODE_TABLE[(chunkThreeHighTwoBits) |
                    (chunkTwoLowNibble << 2)];
            encoded[encodedIndex++] = ENCODE_TABLE[chunkThreeLowSixBits];
        }

        // One leftover byte yields two characters, its high six bits and then its low two bits
        // with zero fill, followed by two pads.
        if (rawGroupBits == BITS_PER_BYTE) {
            byte chunkOne = raw[rawIndex];
            byte chunkOneLowTwoBits = (byte) (chunkOne & 0x3);
            byte chunkOneHighSixBits = (byte) ((chunkOne & NEGATIVE_BYTE_MASK) ==
                    0 ? chunkOne >> 2 : chunkOne >> 2 ^ 0xc0);
            encoded[encodedIndex++] = ENCODE_TABLE[chunkOneHighSixBits];
            encoded[encodedIndex++] = ENCODE_TABLE[chunkOneLowTwoBits << BITS_PER_NIBBLE];
            encoded[encodedIndex++] = PAD_CHAR;
            encoded[encodedIndex] = PAD_CHAR;
        } else if (rawGroupBits == BITS_PER_TWO_BYTES) {
            byte chunkOne = raw[rawIndex++];
            byte chunkTwo = raw[rawIndex];
            byte chunkTwoLowNibble = (byte) (chunkTwo & 0xF);
            byte chunkOneLowTwoBits = (byte) (chunkOne & 0x3);
            byte chunkOneHighSixBits = (byte) ((chunkOne & NEGATIVE_BYTE_MASK) ==
                    0 ? chunkOne >> 2 : chunkOne >> 2 ^ 0xc0);
            byte chunkTwoHighFourBits = (byte) ((chunkTwo & NEGATIVE_BYTE_MASK) ==
                    0 ? chunkTwo >> 4 : chunkTwo >> 4 ^ 0xf0);
            encoded[encodedIndex++] = ENCODE_TABLE[chunkOneHighSixBits];
            encoded[encodedIndex++] = ENCODE_TABLE[chunkTwoHighFourBits |
                    (chunkOneLowTwoBits << BITS_PER_NIBBLE)];
            encoded[encodedIndex++] = ENCODE_TABLE[chunkTwoLowNibble << 2];
            encoded[encodedIndex] = PAD_CHAR;
        }

        return new String(encoded);
    }

    public static byte[] decode(String sCipher) {
        if (sCipher == null) {
            return null;
        }

        char[] cipher = sCipher.toCharArray();
        // Compacts the copied array in place and returns the new length, so only the first
        // base64Len chars are read below.
        int base64Len = removeWhitespace(cipher);

        if (base64Len % 4 != 0) {
            return null; //should be divisible by four
        }

        int groups = base64Len / 4;
        // Empty or whitespace-only input decodes to an empty array, not null.
        if (groups == 0) {
            return new byte[0];
        }

        // Sized for full groups; when the input ends in padding, a shorter copy is returned
        // instead of this array.
        byte[] raw = new byte[groups * 3];
        int cipherIndex = 0;
        int rawIndex = 0;

        // Every group but the last must be four alphabet characters; a '=' here fails isBase64Char
        // and the whole decode returns null.
        for (int i = 0; i < groups - 1; ++i) {
            char chunkOne = cipher[cipherIndex++];
            char chunkTwo = cipher[cipherIndex++];
            char chunkThree = cipher[cipherIndex++];
            char chunkFour = cipher[cipherIndex++];

            if (!isBase64Char(chunkOne) || !isBase64Char(chunkTwo) ||
                    !isBase64Char(chunkThree) || !isBase64Char(chunkFour)) {
                return null; //illegal character
            }

            byte base64ChunkOne = DECODE_TABLE[chunkOne];
            byte base64ChunkTwo = DECODE_TABLE[chunkTwo];
            byte base64ChunkThree = DECODE_TABLE[chunkThree];
            byte base64ChunkFour = DECODE_TABLE[chunkFour];

            // Decoded values are 0 to 63, so these right shifts bring in no sign bits; each four
            // 6-bit values rebuild three bytes.
            raw[rawIndex++] = (byte) ((base64ChunkOne << 2) | (base64ChunkTwo >> 4));
            raw[rawIndex++] = (byte) (((base64ChunkTwo & 0xf) << 4) | ((base64ChunkThree >> 2) &
                    0xf));
            raw[rawIndex++] = (byte) ((base64ChunkThree << 6) | base64ChunkFour);
        }

        // Handle final group of characters which may include padding.
        char d1 = cipher[cipherIndex++];
        char d2 = cipher[cipherIndex++];

        if (!isBase64Char(d1) || !isBase64Char(d2)) {
            return null;//if found "no data" just return null
        }

        byte b1 = DECODE_TABLE[d1];
        byte b2 = DECODE_TABLE[d2];

        char d3 = cipher[cipherIndex++];
        char d4 = cipher[cipherIndex++];

        if (!isBase64Char(d3) || !isBase64Char(d4)) {//Check if they are PAD characters
            if (isPadChar(d3) && isPadChar(d4)) {               //Two PAD e.g. 3c[Pad][Pad]
                if ((b2 & 0xf) != 0)//last 4 bits should be zero
                {
                    return null;
                }
                // Two pads carry one byte, so the result is two shorter than groups*3; rawIndex
                // already points just past the full groups, at that byte's slot.
                byte[] tmp = new byte[groups * 3 - 2];
                System.arraycopy(raw, 0, tmp, 0, groups * 3 - 2);
                tmp[rawIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                return tmp;
            } else if (isBase64Char(d3) && isPadChar(d4)) { //One PAD e.g. 3cQ[Pad]
                byte b3 = DECODE_TABLE[d3];
                if ((b3 & 0x3) != 0)//2 last bits should be zero
                {
                    return null;
                }
                // One pad carries two bytes. Example: "TWE=" gives the values 19, 22 and 4, so
                // 19<<2|22>>4 = 0x4D and (6<<4)|(4>>2) = 0x61.
                byte[] tmp = new byte[groups * 3 - 1];
                System.arraycopy(raw, 0, tmp, 0, groups * 3 - 1);
                tmp[rawIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
                tmp[rawIndex] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                return tmp;
            } else {
                return null; //an error like "3c[Pad]r", "3cdX", "3cXd", "3cXX" where X is non pad character
            }
        } //No PAD e.g 3cQl
        // Reached only when both final characters are in the alphabet, so the full groups*3 array
        // is returned as it is.
        byte b3 = DECODE_TABLE[d3];
        byte b4 = DECODE_TABLE[d4];
        raw[rawIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
        raw[rawIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
        raw[rawIndex++] = (byte) ((b3 << 6) | b4);
        return raw;
    }

    private static int removeWhitespace(char[] data) {
        if (data == null) {
            return 0;
        }

        // count characters that's not whitespace
        int newSize = 0;
        int len = data.length;

        // Moves each non-whitespace char toward the front; the write index never passes the read
        // index, so no char is overwritten before it is read.
        for (int i = 0; i < len; i++) {
            if (!isWhitespace(data[i])) {
                data[newSize++] = data[i];
            }
        }
        return newSize;
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\r' || c == '\n' || c == '\t';
    }
}
