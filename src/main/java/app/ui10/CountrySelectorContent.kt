package app.ui10

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.delivery.fieldvalue.BillingCountry
import app.delivery.fieldvalue.BillingCountrySelectorScreenState
import app.delivery.selector.CountrySelectorState
import app.ui11.AppText
import app.ui11.invokeContent
import androidx.compose.runtime.currentComposer
import theme.AppTheme

/**
 * The checkout's country selector: the countries of [state] (the selected one in the theme's
 * accent), each tap handing the country to [onCountrySelected]; [header] is drawn above the list
 * where given (a composable lambda object); system back runs [onBack]. [onDismiss] closes the
 * selector where its sheet is dismissed.
 */
@Composable
fun CheckoutContent(
    state: BillingCountrySelectorScreenState,
    header: Any?,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onCountrySelected: (BillingCountry) -> Unit,
) {
    BackHandler(onBack = onBack)
    val selector = state as? CountrySelectorState
    LazyColumn(Modifier.fillMaxWidth()) {
        if (header != null) {
            item { invokeContent(header, currentComposer, 0) }
        }
        items(selector?.countries.orEmpty()) { country ->
            AppText(
                modifier = Modifier.fillMaxWidth().clickable { onCountrySelected(country) }
                    .padding(vertical = AppTheme.spacing.medium, horizontal = AppTheme.spacing.large),
                text = country.countryName,
                color = if (country == selector?.selected) AppTheme.colors.primary else AppTheme.colors.onSurface,
            )
        }
    }
}
