package FD;

/** An L-tree hash address (type 1): the L-tree [e], the tree height [f] and the tree index [g]. */
public final class k_2 extends o_2 {
    public final int e;
    public final int f;
    public final int g;

    public k_2(j builder) {
        super(builder.c, builder.b, 1, builder.d);
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
    }

    @Override
    protected int[] words() {
        return new int[] {e, f, g};
    }
}
