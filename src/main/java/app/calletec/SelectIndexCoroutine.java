/*
 * Suspend block that applies a program choice, given as text, to the picker state. It parses the
 * text to an index and looks up that program in the state's assisted food-probe list. From the
 * program it builds the probe items and their formatted temperatures. It publishes a state copy
 * carrying the index, both lists and a changed flag, then asks the controller to update doneness
 * info. It does nothing without an appliance id or when the text is not an integer.
 */
package app.calletec;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.oven.entity.Program;

import app.screens2.HomeScreenKt;

import app.ui10.ScreenComposables;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SelectIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;
    public final /* synthetic */ String indexText;

    public SelectIndexCoroutine(CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.controller = calleTecTemperaturePickerViewModel;
        this.indexText = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for each call and run immediately with Unit as the resume
        // value.
        return ((SelectIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectIndexCoroutine(this.controller, this.indexText, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = this.controller;
        String str = calleTecTemperaturePickerViewModel.applianceId;
        Unit unit = Unit.INSTANCE;
        // The appliance id is needed below to build the probe items, so without it the block ends
        // early.
        if (str == null) {
            return unit;
        }
        // Text such as "abc" parses to null and leaves the state unchanged; "2" selects program
        // index 2.
        Integer parseOrNull = StringsKt.toIntOrNull(this.indexText);
        if (parseOrNull != null) {
            int intValue = parseOrNull.intValue();
            // The parsed number is used directly as a list index, so it must lie within the range
            // of assistedFoodProbePrograms.
            Program program = calleTecTemperaturePickerViewModel.getState().assistedFoodProbePrograms.get(intValue);
            List combineFoodProbeItems = ScreenComposables.combineFoodProbeItems(str, program);
            CalleTecTemperaturePickerViewState state = this.controller.getState();
            ArrayList<String> formatTemperatures = this.controller.formatTemperatures(combineFoodProbeItems);
            CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel2 = this.controller;
            // Compares against the controller's saved selection. With saved value index 0 and
            // saved program 2, picking 2 yields false and picking 3 yields true. A nonzero saved
            // value index always yields true.
            boolean selectionChanged = calleTecTemperaturePickerViewModel2.selectedValueIndex != 0 || calleTecTemperaturePickerViewModel2.selectedProgramIndex != intValue;
            CalleTecTemperaturePickerViewState copy = CalleTecTemperaturePickerViewState.copy(state, false, false, selectionChanged, false, false, null, intValue, null, null, 0, combineFoodProbeItems, formatTemperatures, false, false, null, false, null, 127419);
            this.controller.state.setValue(copy);
            // Called only after the new state has been published.
            CalleTecTemperaturePickerViewModel.updateDonenessInfo(this.controller);
        }
        return unit;
    }
}
