package app.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Combines the scrim color with the given color through compositeOver, which gives back a
 * Color.
 */
internal val ColorTransformLambda = { color: Color ->
    val scrim = Color(NavigationBarScrim.color)
    scrim.compositeOver(color)
}
