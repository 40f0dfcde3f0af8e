/*
 * Keeps the suspended state of PurifierStatusHelper.isSameModeState, meaning its two arguments,
 * the last resumed value and a state label, and resumes by calling that method again with this
 * same frame.
 */
package app.enummap;

import app.favorite.Favorite;
import wellbeing.WellbeingAirPurifier;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for isSameModeState; purifier and device keep the call's arguments across suspension.
 */
public final class DataContinuation extends ContinuationImpl {
    public WellbeingAirPurifier purifier;
    public Favorite device;
    public Object result;
    public int label;
    public final PurifierStatusHelper owner;

    public DataContinuation(PurifierStatusHelper purifierStatusHelper, ContinuationImpl continuation) {
        super(continuation);
        this.owner = purifierStatusHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit marks the frame as already started before re-entry, while the low
        // bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSameModeState(this.purifier, this.device, this);
    }
}
