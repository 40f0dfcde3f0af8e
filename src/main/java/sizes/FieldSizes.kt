package sizes

import theme.AppTheme

/**
 * The sizes of a text field's outline (textfield/TextFieldContent2.kt): its [border] and its
 * [corners].
 */
object FieldSizes {
    /** The border drawn while the field shows an error: the theme's thin stroke. */
    val border: FieldBorder = FieldBorder

    /** The rounding of the field's corners. */
    val corners: FieldCorners = FieldCorners
}

/** A text field's border, resolved to its width in dp ([FieldStroke.width]). */
object FieldBorder {
    fun resolve(): FieldStroke = FieldStroke(AppTheme.borders.thin().width.value)
}

/** A resolved border: its [width] in dp. */
class FieldStroke(val width: Float)

/**
 * A text field's corner rounding, as a percentage of the field's shorter side (placeholder:
 * no file gives it; 8, the number of the tree's 8 dp field corners).
 */
object FieldCorners {
    fun percent(): Int = 8
}
