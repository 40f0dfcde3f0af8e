/*
 * Captures the arguments of one of five selector or card composables in shared Object slots and
 * replays them when Compose calls the lambda with a composer. The first constructor takes the mode
 * as a parameter, while the other three fix it at 2, 3 or 4. Invoke then casts each slot back to
 * the type the chosen composable expects. Only the first flags word gets its lowest bit set.
 */
package app.settings2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavController;

import app.api.TextKey;

import app.actions6.OvenProgramsUi;

import app.device.TimeFormatter;

import app.di.lambdas.DateTimePickerData;

import app.hood.PresentedProgram;

import app.pricing.ProductDetails;

import app.screens2.MelroZaKt;

import checkout.CheckoutStep;

import app.ui11.ApplianceScreens2;
import app.ui11.DeviceScreens;

import java.util.List;

import kotlin.Unit;

import wellbeing.AirQualityType;
import wellbeing.ApplianceModeValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsItemLambda implements Function2 {
    // Set by the constructor used (or passed in); selects the composable rendered in invoke.
    public final int mode;
    /**
     * These slots are typed Object because each mode stores a different type in them. The casts in
     * invoke succeed only when the mode matches the constructor that filled the slots.
     */
    public final Object target;
    public final Object items;
    public final Object type;
    public final Object callback;
    /**
     * Passed to every composable as it is, but in a position that differs per mode: sixth in modes
     * 0 and 1, fifth in modes 2 and 4, and fourth in mode 3.
     */
    public final boolean enabled;
    public final Object text;
    public final Function1 onSelect;
    public final int flags;
    public final int extraFlags;

    /**
     * Fits modes 0 and 1 only. Both read target as NavController, text as String, items as List
     * and callback as Function2, and type must be an ApplianceModeValue for mode 0 or an
     * AirQualityType for mode 1. Passing 2, 3 or 4 here would make invoke cast target to Modifier
     * or TextKey and throw ClassCastException.
     */
    public SettingsItemLambda(NavController target, String text, Enum type, List items, Function2 callback, boolean enabled, Function1 onSelect, int flags, int extraFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.text = text;
        this.type = type;
        this.items = items;
        this.callback = callback;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Mode 2 is the date-time field. Text holds a LabelResolver, items hold the picker data, and
     * callback holds a Function1.
     */
    public SettingsItemLambda(Modifier target, LabelResolver text, TimeFormatter type, DateTimePickerData items, boolean enabled, Function1 onSelect, Function1 callback, int flags, int extraFlags) {
        this.mode = 2;
        this.target = target;
        this.text = text;
        this.type = type;
        this.items = items;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Mode 3 is the product card: text holds the checkout step, type holds the product details,
     * and items holds an Integer that is forwarded without checks.
     */
    public SettingsItemLambda(Modifier target, CheckoutStep text, ProductDetails type, boolean enabled, Integer items, Function1 onSelect, Function1 callback, int flags, int extraFlags) {
        this.mode = 3;
        this.target = target;
        this.text = text;
        this.type = type;
        this.enabled = enabled;
        this.items = items;
        this.onSelect = onSelect;
        this.callback = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Mode 4 is the program picker: target holds a TextKey, callback holds a LabelResolver and
     * text holds a String.
     */
    public SettingsItemLambda(TextKey target, List items, PresentedProgram type, LabelResolver callback, boolean enabled, String text, Function1 onSelect, int flags, int extraFlags) {
        this.mode = 4;
        this.target = target;
        this.items = items;
        this.type = type;
        this.callback = callback;
        this.enabled = enabled;
        this.text = text;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        int i;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) a1;
                ((Integer) a2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = (String) this.text;
                List list = (List) this.items;
                // extraFlags is forwarded as stored, without going through updateChangedFlags.
                i = this.extraFlags;
                DeviceScreens.SwingModeSelector((NavController) this.target, str, (ApplianceModeValue) this.type, list, (Function2) this.callback, this.enabled, this.onSelect, composer, changed, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str2 = (String) this.text;
                i = this.extraFlags;
                DeviceScreens.AirQualitySelector((NavController) this.target, str2, (AirQualityType) this.type, (List) this.items, (Function2) this.callback, this.enabled, this.onSelect, composer2, changed2, i);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function1 = (Function1) this.callback;
                i = this.extraFlags;
                ApplianceScreens2.scheduleSettings((Modifier) this.target, (LabelResolver) this.text, (TimeFormatter) this.type, (DateTimePickerData) this.items, this.enabled, this.onSelect, function1, composer3, changed3, i);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                function1 = (Function1) this.callback;
                i = this.extraFlags;
                // The card location is chosen by name. CheckoutStep.Browsing maps to InShop, and
                // any other step S uses S.name(), so CardLocation must declare a constant with
                // that exact name or valueOf throws IllegalArgumentException. A null text fails
                // the identity check and then throws NullPointerException on name().
                MelroZaKt.ProductCard((Modifier) this.target, app.shop.card.CardLocation.valueOf(this.text == CheckoutStep.Browsing ? "InShop" : ((CheckoutStep) this.text).name()), (ProductDetails) this.type, this.enabled, (Integer) this.items, this.onSelect, function1, composer4, changed4, i);
                return Unit.INSTANCE;
            // Mode 4, or any other value not matched above, renders ProgramPicker and casts target
            // to TextKey.
            default:
                Composer composer5 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LabelResolver labelResolver = (LabelResolver) this.callback;
                i = this.extraFlags;
                OvenProgramsUi.ProgramPicker((TextKey) this.target, (List) this.items, (PresentedProgram) this.type, labelResolver, this.enabled, (String) this.text, this.onSelect, composer5, changed5, i);
                return Unit.INSTANCE;
        }
    }
}
