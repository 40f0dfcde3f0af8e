package cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import theme.AppTheme

/**
 * How a card is drawn: the [kind] gives its colours, [shape] its outline (rounded by the theme's
 * card corner radius unless given), [border] an optional edge stroke.
 */
class CardStyle(
    val kind: CardKind,
    val shape: Shape = RoundedCornerShape(AppTheme.shapes.cornerRadius),
    val border: BorderStroke? = null,
) {
    /**
     * The form that code written from compiled composables calls: `CardStyle(kind, null, 6)`.
     * A set bit in [defaults] (2 for the shape, 4 for the border) means that argument takes its
     * default value; the border is not passed in this form, so it is always the default.
     */
    constructor(kind: CardKind, shape: Shape?, defaults: Int) : this(
        kind,
        if (defaults and 2 != 0 || shape == null) RoundedCornerShape(AppTheme.shapes.cornerRadius) else shape,
        null,
    )

    /** A card filled with the background of a button bar's [buttonTheme] (app.buttonbar.ButtonTheme). */
    constructor(buttonTheme: app.buttonbar.ButtonTheme) : this(app.card.SolidCardFill(buttonTheme.background))

    val containerColor: Color get() = kind.containerColor()
    val contentColor: Color get() = kind.contentColor()
}
