/*
 * Stacks three product info sections with sample texts inside a vertically scrolling column, with
 * fixed gaps between them; rememberScrollState keeps the scroll position across recompositions.
 * The JvmName annotation compiles the top-level lambda into a class named ProductPreviewContent
 * for Java callers. The sections differ in description length, colour token, highlight flag and
 * number of icon bar items.
 */
@file:JvmName("ProductPreviewContent")
package app.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bravilin.AccountAlertState
import app.bravilin.IconBarItem2 as IconBarItem
import app.screens2.ProductInfoSection2 as ProductInfoSection
import theme.AppTheme

// Sample product sections stacked in a vertically scrolling column.
val productPreviewContent: @Composable () -> Unit = {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        // Long description, a colour token and highlighted set to true; the icon bar has one
        // selected item with a tinted start icon, followed by two labelled items.
        ProductInfoSection(
            productName = "Product name",
            headline = "Headline",
            descriptions = listOf("Description text lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam."),
            colorToken = "himalaya_lightgrey",
            iconBarItems = listOf(
                IconBarItem(
                    startIcon = 2131166965,
                    startIconTint = AppTheme.colors.iconTint,
                    endIcon = 2131166970,
                    selected = true
                ),
                IconBarItem(endIcon = 2131166032, label = "Label"),
                IconBarItem(endIcon = 2131166032, label = "Label")
            ),
            highlighted = true,
            alertState = AccountAlertState()
        )
        // Padding on an empty Spacer leaves a 48 dp blank gap between sections.
        Spacer(Modifier.padding(top = 48.dp))
        // Same as the first section but with a one-word description and no highlighted argument,
        // so the composable's default is used.
        ProductInfoSection(
            productName = "Product name",
            headline = "Headline",
            descriptions = listOf("Description"),
            colorToken = "himalaya_lightgrey",
            iconBarItems = listOf(
                IconBarItem(
                    startIcon = 2131166965,
                    startIconTint = AppTheme.colors.iconTint,
                    endIcon = 2131166970,
                    selected = true
                ),
                IconBarItem(endIcon = 2131166032, label = "Label"),
                IconBarItem(endIcon = 2131166032, label = "Label")
            ),
            alertState = AccountAlertState()
        )
        // Same 48 dp gap as above.
        Spacer(Modifier.padding(top = 48.dp))
        // Long description, no colour token and only one labelled item after the selected one, so
        // both colorToken and highlighted fall back to their defaults.
        ProductInfoSection(
            productName = "Product name",
            headline = "Headline",
            descriptions = listOf("Description text lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam."),
            iconBarItems = listOf(
                IconBarItem(
                    startIcon = 2131166965,
                    startIconTint = AppTheme.colors.iconTint,
                    endIcon = 2131166970,
                    selected = true
                ),
                IconBarItem(endIcon = 2131166032, label = "Label")
            ),
            alertState = AccountAlertState()
        )
    }
}
