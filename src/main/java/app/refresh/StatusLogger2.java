/*
 * Coroutine body that sets a boolean state to true, stores a text key in a second state and shows
 * a warning snackbar whose message is resolved from that key. It is the message-only counterpart
 * of StatusLogger, with no subtitle and no emitter. create copies the captured values into a new
 * instance for each launch, and invoke runs that copy at once.
 */
package app.refresh;

import app.snackbar.SnackbarController;
import app.api.TextKey;
import kotlin.jvm.functions.Function2;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.animation.LogLevel2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class StatusLogger2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;
    public final TextKey item;
    public final SnackbarController logger;
    public final LabelResolver strings;
    public final MutableState selected;

    public StatusLogger2(MutableState mutableState, TextKey textKey, SnackbarController snackbarController, LabelResolver labelResolver, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.flag = mutableState;
        this.item = textKey;
        this.logger = snackbarController;
        this.strings = labelResolver;
        this.selected = mutableState2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusLogger2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusLogger2(this.flag, this.item, this.logger, this.strings, this.selected, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before either state changes.
        ResultKt.throwOnFailure(obj);
        this.flag.setValue(Boolean.TRUE);
        TextKey textKey = this.item;
        // The same local key drives both the stored state and the snackbar text, so the two always
        // match.
        this.selected.setValue(textKey);
        // The three trailing nulls leave the remaining snackbar options unset.
        this.logger.showSnackbarWithDefaults(LogLevel2.WARNING, ResourceStrings.getString2(textKey), null, null, null);
        return Unit.INSTANCE;
    }
}
