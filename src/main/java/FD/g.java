package FD;

/** The builder of an {@link h_2} hash-tree address: layer [c], tree [b], height [e], index [f], key-and-mask [d]. */
public final class g {
    public int c;
    public long b;
    public int e;
    public int f;
    public int d;
}
