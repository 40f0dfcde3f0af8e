package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.dehumidifier.FilterGuide
import app.ui11.composeInline
import categories.ApplianceCategory
import model.PurifierDevice
import model.ShopLink
import theme.AppTheme

/** The sections of the filter screen of dehumidifiers and air purifiers, in compiled form. */
object FilterSections {
    /**
     * The filter's summary: its name, its state and how much of it is left; a dehumidifier
     * ([isHumidity]) without a filter says so.
     */
    @JvmStatic
    fun summary(guide: FilterGuide, isHumidity: Boolean, showShop: Boolean, modifier: Modifier?, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Column((modifier ?: Modifier).fillMaxWidth().padding(AppTheme.tokens.spacing.horizontalPadding)) {
                (guide.filterName ?: guide.name)?.let { Text(it, style = AppTheme.typography.title) }
                guide.filterStatusText?.let { Text(it) }
                guide.valueText?.let { Text(it) }
                if (isHumidity && guide.value == null) guide.noFilterText?.let { Text(it) }
                guide.filterExpiresText?.let { Text(it, style = AppTheme.typography.titleSmall) }
            }
        }
    }

    /** The card that tells how the filter of [appliance] ([category]) is reset after a change. */
    @JvmStatic
    fun resetCard(appliance: Appliance, label: LabelResolver, navController: NavController, category: ApplianceCategory, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Text(
                label.getString(Keys.keyOf("FilterReset_Body")),
                Modifier.fillMaxWidth().padding(AppTheme.tokens.spacing.horizontalPadding),
            )
        }
    }

    /** Where to buy the purifier's filter: the shop of [shopLink]. */
    @JvmStatic
    fun shopSection(label: LabelResolver, shopLink: ShopLink, showShop: Boolean, purifier: PurifierDevice, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            Text(
                ResourceStrings.resolve(shopLink.label),
                Modifier.fillMaxWidth().padding(AppTheme.tokens.spacing.horizontalPadding),
                style = AppTheme.typography.titleSmall,
            )
        }
    }
}
