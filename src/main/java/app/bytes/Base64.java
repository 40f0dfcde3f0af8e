/*
 * Builds the standard Base64 alphabet once, in the static initializer, by UTF-8 encoding its 64
 * characters into a byte array.
 */
package app.bytes;

import app.payment.PaymentModelAdapter;

public abstract class Base64 {
    public static final byte[] ALPHABET;

    static {
        ByteString empty = ByteString.EMPTY;
        ALPHABET = PaymentModelAdapter.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        PaymentModelAdapter.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
