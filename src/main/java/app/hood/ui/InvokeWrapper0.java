/*
 * Turns a stored no-argument callback into a Function0 whose result depends on tag rather than on
 * the callback. Every branch calls inner at most once and discards whatever it returns. It then
 * answers either Unit.INSTANCE or Boolean.TRUE. Many tags share an identical body, so they differ
 * only in that result and in how a null inner is treated.
 */
package app.hood.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


/**
 * Adapts an inner callback; tag fixes the result, either the unit Unit.INSTANCE or Boolean.TRUE, and
 * whether a null inner is allowed.
 */
public final class InvokeWrapper0 implements Function0 {
    /**
     * Tags 9, 11, 12, 13, 15, 20, 22, 24, 25 and 26 return Boolean.TRUE, as does any value the
     * switch does not list; all other listed tags return Unit.INSTANCE.
     */
    public final int tag;
    /**
     * May be null only for tags 0, 3, 14 and 28, which skip the call; with any other tag, a null
     * inner throws NullPointerException when invoke runs.
     */
    public final Function0 inner;

    public InvokeWrapper0(int tag, Function0 inner) {
        this.tag = tag;
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0:
                // The field is copied to a local and checked, so a null inner yields Unit.INSTANCE
                // without calling anything.
                Function0 inner0 = inner;
                if (inner0 != null) {
                    inner0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                inner.invoke();
                return Unit.INSTANCE;
            case 2:
                inner.invoke();
                return Unit.INSTANCE;
            case 3:
                Function0 inner3 = inner;
                if (inner3 != null) {
                    inner3.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                inner.invoke();
                return Unit.INSTANCE;
            case 5:
                inner.invoke();
                return Unit.INSTANCE;
            case 6:
                inner.invoke();
                return Unit.INSTANCE;
            case 7:
                inner.invoke();
                return Unit.INSTANCE;
            case 8:
                inner.invoke();
                return Unit.INSTANCE;
            case 9:
                inner.invoke();
                return Boolean.TRUE;
            case 10:
                inner.invoke();
                return Unit.INSTANCE;
            case 11:
                inner.invoke();
                return Boolean.TRUE;
            case 12:
                inner.invoke();
                return Boolean.TRUE;
            case 13:
                inner.invoke();
                return Boolean.TRUE;
            case 14:
                Function0 inner14 = inner;
                if (inner14 != null) {
                    inner14.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                inner.invoke();
                return Boolean.TRUE;
            case 16:
                inner.invoke();
                return Unit.INSTANCE;
            case 17:
                inner.invoke();
                return Unit.INSTANCE;
            case 18:
                inner.invoke();
                return Unit.INSTANCE;
            case 19:
                inner.invoke();
                return Unit.INSTANCE;
            case 20:
                inner.invoke();
                return Boolean.TRUE;
            case 21:
                inner.invoke();
                return Unit.INSTANCE;
            case 22:
                inner.invoke();
                return Boolean.TRUE;
            case 23:
                inner.invoke();
                return Unit.INSTANCE;
            case 24:
                inner.invoke();
                return Boolean.TRUE;
            case 25:
                inner.invoke();
                return Boolean.TRUE;
            case 26:
                inner.invoke();
                return Boolean.TRUE;
            case 27:
                inner.invoke();
                return Unit.INSTANCE;
            case 28:
                Function0 inner28 = inner;
                if (inner28 != null) {
                    inner28.invoke();
                }
                return Unit.INSTANCE;
            // Covers tags of 29 and above and any negative tag, so an out-of-range tag acts like
            // tag 9: it calls inner and returns Boolean.TRUE.
            default:
                inner.invoke();
                return Boolean.TRUE;
        }
    }
}
