@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.device.ui

import adapters.ComposeBridge
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import app.ui11.composeInline

/*
 * The compiled forms (Composer and changed flags passed in) of the Compose calls that the hand-compiled
 * ApplianceComposable of this package makes from its invoke bodies; each hands on to the library.
 */

/** A column's measure policy (the imported library function takes no composer). */
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int,
): MeasurePolicy = ComposeBridge.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)

/** A row's measure policy (the imported library function takes no composer). */
fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    composer: Composer,
    changed: Int,
): MeasurePolicy = ComposeBridge.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed)

/** A composable lambda kept in the composition (the imported library function takes no composer). */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    ComposeBridge.rememberComposableLambda(key, tracked, block, composer, 0)

/** [modifier] with its composed parts resolved in this composition, as a layout node takes it. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

/** [modifier] weighted [weight] in this row (filling its share where [fill]). */
fun RowScope.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }

/** material3's Slider, called with the composer. */
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    onValueChangeFinished: (() -> Unit)?,
    colors: SliderColors,
    interactionSource: MutableInteractionSource?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composeInline(composer, changed) {
        androidx.compose.material3.Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors)
    }
}

/** material3's slider colours, called with the composer. */
fun SliderDefaults.colors(
    thumbColor: Color,
    activeTrackColor: Color,
    activeTickColor: Color,
    inactiveTrackColor: Color,
    inactiveTickColor: Color,
    disabledThumbColor: Color,
    disabledActiveTrackColor: Color,
    disabledActiveTickColor: Color,
    disabledInactiveTrackColor: Color,
    disabledInactiveTickColor: Color,
    composer: Composer,
): SliderColors {
    var result: SliderColors? = null
    composeInline(composer, 0) {
        result = SliderDefaults.colors(
            thumbColor = thumbColor,
            activeTrackColor = activeTrackColor,
            activeTickColor = activeTickColor,
            inactiveTrackColor = inactiveTrackColor,
            inactiveTickColor = inactiveTickColor,
            disabledThumbColor = disabledThumbColor,
            disabledActiveTrackColor = disabledActiveTrackColor,
            disabledActiveTickColor = disabledActiveTickColor,
            disabledInactiveTrackColor = disabledInactiveTrackColor,
            disabledInactiveTickColor = disabledInactiveTickColor,
        )
    }
    return result!!
}
