package app.enummap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.WellbeingAirPurifier;

/**
 * Resume frame for loadPollenModeState; purifier keeps the call's argument across suspension.
 */
public final class ProcessContinuation extends ContinuationImpl {
    public WellbeingAirPurifier purifier;
    public Object result;
    public int label;
    public final PurifierStatusHelper owner;

    public ProcessContinuation(PurifierStatusHelper purifierStatusHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = purifierStatusHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call so loadPollenModeState keeps using this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPollenModeState(this.purifier, this);
    }
}
