package app.window

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import S0.L_2
import S0.t_2

internal class WindowColorizer(private val view: View) {

    private val window: Window
    private val insetsController: WindowInsetsControllerCompat

    /**
     * Walks the ContextWrapper chain to the first Activity. A view hosted outside any Activity
     * fails here instead of later.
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

        // Built after the loop because the controller needs the resolved window.
        insetsController = WindowInsetsControllerCompat(this.window, view)
    }

    fun applyNavigationBarColor(color: Long, forceContrast: Boolean) {
        val colorProvider = ColorTransformLambda
        with(insetsController) {
            c(forceContrast)

            // Contrast enforcement is switched on every time, whatever forceContrast is.
            window.isNavigationBarContrastEnforced = true
            window.navigationBarColor = L_2.D(
                t_2(color)
                    .let { if (forceContrast && !b()) colorProvider(it) else it }
                    .a
            )
        }
    }
}
