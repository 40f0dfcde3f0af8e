/*
 * Replays a value layout composable through the (Composer, Integer) function shape. The
 * constructor captures eleven values. invoke forwards the first ten unchanged, in constructor
 * order, to showValueLayout, then the Composer and the last value with bit 0 set via
 * updateChangedFlags.
 */
package app.airpurifier.ui;

import androidx.compose.ui.Modifier;

import wellbeing.SensorType;

import app.api.TextKey;

import app.card.CardColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui11.AirQualityComposables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScopedSetAdapter implements Function2 {
    public final CardColor DEFAULT_ENABLED_STATE;
    public final TextKey DEFAULT_RESULT_TEMPLATE;
    public final Function1 callback;
    public final boolean enabled;
    public final boolean active;
    public final TextKey INSTANCE;
    public final Integer number;
    public final Modifier getRegistrationIndex;
    public final int changed;
    public final SensorType value;
    public final TextKey secondaryText;

    /**
     * The three TextKey parameters land in INSTANCE, DEFAULT_RESULT_TEMPLATE and secondaryText in
     * that order, and invoke reads them back in the same order, so reassigning them here would
     * swap the texts passed on. num is an Integer and may be null; it is forwarded unchanged.
     */
    public ScopedSetAdapter(Modifier modifier, SensorType sensorType, Integer num, TextKey textKey, CardColor cardColor, boolean z, Function1 function1, boolean z2, TextKey textKey2, TextKey textKey3, int i) {
        this.getRegistrationIndex = modifier;
        this.value = sensorType;
        this.number = num;
        this.INSTANCE = textKey;
        this.DEFAULT_ENABLED_STATE = cardColor;
        this.enabled = z;
        this.callback = function1;
        this.active = z2;
        this.DEFAULT_RESULT_TEMPLATE = textKey2;
        this.secondaryText = textKey3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AirQualityComposables.showValueLayout(this.getRegistrationIndex, this.value, this.number, this.INSTANCE, this.DEFAULT_ENABLED_STATE, this.enabled, this.callback, this.active, this.DEFAULT_RESULT_TEMPLATE, this.secondaryText, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
