/*
 * A three-argument coroutine body that turns an emitted BaseSingleton into a snackbar through the
 * stored SnackbarController, using one of six mapping variants chosen by caseIndex. invoke ignores
 * its first argument, takes the second as the state and the third as the continuation, and runs a
 * fresh instance right away. Only SnackbarMessage states produce anything. Each variant shows just
 * the message text, at a LogLevel2 chosen from the message type, and no variant suspends.
 */
package app.care.cycle;

import app.animation.LogLevel2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;
import kotlin.coroutines.Continuation;
import core.lazy.Unit;
import kotlin.jvm.functions.Function3;
import messages.BaseSingleton;
import app.snackbar.SnackbarMessage;
import app.snackbar.SnackbarType;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotifyCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Every instance that invoke creates gets this same controller, so all snackbars from one
     * lambda go through one controller.
     */
    public final SnackbarController logger;
    /**
     * Selects both the invoke branch and the invokeSuspend mapping; the values 0 to 4 pick their
     * own case, and any other value falls to the default.
     */
    public final int caseIndex;
    /**
     * The constructor does not set this field. invoke assigns it on the new instance before
     * running it, so an instance run without invoke has a null state and shows nothing, because
     * null fails every instanceof check.
     */
    public BaseSingleton state;

    /**
     * Arity 3 is passed to SuspendLambda to match the three-argument invoke.
     */
    public NotifyCoroutine(SnackbarController snackbarController, Continuation continuation, int i) {
        super(3, continuation);
        this.caseIndex = i;
        this.logger = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch builds a new instance instead of reusing this one, so the mutable state
        // field is never shared between emissions. The default branch fixes the copy's index at 5.
        // For example, caseIndex 9 yields a copy with index 5, which again reaches the default
        // mapping, so the behaviour is the same.
        switch (this.caseIndex) {
            case 0: {
                NotifyCoroutine notifyCoroutine = new NotifyCoroutine(this.logger, (Continuation) obj3, 0);
                notifyCoroutine.state = (BaseSingleton) obj2;
                Unit unit = Unit.INSTANCE;
                notifyCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                NotifyCoroutine notifyCoroutine2 = new NotifyCoroutine(this.logger, (Continuation) obj3, 1);
                notifyCoroutine2.state = (BaseSingleton) obj2;
                Unit unit2 = Unit.INSTANCE;
                notifyCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
            case 2: {
                NotifyCoroutine notifyCoroutine3 = new NotifyCoroutine(this.logger, (Continuation) obj3, 2);
                notifyCoroutine3.state = (BaseSingleton) obj2;
                Unit unit3 = Unit.INSTANCE;
                notifyCoroutine3.invokeSuspend(unit3);
                return unit3;
            }
            case 3: {
                NotifyCoroutine notifyCoroutine4 = new NotifyCoroutine(this.logger, (Continuation) obj3, 3);
                notifyCoroutine4.state = (BaseSingleton) obj2;
                Unit unit4 = Unit.INSTANCE;
                notifyCoroutine4.invokeSuspend(unit4);
                return unit4;
            }
            case 4: {
                NotifyCoroutine notifyCoroutine5 = new NotifyCoroutine(this.logger, (Continuation) obj3, 4);
                notifyCoroutine5.state = (BaseSingleton) obj2;
                Unit unit5 = Unit.INSTANCE;
                notifyCoroutine5.invokeSuspend(unit5);
                return unit5;
            }
            default: {
                NotifyCoroutine notifyCoroutine6 = new NotifyCoroutine(this.logger, (Continuation) obj3, 5);
                notifyCoroutine6.state = (BaseSingleton) obj2;
                Unit unit6 = Unit.INSTANCE;
                notifyCoroutine6.invokeSuspend(unit6);
                return unit6;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every case passes null for the three optional slots and the same trailing 60, so the
        // cases differ only in the level they choose and the text they show.
        switch (this.caseIndex) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                BaseSingleton baseSingleton = this.state;
                // Any other BaseSingleton subtype, and null, is skipped without a snackbar.
                if (baseSingleton instanceof SnackbarMessage) {
                    SnackbarMessage snackbarMessage = (SnackbarMessage) baseSingleton;
                    SnackbarType snackbarType = snackbarMessage.type;
                    // ERROR maps to WARNING, and INFO and NO_ICON share the INFO level. Every
                    // other type, CHECK included, falls to the default and shows nothing.
                    switch (snackbarType) {
                        case ERROR:
                            SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.WARNING, snackbarMessage.text, null, null, null, 60);
                            break;
                        case INFO:
                        case NO_ICON:
                            SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.INFO, snackbarMessage.text, null, null, null, 60);
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                BaseSingleton baseSingleton2 = this.state;
                if (baseSingleton2 instanceof SnackbarMessage) {
                    SnackbarMessage snackbarMessage2 = (SnackbarMessage) baseSingleton2;
                    SnackbarType snackbarType2 = snackbarMessage2.type;
                    // Chosen by the position of the type in its declaration order.
                    switch (snackbarType2.ordinal()) {
                        // The constant at ordinal 0 shows SUCCESS and the one at ordinal 1 shows
                        // WARNING, while higher ordinals show nothing. Reordering the SnackbarType
                        // constants therefore changes this mapping without any compile error.
                        case 0:
                            SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.SUCCESS, snackbarMessage2.text, null, null, null, 60);
                            break;
                        case 1:
                            SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.WARNING, snackbarMessage2.text, null, null, null, 60);
                            break;
                        default:
                            break;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                BaseSingleton baseSingleton3 = this.state;
                if (baseSingleton3 instanceof SnackbarMessage) {
                    SnackbarMessage snackbarMessage3 = (SnackbarMessage) baseSingleton3;
                    // A two-way choice: ERROR shows WARNING, and every other type, including
                    // NO_ICON and CHECK, shows SUCCESS, so this variant never skips a
                    // SnackbarMessage.
                    SnackbarController.showSnackbarWithDefaults(this.logger, snackbarMessage3.type == SnackbarType.ERROR ? LogLevel2.WARNING : LogLevel2.SUCCESS, snackbarMessage3.text, null, null, null, 60);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                BaseSingleton baseSingleton4 = this.state;
                if (baseSingleton4 instanceof SnackbarMessage) {
                    SnackbarMessage snackbarMessage4 = (SnackbarMessage) baseSingleton4;
                    SnackbarType snackbarType3 = snackbarMessage4.type;
                    // Only CHECK, shown as INFO, and ERROR, shown as WARNING, produce a snackbar;
                    // INFO, NO_ICON and any other type show nothing.
                    if (snackbarType3 == SnackbarType.CHECK) {
                        SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.INFO, snackbarMessage4.text, null, null, null, 60);
                    } else if (snackbarType3 == SnackbarType.ERROR) {
                        SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.WARNING, snackbarMessage4.text, null, null, null, 60);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                BaseSingleton baseSingleton5 = this.state;
                if (baseSingleton5 instanceof SnackbarMessage) {
                    SnackbarMessage snackbarMessage5 = (SnackbarMessage) baseSingleton5;
                    SnackbarType snackbarType4 = snackbarMessage5.type;
                    // The same mapping as case 2, written as an if: ERROR gives WARNING, and
                    // anything else gives SUCCESS.
                    if (snackbarType4 == SnackbarType.ERROR) {
                        SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.WARNING, snackbarMessage5.text, null, null, null, 60);
                    } else {
                        SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.SUCCESS, snackbarMessage5.text, null, null, null, 60);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeScreenKt.throwIfFailed(obj);
                BaseSingleton baseSingleton6 = this.state;
                if (baseSingleton6 instanceof SnackbarMessage) {
                    SnackbarMessage snackbarMessage6 = (SnackbarMessage) baseSingleton6;
                    SnackbarType snackbarType5 = snackbarMessage6.type;
                    // Also reached for caseIndex 5 and for any out-of-range index; it repeats the
                    // case 4 mapping exactly.
                    if (snackbarType5 == SnackbarType.ERROR) {
                        SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.WARNING, snackbarMessage6.text, null, null, null, 60);
                    } else {
                        SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.SUCCESS, snackbarMessage6.text, null, null, null, 60);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
