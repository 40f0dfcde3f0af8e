package components

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coldstorage.ColdStorageUiState
import labels.TextSpec
import org.koin.core.context.GlobalContext

// The cold storage screen's parts (app.ui10.ScreenContent2) in the compiled form it calls them:
// each takes the composer and the changed and default masks, and composes its body.

@Suppress("UNCHECKED_CAST")
private fun compose(body: @Composable () -> Unit, composer: Composer, changed: Int) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/** A banner with a watermark text. */
object Banners {
    @JvmStatic
    fun WatermarkBanner(modifier: Modifier?, spec: TextSpec, composer: Composer, changed: Int, defaults: Int) {
        compose({
            Surface(modifier = (modifier ?: Modifier).fillMaxWidth(), color = MaterialTheme.colorScheme.secondaryContainer) {
                Text(spec.text, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium, maxLines = if (spec.maxLines > 0) spec.maxLines else Int.MAX_VALUE)
            }
        }, composer, changed)
    }
}

/** The drawables of the screens' icons, by name. */
object Icons {
    /** The drawable named [name] in the app's resources; 0 where there is none. */
    @JvmStatic
    fun iconFor(name: String): Int {
        val context = GlobalContext.getOrNull()?.getOrNull<Context>() ?: return 0
        return if (name.isEmpty()) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}

/** A row of information: its icon, [label] and value; a tap runs onClick while enabled. */
object InfoRows {
    @JvmStatic
    fun InfoRow(
        modifier: Modifier,
        icon: Int,
        iconTint: Any?,
        label: String,
        value: String,
        subtitle: String?,
        badge: Any?,
        enabled: Boolean,
        showDivider: Boolean,
        onClick: () -> Unit,
        trailing: Any?,
        maxLines: Int,
        contentDescription: String?,
        testTag: String?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        compose({
            Row(
                modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != 0) {
                    Icon(painterResource(icon), contentDescription = contentDescription, modifier = Modifier.padding(end = 16.dp).size(24.dp))
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(label, style = MaterialTheme.typography.bodyLarge)
                    if (!subtitle.isNullOrEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
                Text(value, style = MaterialTheme.typography.bodyMedium)
            }
        }, composer, changed)
    }
}

/** A circular progress indicator ([color] a packed colour; 0: the theme's). */
object Progress {
    @JvmStatic
    fun CircularProgress(modifier: Modifier?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        compose({
            if (color == 0L) {
                CircularProgressIndicator(modifier = modifier ?: Modifier)
            } else {
                CircularProgressIndicator(modifier = modifier ?: Modifier, color = Color(color.toULong()))
            }
        }, composer, changed)
    }
}

/** The zones of a cold storage appliance: one row each, its name and value; a tap hands the zone to onValueChange. */
object ZoneSections {
    @JvmStatic
    fun ZoneSection(uiState: ColdStorageUiState, onValueChange: (Any?) -> Unit, composer: Composer, changed: Int) {
        compose({
            Column(modifier = Modifier.fillMaxWidth()) {
                uiState.zones.forEach { zone ->
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable(enabled = uiState.isConnected && !uiState.isReadOnly) { onValueChange(zone) }.padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(zone.name, style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
                        Text(zone.valueText, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }, composer, changed)
    }
}
