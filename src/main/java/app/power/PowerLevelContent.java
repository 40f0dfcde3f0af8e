/*
 * Compose content lambda for a power level picker with two modes chosen by the constructor. The
 * three-argument form draws a Save button, and the two-argument form draws WattsSection with the
 * current state. Both modes skip their work when the composer is skipping and the changed flags
 * allow it. Callbacks bound to the view model live in the composer's remembered slots and are
 * rebuilt only when the view model changes or a slot is empty.
 */
package app.power;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.reflect.KFunction;

import app.api.Keys;

import app.button.ButtonStyle;

import app.billing.ui.FunctionRefDispatcher;

import app.connectivity2.LabelResolver;

import app.connectivity2.ResourceStrings;

import app.feedback3.NavigationCallbackReference;

import app.ui10.ScreenComposables;

import app.ui11.EmptyCardComposables;

import kotlin.Unit;

import androidx.compose.runtime.Composer;



public final class PowerLevelContent
implements Function2 {
    /**
     * A value of 0 selects the Save button; any other value, such as the 1 set by the two-argument
     * constructor, selects the watts section.
     */
    public final int contentKind;
    public final PowerLevelPickerViewState state;
    public final PowerLevelViewModel viewModel;

    /**
     * The LabelResolver argument is not stored; it only selects mode 0.
     */
    public PowerLevelContent(LabelResolver labelResolver, PowerLevelPickerViewState powerLevelPickerViewState, PowerLevelViewModel powerLevelViewModel) {
        this.contentKind = 0;
        this.state = powerLevelPickerViewState;
        this.viewModel = powerLevelViewModel;
    }

    public PowerLevelContent(PowerLevelPickerViewState powerLevelPickerViewState, PowerLevelViewModel powerLevelViewModel) {
        this.contentKind = 1;
        this.state = powerLevelPickerViewState;
        this.viewModel = powerLevelViewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.contentKind) {
            case 0: {
                Composer composer = (Composer) o;
                // Skips when the low two bits of the flags equal 2 and the composer is skipping:
                // flags of 6 give 2 and may skip, while flags of 7 give 3 and draw.
                if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String saveText = ResourceStrings.getString2(Keys.keyOf("Save_Button"));
                    PowerLevelPickerViewState state = this.state;
                    boolean isProgress = state.getProgress();
                    // The button is disabled while a save is in progress or when the state says it
                    // is not enabled; progress false with enabled true leaves it active.
                    boolean disabled = isProgress || !state.isButtonEnabled();
                    ButtonStyle style = ButtonStyle.EMPHASIS;
                    composer.startReplaceGroup(-868733650);
                    PowerLevelViewModel viewModel = this.viewModel;
                    boolean changed = composer.changed(viewModel);
                    Object cached = composer.rememberedValue();
                    // A changed view model or an empty slot rebuilds the callback so that it
                    // targets the current view model; otherwise the one from an earlier
                    // composition is reused.
                    if (changed || cached == Composer.Companion.getEmpty()) {
                        // Wraps the view model's saveSelectedPowerLevel, by name, as a no-argument
                        // callback.
                        cached = new NavigationCallbackReference(0, viewModel, PowerLevelViewModel.class, "saveSelectedPowerLevel", "saveSelectedPowerLevel()Lkotlinx/coroutines/Job;", 8, 27);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onSave = (Function0) cached;
                    composer.endReplaceGroup();
                    EmptyCardComposables.Button(null, saveText, null, false, style, null, isProgress, disabled, onSave, composer, 24576, 45);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                if ((((Number) o1).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-868727645);
                    PowerLevelViewModel viewModel = this.viewModel;
                    boolean changed = composer.changed(viewModel);
                    Object cached = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The empty marker is fetched once and reused for both remembered slots below.
                    if (changed || cached == empty) {
                        cached = new NavigationCallbackReference(0, viewModel, PowerLevelViewModel.class, "hideTooltip", "hideTooltip()Lkotlinx/coroutines/Job;", 8, 28);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 onHideTooltip = (Function0) cached;
                    composer.endReplaceGroup();
                    // A second replace group gives the setter its own remembered slot, so the two
                    // callbacks are cached independently.
                    composer.startReplaceGroup(-868725619);
                    boolean changedAgain = composer.changed(viewModel);
                    Object cachedSetter = composer.rememberedValue();
                    if (changedAgain || cachedSetter == empty) {
                        FunctionRefDispatcher setter = new FunctionRefDispatcher(1, viewModel, PowerLevelViewModel.class, "setSelectedPowerLevel", "setSelectedPowerLevel(I)V", 0, 15);
                        composer.updateRememberedValue(setter);
                        cachedSetter = setter;
                    }
                    // The casts to KFunction and then Function1 throw ClassCastException unless
                    // the remembered object implements both.
                    KFunction setterFunction = (KFunction) cachedSetter;
                    composer.endReplaceGroup();
                    Function1 onPowerLevelSelected = (Function1) setterFunction;
                    // WattsSection gets the picker state, the tooltip-hide callback and the setter
                    // that takes the chosen power level.
                    ScreenComposables.WattsSection(this.state, onHideTooltip, onPowerLevelSelected, null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
