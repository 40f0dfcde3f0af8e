/*
 * Coroutine body that toggles the chill-drinks timer from the current UI state and sends the
 * result to the store as one action. When the UI shows the timer running, it stops it; otherwise
 * it reads the selected size and temperature, works out a duration and starts it. Whether the
 * appliance's chill-drinks data is digital decides between the digital actions and the generic
 * SendChillDrinksCommand. It has no suspension point, so it finishes in one pass.
 */
package app.appliance.ui;

import app.coldstorage.CavitySize;
import app.coldstorage.DrinksTimerState;
import app.coldstorage.TempLevel;

import app.fridge.control.ApplianceSimpleAction;
import app.fridge.control.ResetAction;
import app.fridge.control.SendChillDrinksCommand;
import app.fridge.control.StartDigitalChillDrinks;

import app.screens2.HomeScreenKt;

import app.ui10.ColdStorageSection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.time.Duration;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineScope;

public final class ScannerTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChillDrinksViewModel viewModel;

    public ScannerTimerCoroutine(ChillDrinksViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a new instance bound to the same view model before running its
        // body.
        return ((ScannerTimerCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScannerTimerCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);

        ChillDrinksViewModel vm = viewModel;

        ApplianceSimpleAction action;
        boolean isRunning = vm.getUiState().isRunning();

        if (isRunning) {
            DrinksTimerState data = vm.appliance.getChillDrinksData();
            // Missing chill-drinks data counts as non-digital.
            boolean isActive = data != null && data.isDigital();

            if (isActive) {
                action = ResetAction.INSTANCE;
            } else {
                if (isActive) {
                    throw new NoWhenBranchMatchedException();
                }
                // When running on a non-digital appliance, the command is sent with a pair of
                // nulls in place of size and temperature.
                action = new SendChillDrinksCommand(new Pair(null, null));
            }
        } else {
            if (isRunning) {
                throw new NoWhenBranchMatchedException();
            }

            // The selected indices index straight into the lists, so an index outside a list makes
            // get throw before any action is sent.
            CavitySize size = vm.getUiState().getDrinkSizesList().get(vm.getUiState().getSelectedSizeTabIndex());
            TempLevel temp = vm.getUiState().getDrinkTemperaturesList().get(vm.getUiState().getSelectedTemperatureListIndex());

            long startTime = ChillDrinksDurations.cooldownSeconds(size, temp);
            int reserved = 0;
            // The long from cooldownSeconds is narrowed to int for StartDigitalChillDrinks; the
            // non-digital command carries no duration at all.
            int duration = (int) startTime;

            DrinksTimerState data = vm.appliance.getChillDrinksData();
            boolean isActive = data != null && data.isDigital();

            if (isActive) {
                action = new StartDigitalChillDrinks(size, temp, duration);
            } else if (isActive) {
                throw new NoWhenBranchMatchedException();
            } else {
                action = new SendChillDrinksCommand(new Pair(size, temp));
            }
        }

        // Exactly one action reaches the store per run, whichever branch built it.
        vm.storeViewModel.dispatch(action);

        return Unit.INSTANCE;
    }
}
