package app.appliance.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance.ui4.ApplianceActionHandler
import app.localization.TextContext
import app.ui11.composeInline

/** A section of an appliance's capabilities, in the form in which the written-out screen bodies call it. */
object CapabilitySections {
    /** One row per entry of the section; a tap hands the entry to [onClick]. */
    @Suppress("UNCHECKED_CAST")
    fun section(
        modifier: Modifier?,
        entries: List<Any?>,
        onClick: Function1<*, *>,
        handler: ApplianceActionHandler,
        textContext: TextContext,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val click = onClick as (Any?) -> Any?
        composeInline(composer, 0) {
            Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                entries.forEach { entry ->
                    Text(entry?.toString().orEmpty(), modifier = Modifier.fillMaxWidth().clickable { click(entry) })
                }
            }
        }
    }
}
