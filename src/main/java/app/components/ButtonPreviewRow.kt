/*
 * Lays out a column of preview buttons for one variant: first the variant's name, then, for each
 * chosen size, a plain button followed by the extra kinds of content that the settings switch on.
 * Every button gets an empty click handler, so taps do nothing.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonSize
import app.button.ButtonVariant
import app.preview.ButtonPreviewSettings
import app.widgets.PollenFilledButton

/**
 * The buttons of [variant] as the button preview screen shows them: one button, or, as [settings]
 * asks, one per size and per content (text, image, text and image, progress), enabled or not.
 */
@Composable
fun ButtonPreviewRow(variant: ButtonVariant, settings: ButtonPreviewSettings) {
    // With showSizes off, only SMALL is shown; otherwise there is one group per ButtonSize entry,
    // in declaration order.
    val sizes = if (settings.showSizes) ButtonSize.values().toList() else listOf(ButtonSize.SMALL)
    Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(variant.name)
        for (size in sizes) {
            // The enabled setting applies to every button of every size alike.
            val disabled = !settings.enabled
            PollenFilledButton(text = variant.name, variant = variant, size = size, isDisabled = disabled, onClick = {})
            if (settings.showText) {
                PollenFilledButton(text = "Text", variant = variant, size = size, isDisabled = disabled, onClick = {})
            }
            if (settings.showImage) {
                // A null text with an icon gives the image-only button; the icon is a platform
                // drawable.
                PollenFilledButton(text = null, iconRes = android.R.drawable.ic_menu_add, variant = variant, size = size, isDisabled = disabled, onClick = {})
            }
            if (settings.showTextAndImage) {
                PollenFilledButton(text = "Text", iconRes = android.R.drawable.ic_menu_add, variant = variant, size = size, isDisabled = disabled, onClick = {})
            }
            if (settings.showProgress) {
                // The progress case keeps the text and sets isLoading.
                PollenFilledButton(text = "Text", variant = variant, size = size, isDisabled = disabled, isLoading = true, onClick = {})
            }
        }
    }
}
