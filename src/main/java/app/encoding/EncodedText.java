/*
 * Text holder with two forms: kind 0 decodes the given bytes through ByteCodec.DEFAULT and prints
 * that text, while kind 1 leaves text null and prints Object's default form.
 */
package app.encoding;

import app.codec.ByteCodec;

public final class EncodedText {
    public final int kind;
    public String text;

    public EncodedText() {
        this.kind = 1;
    }

    public EncodedText(byte[] bytes) {
        this.kind = 0;
        this.text = ByteCodec.asString(ByteCodec.DEFAULT, bytes);
    }

    @Override // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.text;
            default:
                return super.toString();
        }
    }
}
