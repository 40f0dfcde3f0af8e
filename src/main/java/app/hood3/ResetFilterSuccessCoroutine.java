/*
 * Suspend lambda that acts once the captured guide view state reports isResetFilterSuccessful. It
 * applies a ModuleLambda(14) transform to the guide view model's state. It then writes true to
 * "isHoodResetFilterSuccessful" in the previous back-stack entry's SavedStateHandle and pops the
 * back stack. FilterResetCoroutine later sets the same key back to false on what has become the
 * current entry. When the success flag is unset, nothing happens.
 */
package app.hood3;

import androidx.lifecycle.SavedStateHandle;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.di.ModuleLambda;
import app.dispatch.HoodFilterGuideViewModel;
import app.dispatch.HoodFilterGuideViewState;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.screens2.HomeScreenKt;

/**
 * 重置滤网成功协程
 * 检查 isResetFilterSuccessful 状态，成功后处理重置结果并导航
 */
public final class ResetFilterSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HoodFilterGuideViewState state;

    public final HoodFilterGuideViewModel presenter;

    public final NavController filterStore;

    public ResetFilterSuccessCoroutine(HoodFilterGuideViewState state, HoodFilterGuideViewModel presenter,
                                       NavController filterStore, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.presenter = presenter;
        this.filterStore = filterStore;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        ResetFilterSuccessCoroutine coroutine =
                (ResetFilterSuccessCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new ResetFilterSuccessCoroutine(this.state, this.presenter, this.filterStore, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // Checks the state snapshot captured when the coroutine was created, not the model's live
        // state.
        if (this.state.isResetFilterSuccessful()) {
            ModuleLambda closure = new ModuleLambda(14);
            // The state transform is applied before navigating back, so the model is updated even
            // though its screen is about to be removed.
            this.presenter.updateState((kotlin.jvm.functions.Function1) closure);
            // 设置导航结果并返回
            NavController navController = this.filterStore;
            // The flag is written to the previous entry so it is still there after popBackStack,
            // when that entry becomes current. With no previous entry the write is skipped, but
            // the pop still runs.
            NavBackStackEntry currentEntry = navController.getPreviousBackStackEntry();
            if (currentEntry != null) {
                SavedStateHandle savedStateHandle = currentEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("isHoodResetFilterSuccessful", Boolean.TRUE);
                }
            }
            navController.popBackStack();
        }
        return Unit.INSTANCE;
    }
}
