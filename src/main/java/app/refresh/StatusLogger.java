/*
 * Coroutine body that flags an error condition and shows a warning snackbar with a title and a
 * subtitle resolved from two text keys. It sets a boolean state to true and stores the title key
 * in a second state. It then hands the snackbar an EventEmitter built from a third state and the
 * view model. invoke copies all eight captured values into a fresh instance through create and
 * runs it immediately without suspending.
 */
package app.refresh;

import app.snackbar.SnackbarController;
import app.api.TextKey;
import kotlin.jvm.functions.Function2;
import app.account.EventEmitter;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.actions2.ActionViewModel;
import app.animation.LogLevel2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class StatusLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;
    public final TextKey item;
    public final SnackbarController logger;
    public final LabelResolver strings;
    public final TextKey subtitle;
    public final MutableState selected;
    public final MutableState errorState;
    public final ActionViewModel channel;

    /**
     * Takes two TextKeys: the first becomes both the snackbar message and the selected state's
     * value, and the second is used only for the subtitle.
     */
    public StatusLogger(MutableState mutableState, TextKey textKey, SnackbarController snackbarController, LabelResolver labelResolver, TextKey textKey2, MutableState mutableState2, MutableState mutableState3, ActionViewModel actionViewModel, Continuation continuation) {
        super(2, continuation);
        this.flag = mutableState;
        this.item = textKey;
        this.logger = snackbarController;
        this.strings = labelResolver;
        this.subtitle = textKey2;
        this.selected = mutableState2;
        this.errorState = mutableState3;
        this.channel = actionViewModel;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusLogger(this.flag, this.item, this.logger, this.strings, this.subtitle, this.selected, this.errorState, this.channel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both state writes happen before the snackbar is requested, so they stay in place even if
        // the snackbar call throws.
        this.flag.setValue(Boolean.TRUE);
        TextKey textKey = this.item;
        this.selected.setValue(textKey);
        // Unlike StatusLogger2, this uses the static overload with the controller passed first. It
        // adds a subtitle string and an EventEmitter that holds errorState and the view model for
        // the snackbar to use later.
        SnackbarController.showSnackbarWithDefaults(this.logger, LogLevel2.WARNING, ResourceStrings.getString2(textKey), ResourceStrings.getString2(this.subtitle), null, new EventEmitter(this.errorState, this.channel), 24);
        return Unit.INSTANCE;
    }
}
