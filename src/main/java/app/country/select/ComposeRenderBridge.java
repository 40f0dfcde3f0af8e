/*
 * Stores a Modifier, changed flags and a kind so the runtime can call again one of five
 * composables that take only a Modifier. invoke picks the composable by kind: 0 to 3 map to named
 * sections, and any other value maps to the screen background.
 */
package app.country.select;

import app.screens2.AirQualityComposables;
import app.screens2.ScreenBackgrounds;

import app.ui10.InstallationViews;

import app.ui11.SensorValueViews;
import app.ui11.StartCancelButtons;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes one of several modifier-only composables, chosen by {@code kind}.
 */
public final class ComposeRenderBridge implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final int changed;

    public ComposeRenderBridge(Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int kind = this.kind;
        Composer c = (Composer) composerObj;
        Integer flagsValue = (Integer) flagsObj;
        flagsValue.intValue();
        // changed | 1 sets bit 0 before updateChangedFlags, so the restarted call is forced; the
        // boxed flag argument read above is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (kind) {
            case 0 ->
                AirQualityComposables.AirQualitySection(modifier, c, flags);
            case 1 ->
                InstallationViews.InstallationView(modifier, c, flags);
            case 2 ->
                SensorValueViews.SensorValue(modifier, c, flags);
            case 3 ->
                StartCancelButtons.StartCancelButton(modifier, c, flags);
            // Covers every kind outside 0 to 3.
            default ->
                ScreenBackgrounds.ScreenBackground(modifier, c, flags);
        }
        return Unit.INSTANCE;
    }
}
