package app.window

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/**
 * Combines the scrim color with the given color through L_2.m, then wraps the result back into
 * t_2.
 */
internal val ColorTransformLambda = { color: Color ->
    val scrim = Color(NavigationBarScrim.color)
    scrim.compositeOver(color)
}
