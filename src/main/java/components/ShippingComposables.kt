@file:JvmName("ShippingComposables")
package components

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * ShippingMethods in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun ShippingMethods(
    title: String,
    methods: List<*>,
    onSelect: Function1<*, *>,
    flag: Boolean,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("ShippingMethods", null, composer, changed)
}
