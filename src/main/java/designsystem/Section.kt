package designsystem

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.navigation9.composeInto
import cards.CardKind
import cards.CardStyle
import cards.CardSurface

/** The surface a section is drawn on by default: the default card fill (cards.CardSurface.Default). */
val DefaultSurface: CardKind
    get() = CardSurface.Default

/**
 * How a section is drawn: its [surface] gives its colours, [shape] its outline (the theme's card
 * shape unless given). [SectionStyle] is a card style ([cardStyle]).
 */
class SectionStyle(val surface: CardKind, val shape: Shape? = null) {
    /**
     * The form that code written from compiled composables calls: `SectionStyle(surface, null, 6)`.
     * Bit 2 of [defaults] set means the shape takes its default.
     */
    constructor(surface: CardKind, shape: Shape?, defaults: Int) : this(surface, if (defaults and 2 != 0) null else shape)

    /** The card style the section is drawn with. */
    val cardStyle: CardStyle
        get() = CardStyle(surface, shape, if (shape == null) 2 else 0)
}

/** The shadow an elevated section casts. */
private val SectionElevation = 2.dp

/**
 * A section of a screen: a card in [style] holding [content] (a composable lambda of no
 * parameter), in the compiled form (modifier, style, elevated, content, composer, changed flags,
 * defaults) that the zone screens (app.commands) call. Bit 1 of [defaults] leaves [modifier] at
 * Modifier; bit 4 leaves [elevated] at false. An elevated section casts the theme's card shadow.
 */
@Suppress("UNCHECKED_CAST")
fun Section(
    modifier: Modifier?,
    style: SectionStyle,
    elevated: Boolean,
    content: Any,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val sectionModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    val raised = if (defaults and 4 != 0) false else elevated
    val cardStyle = style.cardStyle
    val body = content as @Composable () -> Unit
    composeInto(composer, changed) {
        val shown = if (raised) sectionModifier.shadow(SectionElevation, cardStyle.shape) else sectionModifier
        app.card.SectionCard(cardStyle, shown) { body() }
    }
}
