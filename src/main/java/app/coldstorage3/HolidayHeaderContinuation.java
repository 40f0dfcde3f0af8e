/*
 * Coroutine body that puts the holiday mode texts into the sheet's view state. It looks up a
 * stored header keyed by the current appliance's id and always loads the localized
 * ColdStorage_HolidayMode_Header string. Which of the last two view state slots gets which text
 * depends on whether a header was stored. It needs vm.appliance to be set, as CavityStateCollector
 * does before launching it.
 */
package app.coldstorage3;

import app.text.StringComposables;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

/**
 * Fills the holiday mode header of the sheet's view state; an empty stored header shows only the default title.
 */
public final class HolidayHeaderContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TemperatureBottomSheetViewModel viewModel;

    public HolidayHeaderContinuation(TemperatureBottomSheetViewModel temperatureBottomSheetViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = temperatureBottomSheetViewModel;
    }

    /**
     * Creates a fresh instance and runs its body at once with Unit; the scope is only cast.
     */
    public final Object invoke(Object coroutineScope, Object continuation) {
        HolidayHeaderContinuation holidayHeader = (HolidayHeaderContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        holidayHeader.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new HolidayHeaderContinuation(this.viewModel, continuation);
    }

    public final Object invokeSuspend(Object t) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(t);
        TemperatureBottomSheetViewModel vm = this.viewModel;
        // The appliance id keys the stored header, so each appliance has its own header.
        String uuid = vm.appliance.getApplianceId();
        String holidayHeader = vm.preferences.getHolidayHeader(uuid);
        TemperatureBottomSheetViewState newUiState;
        // With no stored header, the second-to-last slot is null and the localized string goes
        // into the last slot.
        if (holidayHeader.length() == 0) {
            String string = StringComposables.getString(vm.settingsRepository, "ColdStorage_HolidayMode_Header");
            newUiState = TemperatureBottomSheetViewState.copy(vm.getUiState(), false, false, false, null, false, false, false, 0, 0, 0, 0, 0, null, null, null, false, null, string, 262143);
        } else {
            String string2 = StringComposables.getString(vm.settingsRepository, "ColdStorage_HolidayMode_Header");
            // With a stored header, the localized string moves to the second-to-last slot and the
            // stored header fills the last slot.
            newUiState = TemperatureBottomSheetViewState.copy(vm.getUiState(), false, false, false, null, false, false, false, 0, 0, 0, 0, 0, null, null, null, false, string2, holidayHeader, 262143);
        }
        // One setValue covers both branches, replacing whatever header the view state held before.
        vm.uiState.setValue(newUiState);
        return Unit.INSTANCE;
    }
}
