package app.components

import androidx.compose.ui.Modifier
import app.ui11.inputField

/** The sizes of the design system's text fields. */
object InputModifiers {
    /** [modifier] at a text field's width (app.ui11's inputField). */
    fun inputWidth(modifier: Modifier): Modifier = modifier.inputField()
}
