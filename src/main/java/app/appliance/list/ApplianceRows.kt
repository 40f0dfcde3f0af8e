package app.appliance.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.items.ApplianceListItem
import app.ui11.composeInline

/** An appliance's row in a list, in the form in which the written-out screen bodies call it. */
object ApplianceRows {
    /** The row of [item]; a tap runs [onClick]. */
    @Suppress("UNCHECKED_CAST")
    fun applianceRow(modifier: Modifier, item: ApplianceListItem, onClick: Function0<*>, composer: Composer, changed: Int) {
        val click = onClick as () -> Any?
        composeInline(composer, 0) {
            Row(
                modifier = modifier.fillMaxWidth().clickable { click() }.padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
            }
        }
    }
}
