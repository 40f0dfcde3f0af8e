package FD;

/** A hash-tree address (type 2): the tree height [e] and the tree index [f] (after a zero padding word). */
public final class h_2 extends o_2 {
    public final int e;
    public final int f;

    public h_2(g builder) {
        super(builder.c, builder.b, 2, builder.d);
        this.e = builder.e;
        this.f = builder.f;
    }

    @Override
    protected int[] words() {
        return new int[] {0, e, f};
    }
}
