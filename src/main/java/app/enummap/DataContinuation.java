package app.enummap;

import app.favorite.Favorite;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame for isSameModeState; device keeps the Favorite across suspension while the call
 * gets null arguments.
 */
public final class DataContinuation extends ContinuationImpl {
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
        // Flagging the label as resumed lets isSameModeState pick up its saved state from this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.isSameModeState(null, null, this);
    }
}
