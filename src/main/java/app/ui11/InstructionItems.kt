package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.components.RemoteImage
import app.ui.items.IconSpec
import app.ui.style.SurfaceStyle
import app.ui.text.TitleContent

/** An instruction: its [icon] before its [title], with its details ([content]) below. */
@Composable
fun InstructionListItem(title: String, icon: IconSpec, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            MaterialIcon(painterResource(icon.drawable), contentDescription = null, modifier = Modifier.size(24.dp), tint = icon.tint)
            Text(title, style = MaterialTheme.typography.titleSmall)
        }
        content()
    }
}

/** The details of an instruction: its [description] and its image. */
@Composable
fun InstructionDetails(description: String, imageUrl: String) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(description, style = MaterialTheme.typography.bodyMedium)
        if (imageUrl.isNotEmpty()) RemoteImage(imageUrl, null, Modifier.fillMaxWidth())
    }
}

/** A card summing up settings: [title] and [subtitle], a chevron when [showChevron]; it takes no clicks, so [enabled] and [style] only describe it. */
@Composable
fun SettingsSummaryCard(
    modifier: Modifier = Modifier,
    title: TitleContent,
    subtitle: String,
    showChevron: Boolean = false,
    enabled: Boolean = true,
    style: SurfaceStyle = SurfaceStyle.OnSurface,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(16.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                Text(title.text, maxLines = title.maxLines, style = MaterialTheme.typography.titleMedium)
                if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            }
            if (showChevron) MaterialIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }
    }
}
