/*
 * Supplies the item content for a country-picker lazy list, with caseIndex choosing the row: 0
 * draws a full-width search bar showing searchQuery, and any other value draws the countries whose
 * names match that query inside a sheet panel. Typed search text and tapped countries both go to
 * the one onSelect callback.
 */
package app.spaces.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import app.country.select.renderItemList
import caldatia.normalize
import app.ui.components.CountrySearchBar
import app.ui.palette.LocalAppPalette
import app.ui.panel.HeaderSpacing
import app.ui10.SectionHeader
import app.ui.panel.SheetPanel
import theme.AppTheme
class CountryListLambda(
    val countries: ThermostatCountries,
    val searchQuery: String,
    val onSelect: Function1<Any?, Unit>,
    val caseIndex: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // caseIndex is fixed at construction, and the whole body runs inside composeInline with
        // the composer and change flags it was given.
        app.ui11.composeInline(composer, changed) { when (caseIndex) {
            0 -> {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .background(LocalAppPalette.current.background(), RectangleShape)
                ) {
                    CountrySearchBar(
                        modifier = Modifier.padding(bottom = AppTheme.spacing.xxSmall())
                            .testTag("Account select country search bar"),
                        query = searchQuery,
                        onSearchChange = onSelect,
                        placeholder = countries.searchHint,
                    )
                }
            }

            else -> {
                var filteredCountries = countries.items
                // An empty query skips filtering, so every item shows. Otherwise the name and the
                // query go through the same normalize call before the contains check.
                if (searchQuery.length > 0) {
                    filteredCountries = filteredCountries.filter { country ->
                        country.name.normalize().contains(searchQuery.normalize())
                    }
                }
                // When nothing matches, nothing is emitted, not even the panel header.
                if (filteredCountries.isNotEmpty()) {
                    SheetPanel(
                        header = SectionHeader(HeaderSpacing.SPLASH),
                    ) {
                        renderItemList(filteredCountries, onSelect)
                    }
                }
            }
        } }
    }
}
