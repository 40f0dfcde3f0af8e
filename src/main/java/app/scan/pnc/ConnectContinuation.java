package app.scan.pnc;

import vA.c_2;

/**
 * Saved state for resuming emitScanTarget; the resumed value lands in L$0.
 */
public final class ConnectContinuation extends c_2 {
    public Object L$0;
    public int label;
    public final ScanRouteFlow owner;

    public ConnectContinuation(ScanRouteFlow scanRouteFlow, c_2 continuation) {
        super(continuation);
        this.owner = scanRouteFlow;
    }

    @Override
    public final Object s(Object result) {
        this.L$0 = result;
        // Sign bit marks a resume so emitScanTarget reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return ScanRouteFlow.emitScanTarget(this.owner, null, null, null, this);
    }
}
