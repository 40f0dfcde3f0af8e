package FD;

/** The builder of an {@link k_2} L-tree address: layer [c], tree [b], L-tree [e], height [f], index [g], key-and-mask [d]. */
public final class j {
    public int c;
    public long b;
    public int e;
    public int f;
    public int g;
    public int d;

    /** [unused] is the build's extra constructor argument; it changes nothing. */
    public j(int unused) {
    }
}
