package app.appliance.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.dalvolia.model.InstructionItem
import app.screens2.resolveStringResource
import app.ui10.IconView
import app.ui11.AppText
import theme.AppTheme

/**
 * One step of an appliance's drain instructions as its own screen: the step's picture (a drawable
 * named by [InstructionItem.image], the fallback drawable when the app has none of that name), its heading,
 * title and subtitle.
 */
@Composable
fun WelveMexItemContent(item: InstructionItem) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        val imageId = resolveStringResource(item.image)
        if (imageId != 0) {
            IconView(painter = painterResource(imageId))
        }
        if (item.heading.isNotEmpty()) {
            AppText(text = item.heading, style = AppTheme.typography.bodyMedium, color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center)
        }
        AppText(text = item.title, style = AppTheme.typography.titleMedium, textAlign = TextAlign.Center)
        if (item.subtitle.isNotEmpty()) {
            AppText(text = item.subtitle, style = AppTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
    }
}
