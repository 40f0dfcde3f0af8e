/*
 * Draws the separator row of the appliance list, passing the caller's composer to Bodies.show.
 */
package app.appliance.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uibodies.Bodies

/** The divider of [ApplianceRemovalItem]. */
object ApplianceRemovalDivider {
    /**
     * JvmStatic lets ApplianceRemovalItem's Java code call show on the class itself, without going
     * through INSTANCE.
     */
    @JvmStatic
    fun show(composer: Composer) = Bodies.show(composer, 1917) {
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
    }
}
