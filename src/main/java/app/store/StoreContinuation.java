package app.store;

public final class StoreContinuation extends vA.c_2 {
    public VelriBexRepository cachedOwner;
    public String savedKey;
    public Object savedInput;
    public final VelriBexRepository this$0;
    public int this$0$opcode;

    public StoreContinuation(VelriBexRepository outer, vA.c_2 $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object s(Object obj) {
        Object store;
        this.savedInput = obj;
        // Flags the continuation as being resumed before re-entering the suspend function
        this.this$0$opcode |= Integer.MIN_VALUE;
        store = this.this$0.store(null, this);
        return store;
    }
}
