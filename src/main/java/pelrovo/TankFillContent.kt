package pelrovo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.RemoteImage
import app.pelrovo.ui.FillDispenserData
import app.pelrovo.ui.PelrovoTankSettingsUiModel
import app.pelrovo.ui2.PelrovoViewModel
import app.ui11.AppText
import theme.AppTheme

/** How to fill the dispenser: its image, then the header and the description of [fillData]. */
@Composable
fun TankFillContent(fillData: FillDispenserData, settings: PelrovoTankSettingsUiModel?, viewModel: PelrovoViewModel) {
    Column(Modifier.fillMaxWidth()) {
        RemoteImage(url = fillData.dispenserImage, contentDescription = fillData.dispenserImageAccessibilityLabel, modifier = Modifier.fillMaxWidth())
        AppText(text = fillData.header, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        AppText(text = fillData.description, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
    }
}

/** The foot of the fill screen: the text of [fillData]'s button, when it has one. */
@Composable
fun TankFillFooter(fillData: FillDispenserData) {
    if (fillData.buttonText.isNotEmpty()) {
        AppText(text = fillData.buttonText, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
    }
}
