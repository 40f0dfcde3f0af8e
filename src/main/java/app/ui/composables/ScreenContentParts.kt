package app.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import app.cooking.ui.SemanticsLabelSetter

/**
 * Clears the semantics of the content and sets those that [setter] (a label kind of
 * [SemanticsLabelSetter]) sets on the node: [SemanticsLabelSetter] is a Function1 of Any?, which
 * the library's clearAndSetSemantics does not take as its receiver block.
 */
fun Modifier.clearAndSetSemantics(setter: SemanticsLabelSetter): Modifier =
    clearAndSetSemantics { setter(this) }

/** The gap under a title, where a pager's indicator stands: empty vertical space of [space]. */
@Composable
fun PagerIndicator(space: Dp) {
    Spacer(Modifier.height(space))
}

/** The fridge's default temperature (the chill cavity's energy-saving one, TemperatureLimits.chillCavity). */
val app.coldstorage.TemperatureLimits.FRIDGE: app.filter.Temperature
    get() = chillCavity

/** This temperature in whole degrees of the user's unit. */
val app.filter.Temperature.degrees: Int
    get() = value()
