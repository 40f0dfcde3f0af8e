package app.hood.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import theme.ShadowToken
import theme.dropShadow

/** Draws the theme's [shadow] under this element (a rectangle). */
fun Modifier.tokenShadow(shadow: ShadowToken): Modifier = dropShadow(shadow, RectangleShape)
