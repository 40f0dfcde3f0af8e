/*
 * Suspend lambda that reacts to a reset-filter trigger in the filter view state. When
 * isResetFilterTriggered is true, it hides the bottom sheet if visible is set, by passing a Hidden
 * ModalBottomSheetState to the sheet callback. It then pushes FilterStateUpdate(1, false) into the
 * view model. If the trigger is not set, it returns Unit without touching the sheet or the state.
 */
package app.hood3;

import app.bottomsheet.ModalBottomSheetState;
import app.bottomsheet.SheetState;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.HoodFilterViewState;
import app.dispatch.FilterStateUpdate;
import app.dispatch.HoodFilterViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.screens2.HomeScreenKt;

/**
 * 滤网重置触发 → 底部弹窗隐藏协程
 * 当重置触发时隐藏底部弹窗并更新状态
 */
public final class FilterToggleCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final HoodFilterViewState state;
    public final boolean visible;
    /**
     * Callback that receives the new sheet configuration. It is invoked only when both the trigger
     * and visible are true.
     */
    public final Function1 sheet;
    public final HoodFilterViewModel presenter;

    public FilterToggleCoroutine(HoodFilterViewState state, boolean visible, Function1 sheet,
                          HoodFilterViewModel presenter, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.visible = visible;
        this.sheet = sheet;
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        FilterToggleCoroutine coroutine = (FilterToggleCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new FilterToggleCoroutine(this.state, this.visible, this.sheet, this.presenter, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        Unit result2 = Unit.INSTANCE;
        // The trigger is read from the view state captured at construction, not from the model's
        // current state.
        if (!this.state.isResetFilterTriggered()) {
            return result2;
        }
        if (this.visible) {
            ModalBottomSheetState sheetConfig = new ModalBottomSheetState(SheetState.Hidden, true);
            this.sheet.invoke(sheetConfig);
        }
        // The update runs whether or not the sheet was hidden, and after the sheet callback. It
        // uses 1 as its first argument, where ActionInvoker and EvsaTecRouteCoroutine use 0.
        this.presenter.updateState(new FilterStateUpdate(1, false));
        return result2;
    }
}
