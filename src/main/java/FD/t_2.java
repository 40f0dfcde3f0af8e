package FD;

/** A node of an XMSS tree: its height [a] and its value [d]. */
public final class t_2 {
    public final int a;
    public final byte[] d;

    public t_2(int height, byte[] value) {
        this.a = height;
        this.d = value.clone();
    }
}
