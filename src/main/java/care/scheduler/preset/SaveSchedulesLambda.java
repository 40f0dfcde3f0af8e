/*
 * Reads the cached country from the ScheduleEditViewModel's AuthRepository and pushes a state
 * update that carries the view model and that country. It runs as a suspend block with no
 * suspension point. create ignores its argument, so each run sees only the view model given to the
 * constructor.
 */
package care.scheduler.preset;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import app.dispatch8.SwitchFunction2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

public final class SaveSchedulesLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScheduleEditViewModel $viewModel;

    public SaveSchedulesLambda(ScheduleEditViewModel scheduleEditViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = scheduleEditViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike CostSnackbarLambda and PermissionCheckLambda, this returns invokeSuspend's
        // result, which is always Unit.
        return ((SaveSchedulesLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSchedulesLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        ScheduleEditViewModel scheduleEditViewModel = this.$viewModel;
        // Read fresh on every run rather than kept, so a country cached later is picked up the
        // next time the block runs.
        String cachedCountry = scheduleEditViewModel.repository.getCachedCountry();
        scheduleEditViewModel.updateState(new SwitchFunction2(2, scheduleEditViewModel, cachedCountry));
        return Unit.INSTANCE;
    }
}
