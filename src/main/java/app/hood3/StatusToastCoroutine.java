/*
 * Suspend lambda that shows a snackbar for an ApplianceNameUpdate on the filter screen and then
 * calls resetState on the view model, only when hasMessage is set. ERROR updates get a WARNING
 * snackbar carrying actionLabel and a SnackbarAction click handler. CHECK updates get a SUCCESS
 * snackbar, and every other type an INFO snackbar. It runs in one pass through invokeSuspend
 * without suspending.
 */
package app.hood3;

import app.animation.LogLevel2;
import analytics.ApplianceNameUpdate;
import app.callbacks.SnackbarAction;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.HoodFilterViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.snackbar.SnackbarType;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;

/**
 * 状态变更通知协程（带回调版本）
 * 与 ReportStatusCoroutine 类似，但错误提示的 Snackbar 带操作按钮和回调
 */
public final class StatusToastCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ApplianceNameUpdate data;
    public final SnackbarController reporter;
    public final HoodFilterViewModel presenter;

    public StatusToastCoroutine(ApplianceNameUpdate data, SnackbarController reporter,
                         HoodFilterViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.data = data;
        this.reporter = reporter;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // create copies data, reporter and presenter into a fresh instance for the continuation;
        // the scope argument is not used.
        StatusToastCoroutine coroutine = (StatusToastCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new StatusToastCoroutine(this.data, this.reporter, this.presenter, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        if (this.data.hasMessage) {
            if (this.data.type == SnackbarType.ERROR) {
                LogLevel2 warning = LogLevel2.WARNING;
                // The click handler is built from 6, the presenter and the reporter, so it holds
                // references to both the view model and the snackbar controller.
                SnackbarAction onActionClick = new SnackbarAction(6, this.presenter, this.reporter);
                SnackbarController.showSnackbarWithDefaults(
                        this.reporter, warning, this.data.message, this.data.actionLabel, null, onActionClick, 24);
            } else if (this.data.type == SnackbarType.CHECK) {
                LogLevel2 success = LogLevel2.SUCCESS;
                SnackbarController.showSnackbarWithDefaults(
                        this.reporter, success, this.data.message, null, null, null, 60);
            } else {
                LogLevel2 info = LogLevel2.INFO;
                SnackbarController.showSnackbarWithDefaults(
                        this.reporter, info, this.data.message, null, null, null, 60);
            }
            // resetState follows whichever branch showed the message and is skipped when
            // hasMessage is false.
            this.presenter.resetState();
        }
        return Unit.INSTANCE;
    }
}
