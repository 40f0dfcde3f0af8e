@file:JvmName("ConsentScreens2")
package app.actions.javaform

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.screens2.ConsentScreens2 as ThemedConsentScreens

/**
 * app.screens2.ConsentScreens2's consent checkbox in a form that Java can call statically: its
 * colour is a Color value class, which gives the Kotlin function a mangled name, so here it is the
 * colour's raw bits (Color.value), or null for the default button theme.
 */
@Composable
fun showConsentCheckbox(enabled: Boolean, color: Long? = null, onToggleCheckChange: () -> Unit) {
    ThemedConsentScreens.showConsentCheckbox(
        enabled = enabled,
        color = color?.let { Color(it.toULong()) },
        onToggleCheckChange = onToggleCheckChange,
    )
}
