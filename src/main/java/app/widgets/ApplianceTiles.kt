package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.appliance.model.CalneTec
import app.appliance.ui4.ApplianceActionHandler
import app.tiles.TileOptions
import app.ui11.composeInline
import events.ApplianceEvent

/** An appliance's tile, in the form in which the written-out screen bodies call it. */
object ApplianceTiles {
    /**
     * The tile of the appliance described by [info] with its [status] text; a tap hands an
     * appliance event to [onSelect].
     */
    @Suppress("UNCHECKED_CAST")
    fun applianceTile(
        handler: ApplianceActionHandler,
        navController: NavHostController,
        info: CalneTec?,
        status: Any?,
        modifier: Modifier?,
        onSelect: Function1<*, *>,
        options: TileOptions,
        compact: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val select = onSelect as (Any?) -> Any?
        composeInline(composer, 0) {
            Card(modifier = (modifier ?: Modifier).fillMaxWidth().clickable { select(ApplianceEvent()) }) {
                Column(modifier = Modifier.padding(if (compact) 8.dp else 16.dp)) {
                    Text(info?.modelName.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    if (status != null) Text(status.toString(), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
