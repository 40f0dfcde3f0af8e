package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import app.bravilin.AccountAlertState
import app.bravilin.BraviLinHero
import app.bravilin.IconBarItem2
import theme.AppTheme

/**
 * A product's section in the shape the product preview (app.compose2.ProductPreviewContent) calls:
 * the product's [productName], its [headline] and [descriptions], the model image named by
 * [colorToken] (none when empty), the [iconBarItems] and the [alertState] of its support link, in
 * the product hero as [ProductInfoSection] draws it; a [highlighted] section shows the hero image.
 */
@Composable
fun ProductInfoSection2(
    modifier: Modifier = Modifier,
    productName: String,
    headline: String,
    descriptions: List<String>,
    colorToken: String = "",
    iconBarItems: List<IconBarItem2> = emptyList(),
    highlighted: Boolean = false,
    alertState: AccountAlertState,
) {
    ConstraintLayout(
        modifier = modifier
            .padding(start = AppTheme.spacing.large, top = AppTheme.spacing.small, bottom = AppTheme.spacing.small)
            .fillMaxWidth()
    ) {
        BraviLinHero(
            modifier = Modifier.fillMaxWidth(),
            showHeroImage = highlighted,
            onApplianceNameVisibilityChanged = {},
            applianceName = productName,
            textColor = AppTheme.colors.textPrimary,
            title = headline,
            subtitle = descriptions,
            subtitleColor = AppTheme.colors.textSecondary,
            onGetSupport = alertState,
            text = colorToken,
            imageUrl = null,
            actions = iconBarItems.map { it.toIconBarItem() },
        )
    }
}
