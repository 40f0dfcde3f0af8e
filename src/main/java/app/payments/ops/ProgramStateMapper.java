package app.payments.ops;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks merged into one class; the kind picks the callback.
 * <p>
 * Kind 18 is the progress callback that commands get when nobody shows their progress: it is
 * told true when the command starts and false when it ends, and does nothing with either.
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
            default:
                throw new IllegalStateException("ProgramStateMapper has no callback of kind " + this.kind);
        }
    }
}
