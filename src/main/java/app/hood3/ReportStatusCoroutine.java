/*
 * Suspend lambda that turns an ApplianceNameUpdate into a snackbar on the guide screen. When
 * hasMessage is set, it shows the message at WARNING level for ERROR updates and at INFO level for
 * every other type. It then calls resetState on the guide view model. Updates without a message
 * are ignored and leave the state untouched.
 */
package app.hood3;

import app.animation.LogLevel2;
import analytics.ApplianceNameUpdate;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.HoodFilterGuideViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.snackbar.SnackbarType;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;

/**
 * 状态变更报告协程
 * 报告状态变更，显示 Snackbar 提示并重置状态
 */
public final class ReportStatusCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final ApplianceNameUpdate data;
    public final SnackbarController reporter;
    public final HoodFilterGuideViewModel presenter;

    public ReportStatusCoroutine(ApplianceNameUpdate data, SnackbarController reporter,
                          HoodFilterGuideViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.data = data;
        this.reporter = reporter;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is unused; create copies data, reporter and presenter into the new
        // instance bound to the continuation.
        ReportStatusCoroutine coroutine = (ReportStatusCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new ReportStatusCoroutine(this.data, this.reporter, this.presenter, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        if (this.data.hasMessage) {
            // Only ERROR maps to WARNING. CHECK and all other types fall to INFO here, whereas
            // StatusToastCoroutine gives CHECK its own SUCCESS level.
            if (this.data.type == SnackbarType.ERROR) {
                LogLevel2 warning = LogLevel2.WARNING;
                // Neither branch passes an action label or click handler; only the level and
                // message differ between the two calls.
                SnackbarController.showSnackbarWithDefaults(
                    this.reporter, warning, this.data.message, null, null, null, 60);
            } else {
                LogLevel2 info = LogLevel2.INFO;
                SnackbarController.showSnackbarWithDefaults(
                    this.reporter, info, this.data.message, null, null, null, 60);
            }
            // resetState runs after whichever snackbar was shown, and only when a message was
            // present.
            this.presenter.resetState();
        }
        return Unit.INSTANCE;
    }
}
