package FD;

/**
 * An XMSS hash address (the app's copy of bouncycastle's XMSSAddress, whose class is not public
 * in bcprov): the layer [a], the tree [b], the address type and the key-and-mask selector [d].
 * {@link #a()} is its 32-byte form.
 */
public abstract class o_2 {
    public final int a;
    public final long b;
    public final int c;
    public final int d;

    protected o_2(int layer, long tree, int type, int keyAndMask) {
        this.a = layer;
        this.b = tree;
        this.c = type;
        this.d = keyAndMask;
    }

    /** The three type-specific words of the address. */
    protected abstract int[] words();

    /** The address as 32 bytes: layer, tree, type, the three type-specific words, key-and-mask (big-endian). */
    public byte[] a() {
        byte[] out = new byte[32];
        putInt(out, 0, a);
        putLong(out, 4, b);
        putInt(out, 12, c);
        int[] w = words();
        putInt(out, 16, w[0]);
        putInt(out, 20, w[1]);
        putInt(out, 24, w[2]);
        putInt(out, 28, d);
        return out;
    }

    static void putInt(byte[] out, int offset, int value) {
        out[offset] = (byte) (value >>> 24);
        out[offset + 1] = (byte) (value >>> 16);
        out[offset + 2] = (byte) (value >>> 8);
        out[offset + 3] = (byte) value;
    }

    static void putLong(byte[] out, int offset, long value) {
        putInt(out, offset, (int) (value >>> 32));
        putInt(out, offset + 4, (int) value);
    }
}
