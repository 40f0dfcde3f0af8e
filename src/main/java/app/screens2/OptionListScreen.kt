@file:JvmName("OptionListScreen")
package app.screens2

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * OptionList in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun OptionList(
    options: List<*>,
    title: String,
    selected: String,
    onSelect: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("OptionList", null, composer, changed)
}
