/*
 * Renders a country picker as a column of list rows built from the content's countries; each row
 * shows its selection flag and hands its option back on tap.
 */
package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.country.CountryOption
import app.country.CountrySelectionContent
import app.feed.ui.SelectionSlot
import app.listitem.ItemTitle

/** The list of countries of [content], the selected one marked; choosing a country hands it to [onCountryClick]. */
@Composable
fun CountrySelector(content: CountrySelectionContent, onCountryClick: (CountryOption) -> Unit) {
    Column {
        // Every row but the last draws a divider, so a single country (index 0 equals lastIndex)
        // shows none. The test tag appends the country's code, which gives each row a distinct tag
        // as long as the codes differ.
        content.countries.forEachIndexed { index, country ->
            ListRow(
                modifier = Modifier.testTag("LandingView select country list item" + country.country.code),
                title = ItemTitle(country.name),
                trailing = SelectionSlot(null, country.isSelected, 6),
                showDivider = index != content.countries.lastIndex,
                onClick = { onCountryClick(country) },
            )
        }
    }
}
