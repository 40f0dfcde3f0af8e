/*
 * Suspend lambda run with a reset-result flag. When enabled is set, it shows a CHECK snackbar with
 * the text from snackbarKey(false). It then writes false to the "isHoodResetFilterSuccessful" key
 * in the current back-stack entry's SavedStateHandle. It executes synchronously: invoke creates a
 * fresh instance via create and calls invokeSuspend with Unit.
 */
package app.hood3;

import androidx.lifecycle.SavedStateHandle;
import app.api.TextKey;
import core.TextResolver;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.HoodFilterViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.snackbar.SnackbarType;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.screens2.HomeScreenKt;

/**
 * 滤网重置协程
 * 收到滤网重置成功通知后，显示 Snackbar 提示并重置状态
 */
public final class FilterResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * When false, invokeSuspend does nothing: no snackbar is shown and the saved flag keeps its
     * value.
     */
    public final boolean enabled;

    public final HoodFilterViewModel presenter;

    public final NavController filterStore;

    public FilterResetCoroutine(boolean enabled, HoodFilterViewModel presenter,
                                NavController filterStore, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.presenter = presenter;
        this.filterStore = filterStore;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only cast; create copies enabled, presenter and filterStore into
        // the new instance.
        FilterResetCoroutine coroutine =
                (FilterResetCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Continuation create(Object coroutineScope, Continuation continuation) {
        return new FilterResetCoroutine(this.enabled, this.presenter, this.filterStore, continuation);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        if (this.enabled) {
            HoodFilterViewModel viewModel = this.presenter;
            TextKey filterTextKey = viewModel.snackbarKey(false);
            viewModel.strings.getClass();
            HoodFilterViewModel.showSnackbar(
                    viewModel, TextResolver.resolve(filterTextKey), SnackbarType.CHECK, false, 4);
            // 重置导航结果
            NavController navController = this.filterStore;
            // This reads the current entry, not the previous one. ResetFilterSuccessCoroutine
            // writes TRUE to the previous entry and then pops, which makes that entry current
            // here, so this write clears the same key it set. With no current entry the flag is
            // left unchanged.
            NavBackStackEntry previousEntry = navController.getCurrentBackStackEntry();
            if (previousEntry != null) {
                SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                if (savedStateHandle != null) {
                    savedStateHandle.set("isHoodResetFilterSuccessful", Boolean.FALSE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
