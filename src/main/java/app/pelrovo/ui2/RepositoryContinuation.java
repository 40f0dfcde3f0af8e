/*
 * Continuation for PelrovoViewModel.selectTank, holding the resume result and the state label,
 * plus repository, name and side slots for selectTank to use.
 */
package app.pelrovo.ui2;

import kotlin.coroutines.Continuation;
import app.galrora.TankSide;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public PelrovoViewModel repository;
    public String name;
    public TankSide side;
    public final PelrovoViewModel owner;

    public RepositoryContinuation(PelrovoViewModel pelrovoViewModel, Continuation continuation) {
        super(continuation);
        this.owner = pelrovoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the flag Kotlin suspend functions check to know they are
        // being resumed through this continuation, then re-enters selectTank with null.
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectTank(null, this);
    }
}
