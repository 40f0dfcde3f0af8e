package app.payments.ops;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks merged into one class; the kind picks the callback.
 * <p>
 * Kind 18 is the progress callback that commands get when nobody shows their progress: it is
 * told true when the command starts and false when it ends, and does nothing with either.
 * <p>
 * Kinds 13, 15 and 16 are the events that the hob's timer view model (app.timer3.TimerViewModel)
 * dispatches to its state when it shows an error (13), starts following the timer (15) and sends
 * the timer's duration (16); its state holds nothing that they change, so each gives the state back
 * as it is.
 */
public final class ProgramStateMapper implements Function1 {
    public final int kind;

    public ProgramStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 18:
                return Unit.INSTANCE;
            case 13:
            case 15:
            case 16:
                return value;
            default:
                throw new IllegalStateException("ProgramStateMapper has no callback of kind " + this.kind);
        }
    }
}
