package screens

import androidx.compose.ui.Modifier

/** Modifiers of the form screens. */
object FormModifiers {
    /** A form field's modifier: the one its screen gives it. */
    fun formField(modifier: Modifier): Modifier = modifier
}
