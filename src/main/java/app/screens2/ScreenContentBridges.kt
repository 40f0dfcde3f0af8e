package app.screens2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui10.ComposeHelpers
import app.ui11.ProductGuideScreenKt
import sides.ListStyles

// Compiled-form calls of the debug gallery (ScreenContent.kt), in the form its hand-compiled
// code makes them: each runs a real composable in the caller's composition.

/**
 * A label [text] in [style] and [color] (a packed colour; the theme's where [defaults] marks it
 * defaulted, bit 8), as a compiled call with [composer].
 */
fun ComposeHelpers.label(
    modifier: Modifier?,
    text: String,
    style: TextStyle?,
    color: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val given = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
    val tint = if (defaults and 8 != 0) Color.Unspecified else Color(color.toULong())
    val body: @Composable () -> Unit = { Text(text, given, color = tint, style = style ?: LocalTextStyle.current) }
    composer.startReplaceGroup(-1_774_300_113)
    composableLambdaInstance(-1_774_300_113, true, body).invoke(composer, changed and 0xe)
    composer.endReplaceGroup()
}

/** A switch showing [checked]; a change goes to [onCheckedChange] unless [enabled] is off (bit 4 of [defaults]: on). */
fun ProductGuideScreenKt.Companion.toggle(
    modifier: Modifier?,
    checked: Boolean,
    enabled: Boolean,
    small: Boolean,
    contentDescription: String?,
    onCheckedChange: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val given = if (defaults and 1 != 0) Modifier else modifier ?: Modifier
    val isEnabled = if (defaults and 4 != 0) true else enabled
    val body: @Composable () -> Unit = {
        Switch(checked = checked, onCheckedChange = { onCheckedChange(it) }, modifier = given, enabled = isEnabled)
    }
    composer.startReplaceGroup(-1_774_300_114)
    composableLambdaInstance(-1_774_300_114, true, body).invoke(composer, changed and 0xe)
    composer.endReplaceGroup()
}

/** The modifier of the gallery's sample texts: padded on the [sides] kept, described by its text. */
class TextModifier(
    val interactionSource: MutableInteractionSource,
    val text: String,
    val sides: Set<ListStyles>,
) : Modifier by Modifier
    .padding(
        start = if (ListStyles.START in sides) 16.dp else 0.dp,
        end = if (ListStyles.END in sides) 16.dp else 0.dp,
    )
    .semantics(properties = { contentDescription = text })

/** The modifiers of the gallery's sample texts. */
object TextModifiers {
    /** A text's modifier, padded at both sides; [composer] and [changed] are the compiled call's. */
    fun textModifier(interactionSource: MutableInteractionSource, text: String, composer: Composer, changed: Int): Modifier =
        TextModifier(interactionSource, text, ListStyles.entries.toSet())

    /** [modifier] without the padding of [sides]. */
    fun withoutPadding(modifier: Modifier, sides: List<ListStyles>): Modifier =
        if (modifier is TextModifier) TextModifier(modifier.interactionSource, modifier.text, modifier.sides - sides.toSet()) else modifier
}

/** The points of the gallery's gradients. */
object GradientOffsets {
    /** The point at fractions [x] and [y] of the area. */
    fun offset(x: Float, y: Float): Offset = Offset(x, y)
}
