/*
 * Composable content block whose two kinds draw parts of the CalleTec temperature screen from the
 * given view state and controller. Kind 0 draws the save action button. Any other kind draws a
 * list item with the target-temperature title and a trailing control fed by the toggle and
 * progress values. Both kinds skip drawing when Compose reports nothing changed. Both also cache
 * their callback with remember, so the same instance survives recomposition until the controller
 * changes.
 */
package app.calletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.api.Keys;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.di.lambdas.SemanticsBlock3;

import app.button.ButtonStyle;

import app.feedback3.NavigationCallbackReference;

import app.ui10.TileCalls.ContentRendererKt;

import app.calletec.TemperatureScreenCalls.EmptyCardComposables;

import app.listitem.ItemTitle;
import Gu.ScaffoldParams;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import y0.ComposerEmpty;

public final class TemperatureScreenContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CalleTecTemperaturePickerViewModel controller;
    public final /* synthetic */ CalleTecTemperaturePickerViewState state;

    public /* synthetic */ TemperatureScreenContent(LabelResolver labelResolver, CalleTecTemperaturePickerViewState calleTecTemperaturePickerViewState, CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel, int i) {
        this.kind = i;
        this.state = calleTecTemperaturePickerViewState;
        this.controller = calleTecTemperaturePickerViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits of the changed flags matter: when they equal 2 and the
                // composer is skipping, the previous output is kept through skipToGroupEnd.
                intValue = ((Number) obj2).intValue() & 3;
                if (intValue != 2 || !composer.getSkipping()) {
                    String string2 = ResourceStrings.getString2(Keys.keyOf("Save_Button"));
                    CalleTecTemperaturePickerViewState calleTecTemperaturePickerViewState = this.state;
                    boolean progress = calleTecTemperaturePickerViewState.getProgress();
                    // The button is disabled while progress is shown, when nothing has changed, or
                    // when not plugged in. With data changed, plugged in and no progress it is
                    // enabled; any one of the three conditions disables it.
                    boolean saveDisabled = progress || !calleTecTemperaturePickerViewState.getCalleTecDataChanged() || !calleTecTemperaturePickerViewState.getCalleTecPluggedIn();
                    ButtonStyle emphasis = ButtonStyle.EMPHASIS;
                    composer.startReplaceableGroup(1695197175);
                    CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel = this.controller;
                    // A new click callback is built only when the controller instance changes or
                    // nothing has been remembered yet, which keeps the button's lambda stable
                    // across recompositions.
                    boolean changed = composer.changed(calleTecTemperaturePickerViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.Empty) {
                        // The callback wraps the controller together with the name and signature
                        // of its saveSelectedCalleTecTemperature method.
                        rememberedValue = new NavigationCallbackReference(0, calleTecTemperaturePickerViewModel, CalleTecTemperaturePickerViewModel.class, "saveSelectedCalleTecTemperature", "saveSelectedCalleTecTemperature()Lkotlinx/coroutines/Job;", 8, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    // Closes the group opened around the remember step; the start and end calls
                    // must stay paired.
                    composer.endReplaceGroup();
                    // The button receives the progress value, the derived disabled flag and the
                    // cached click callback.
                    EmptyCardComposables.ActionButton(null, string2, null, false, emphasis, null, progress, saveDisabled, clickAction, composer, 24576, 45);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                intValue = ((Number) obj2).intValue() & 3;
                if (intValue != 2 || !composer2.getSkipping()) {
                    ItemTitle itemTitle = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("TargetTemperature_Long_Header")));
                    // The toggle value and the progress flag feed the trailing ScaffoldParams,
                    // together with the remembered callback.
                    boolean toggleOn = this.state.getCalleTecToggleOn();
                    composer2.startReplaceableGroup(1709088998);
                    CalleTecTemperaturePickerViewModel calleTecTemperaturePickerViewModel2 = this.controller;
                    boolean changed2 = composer2.changed(calleTecTemperaturePickerViewModel2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // Same caching rule as kind 0: the Function1 is rebuilt only for a new
                    // controller or an empty slot.
                    if (changed2 || rememberedValue2 == ComposerEmpty.Empty) {
                        rememberedValue2 = new SemanticsBlock3(10, calleTecTemperaturePickerViewModel2);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function1 = (Function1) rememberedValue2;
                    composer2.endReplaceGroup();
                    ContentRendererKt.ListItem(null, false, null, itemTitle, null, null, null, null, null, new ScaffoldParams(toggleOn, this.state.getProgress(), null, function1, 12), false, null, null, composer2, 0, 0, 7671);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
