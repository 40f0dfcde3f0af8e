/*
 * Finds the Activity window that hosts a view, then sets the navigation bar's color and icon
 * appearance on it. Construction fails unless the view sits in an Activity.
 */
package app.window

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class WindowColorizer(private val view: View) {

    private val window: Window
    private val insetsController: WindowInsetsControllerCompat

    /**
     * Walks the baseContext chain through ContextWrappers until it reaches an Activity. If none is
     * found, it throws IllegalArgumentException.
     */
    init {
        var context = view.context
        var window: Window? = null
        while (context is ContextWrapper) {
            if (context is Activity) {
                window = context.window
                break
            }
            context = context.baseContext
        }
        this.window = window
            ?: throw IllegalArgumentException("The Compose View must be hosted in an Activity with a Window!")

        insetsController = WindowInsetsControllerCompat(this.window, view)
    }

    fun applyNavigationBarColor(color: Long, forceContrast: Boolean) {
        val colorProvider = ColorTransformLambda
        with(insetsController) {
            // The light-icon flag is set first and then read back below. The scrim blend applies
            // only when contrast was asked for but the controller still reports dark icons.
            isAppearanceLightNavigationBars = forceContrast

            window.isNavigationBarContrastEnforced = true
            window.navigationBarColor =
                Color(color.toULong())
                    .let { if (forceContrast && !isAppearanceLightNavigationBars) colorProvider(it) else it }
                    .toArgb()
        }
    }
}
