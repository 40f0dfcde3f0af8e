/*
 * Renders the appliance banner inside a lazy list item. Both variants run the same body, so only
 * the caller's choice of plain item or sticky header tells them apart. The receiver, composer and
 * change flags arrive untyped and are cast on entry, so passing anything else throws
 * ClassCastException.
 */
package app.appliance.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import appliance.ApplianceItemData
import kotlin.jvm.functions.Function1
import helpers.CareScreen

/** Appliance banner, as a plain item for [variant] 0 and as a sticky header otherwise. */
class ApplianceBannerLambda(
    val appliance: ApplianceItemData,
    val onAction: Function1<Any?, Any?>,
    val expanded: State<*>,
    val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? = when (variant) {
        0 -> {
            o1 as LazyItemScope
            val composer = o2 as Composer
            val changed = (o3 as Number).toInt()
            // When the flags masked with 0x11 equal 16 (say changed = 16) and the composer is
            // skipping, the item reuses its previous output; with changed = 17 it always renders.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Reading expanded.value here ties this item to that state, and the cast throws if
                // the state holds anything but a Boolean.
                CareScreen.renderBanner(expanded.value as Boolean, appliance, onAction, composer, 0)
            }
            Unit
        }
        else -> {
            o1 as LazyItemScope
            val composer = o2 as Composer
            val changed = (o3 as Number).toInt()
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                CareScreen.renderBanner(expanded.value as Boolean, appliance, onAction, composer, 0)
            }
            Unit
        }
    }
}
