package app.hood2;

/**
 * Continuation frame for ApplianceEventCollector.handleEvent; this$1 holds the collector across
 * suspension.
 */
public final class HoodSoundContinuation extends vA.c_2 {
    /* synthetic */ public Object result;
    public final /* synthetic */ ApplianceEventCollector this$0;
    public ApplianceEventCollector this$1;
    public int label;

    public HoodSoundContinuation(ApplianceEventCollector applianceEventCollector, tA.c_2 continuation) {
        super(continuation);
        this.this$0 = applianceEventCollector;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit marks resumption, so handleEvent reads its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleEvent(null, this);
    }
}
