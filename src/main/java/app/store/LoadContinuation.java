package app.store;

public final class LoadContinuation extends vA.c_2 {
    public VelriBexRepository cachedOwner;
    public String savedKey;
    public Object savedInput;
    public final VelriBexRepository this$0;
    public int this$0$opcode;

    public LoadContinuation(VelriBexRepository outer, vA.c_2 $completion) {
        super($completion);
        this.this$0 = outer;
    }

    @Override
    public final Object s(Object obj) {
        Object load;
        this.savedInput = obj;
        // Flags the continuation as being resumed before re-entering the suspend function
        this.this$0$opcode |= Integer.MIN_VALUE;
        load = this.this$0.load(null, this);
        return load;
    }
}
