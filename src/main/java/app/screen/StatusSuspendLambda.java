/*
 * Handles one-shot UI events of a screen: invoke receives an event as its second argument and,
 * depending on variant, pops the back stack, navigates to careHome, or shows a success or warning
 * snackbar through SnackbarController. Each invoke builds a fresh instance carrying the same
 * navigator, notifier and variant, stores the event in result and runs invokeSuspend on it
 * straight away; invokeSuspend contains no suspension point, so the work finishes before invoke
 * returns Unit.
 */
package app.screen;

import kotlin.jvm.functions.Function3;

import androidx.navigation.NavController;

import app.care.lowertemperature.LowerTemperatureDefaultAction;
import app.dish.state.ConnectedState;
import app.snackbar.SnackbarController;

import care.personalization.PersonalizationComplete;

import event.BaseSingleton;
import app.snackbar.SnackbarMessage;
import app.snackbar.SnackbarType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import navigation.NavigationExtensions;

import notification.NotificationType;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StatusSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;
    public final NavController $navigator;
    public final SnackbarController $notifier;
    /**
     * Set only on the copy built in invoke, right before invokeSuspend reads it; the instance that
     * receives invoke keeps it null.
     */
    public BaseSingleton result;

    public StatusSuspendLambda(NavController navController, SnackbarController snackbarController, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.$navigator = navController;
        this.$notifier = snackbarController;
    }

    /**
     * Same fields as the other constructor with the first two parameters swapped; variants 1 and 3
     * are built through this one, 0 and 2 through the other.
     */
    public StatusSuspendLambda(SnackbarController snackbarController, NavController navController, Continuation continuation, int i) {
        super(3, continuation);
        this.variant = i;
        this.$notifier = snackbarController;
        this.$navigator = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The first argument is ignored and the third is the continuation handed to the new
        // instance.
        BaseSingleton event = (BaseSingleton) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (this.variant) {
            case 0: {
                StatusSuspendLambda lambda = new StatusSuspendLambda(this.$navigator, this.$notifier, continuation, 0);
                lambda.result = event;
                // The return value of invokeSuspend is discarded; invoke always returns Unit.
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                StatusSuspendLambda lambda = new StatusSuspendLambda(this.$notifier, this.$navigator, continuation, 1);
                lambda.result = event;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                StatusSuspendLambda lambda = new StatusSuspendLambda(this.$navigator, this.$notifier, continuation, 2);
                lambda.result = event;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                StatusSuspendLambda lambda = new StatusSuspendLambda(this.$notifier, this.$navigator, continuation, 3);
                lambda.result = event;
                lambda.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        NavController navigator = this.$navigator;
        switch (this.variant) {
            // Variant 0: a ConnectedState event pops one entry off the back stack; a
            // SnackbarMessage shows a WARNING snackbar when its type is ERROR and a SUCCESS one
            // for any other type. The two checks are independent, so an event matching both does
            // both.
            case 0: {
                BaseSingleton event = this.result;
                if (event instanceof ConnectedState) {
                    navigator.popBackStack();
                }
                if (event instanceof SnackbarMessage) {
                    SnackbarMessage message = (SnackbarMessage) event;
                    if (message.type == SnackbarType.ERROR) {
                        // Only the notification type and message text vary between calls; the
                        // three nulls and 60 are passed the same way at every call site.
                        SnackbarController.show(this.$notifier, NotificationType.WARNING, message.message, null, null, null, 60);
                    } else {
                        SnackbarController.show(this.$notifier, NotificationType.SUCCESS, message.message, null, null, null, 60);
                    }
                }
                return unit;
            }
            case 1: {
                BaseSingleton event = this.result;
                if (event instanceof SnackbarMessage) {
                    SnackbarMessage message = (SnackbarMessage) event;
                    // first message type shows success, second a warning, others nothing
                    switch (message.type.ordinal()) {
                        case 0:
                            SnackbarController.show(this.$notifier, NotificationType.SUCCESS, message.message, null, null, null, 60);
                            break;
                        case 1:
                            SnackbarController.show(this.$notifier, NotificationType.WARNING, message.message, null, null, null, 60);
                            break;
                        default:
                            break;
                    }
                }
                if (event instanceof PersonalizationComplete) {
                    // A PersonalizationComplete event navigates to the careHome route; false, null
                    // and 6 are passed unchanged to navigateTo.
                    NavigationExtensions.navigateTo(navigator, "careHome", false, null, 6);
                }
                return unit;
            }
            // Variant 2 mirrors variant 0 but pops the back stack on LowerTemperatureDefaultAction
            // instead of ConnectedState.
            case 2: {
                BaseSingleton event = this.result;
                if (event instanceof LowerTemperatureDefaultAction) {
                    navigator.popBackStack();
                }
                if (event instanceof SnackbarMessage) {
                    SnackbarMessage message = (SnackbarMessage) event;
                    if (message.type == SnackbarType.ERROR) {
                        SnackbarController.show(this.$notifier, NotificationType.WARNING, message.message, null, null, null, 60);
                    } else {
                        SnackbarController.show(this.$notifier, NotificationType.SUCCESS, message.message, null, null, null, 60);
                    }
                }
                return unit;
            }
            // Variant 3 and any other value: ERROR shows a warning, CHECK pops the back stack
            // first and then shows success, and any other message type does nothing, unlike
            // variants 0 and 2 which treat every non-ERROR type as success.
            default: {
                BaseSingleton event = this.result;
                if (event instanceof SnackbarMessage) {
                    SnackbarMessage message = (SnackbarMessage) event;
                    SnackbarType type = message.type;
                    if (type == SnackbarType.ERROR) {
                        SnackbarController.show(this.$notifier, NotificationType.WARNING, message.message, null, null, null, 60);
                    } else if (type == SnackbarType.CHECK) {
                        navigator.popBackStack();
                        SnackbarController.show(this.$notifier, NotificationType.SUCCESS, message.message, null, null, null, 60);
                    }
                }
                return unit;
            }
        }
    }
}
