/*
 * Draws a panel's list through a lambda object that is called with the composer and changed flags.
 * Each item shows its toString, reports taps to itemActions, and is bold when it equals
 * state.value. The composable body is built once per instance and invoked with the given composer.
 */
package panelcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import listitems.ItemActions
import localization.Localizer

/** A panel's list (kind 11): each item clickable, the one [state] holds marked. */
class PanelContent(
    private val items: List<*>,
    private val itemActions: ItemActions,
    private val localizer: Localizer,
    private val state: State<*>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        Column {
            // The comparison uses equals, so every item equal to the state value is bold, and a
            // null state value bolds a null item.
            items.forEach { item ->
                Text(
                    item.toString(),
                    Modifier.clickable { itemActions.onItemClick(item) }.padding(12.dp),
                    fontWeight = if (item == state.value) FontWeight.Bold else null,
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
