/*
 * Draws the thermostat countries as full-width rows showing each name, in list order, and passes
 * the tapped country to the caller's callback.
 */
package app.country.select

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.spaces.ui.ThermostatCountry

/** The [countries] one per row by name, divided by lines; a tap hands the country to [onSelect]. */
@Composable
fun renderItemList(countries: List<ThermostatCountry>, onSelect: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // A divider goes only before rows after the first, so no line sits above the top row or
        // below the last.
        countries.forEachIndexed { index, country ->
            if (index > 0) HorizontalDivider()
            Text(
                country.name,
                Modifier.fillMaxWidth().clickable { onSelect(country) }.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
