package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.appliance.nav.StatusIconStyle
import app.connectivity2.getString
import app.dispatch6.ApplianceHeroBarItem
import app.layout.DynIsometric
import app.topbar.TopBarMenuAction
import app.topbar.TopBarTitleStyle
import panelstyle.PanelColors
import topbar.ActionHandler
import wellbeing.ConnectionState
import wellbeing.ConnectionStatusLevel
import wellbeing.SensorErrorCode
import wellbeing.SensorValue
import wellbeing.WellbeingPurifierError

// The purifier's expanded view (app/screens2/ApplianceScreens2.kt): its page with a top bar
// (FullLayoutPanel), the colours it is drawn in, its sheet (SheetPanel) and the error its
// connection stands for.

/** The colours of a full layout page. */
object FullLayoutPanelDefaults {
    /** The page's background and what is drawn on it: the theme's background colours. */
    val colors: PanelColors
        @Composable get() = PanelColors(MaterialTheme.colorScheme.background, MaterialTheme.colorScheme.onBackground)
}

/**
 * The error a purifier's connection stands for: a connection in error is the appliance's
 * "unavailable" error (connecting failed); any other state stands for none.
 */
fun buildFavoriteEmptyState(state: ConnectionState): WellbeingPurifierError? =
    if (state == ConnectionState.Error) {
        WellbeingPurifierError(
            state = ConnectionStatusLevel.Active,
            id = SensorErrorCode.Unavailable,
            message = Keys.keyOf("Error_Connecting_Header"),
            description = Keys.keyOf("Error_Connecting_Body"),
        )
    } else {
        null
    }

/**
 * A page with a top bar: the back button ([onBackClick]), the [title] (inline with the bar for
 * [TopBarTitleStyle.INLINE]), the [trailingContent] and the menu button of [menuAction] while it is
 * visible, over the [content]; [padding] is the content's inset ([DynIsometric.None]: none).
 */
@Composable
fun FullLayoutPanel(
    titleStyle: TopBarTitleStyle,
    title: String,
    onBackClick: ActionHandler,
    menuAction: TopBarMenuAction,
    padding: DynIsometric,
    colors: PanelColors,
    trailingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().background(colors.backgroundColor)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackClick.onClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = onBackClick.contentDescription, tint = colors.contentColor)
            }
            Text(
                text = title,
                color = colors.contentColor,
                style = MaterialTheme.typography.titleMedium,
                textAlign = if (titleStyle == TopBarTitleStyle.INLINE) TextAlign.Start else TextAlign.Center,
                modifier = Modifier.weight(1f),
            )
            trailingContent()
            if (menuAction.visible) {
                IconButton(onClick = menuAction.onClick) {
                    Icon(Icons.Filled.MoreVert, contentDescription = menuAction.contentDescription, tint = colors.contentColor)
                }
            }
        }
        Box(modifier = Modifier.weight(1f)) { content() }
    }
}

/**
 * The purifier's sheet: its name (whose visibility goes to [onApplianceNameVisibility] while it is
 * shown), the status bar items, the particle reading's description ([pm25Description], marked as
 * an error for [StatusIconStyle.Error]) with its tooltip ([statusTooltipText], tapped:
 * [tooltipData]), the product line, the key of the purifier's light, and one card per reading of
 * [items].
 */
@Composable
fun SheetPanel(
    applianceName: String,
    onApplianceNameVisibility: (Boolean) -> Unit,
    pm25Description: String,
    statusStyle: StatusIconStyle,
    primaryText: String,
    aqiLightKey: String,
    items: List<Any?>,
    showStatusTooltip: Boolean,
    statusTooltipText: String,
    tooltipData: () -> Unit,
    statusBarItems: List<ApplianceHeroBarItem>,
) {
    DisposableEffect(applianceName) {
        onApplianceNameVisibility(true)
        onDispose { onApplianceNameVisibility(false) }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = applianceName, style = MaterialTheme.typography.headlineSmall)
        if (primaryText.isNotEmpty()) Text(text = primaryText, style = MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            statusBarItems.forEach { item ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(item.imageToken), contentDescription = item.contentDescription, modifier = Modifier.size(20.dp))
                    item.backgroundToken?.let { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(12.dp)) }
                    if (item.title.isNotEmpty()) Text(text = item.title, style = MaterialTheme.typography.labelSmall)
                }
            }
        }
        Text(
            text = pm25Description,
            color = if (statusStyle == StatusIconStyle.Error) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
        if (showStatusTooltip && statusTooltipText.isNotEmpty()) {
            Text(
                text = statusTooltipText,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.clickable(onClick = tooltipData),
            )
        }
        if (aqiLightKey.isNotEmpty()) Text(text = getString(aqiLightKey), style = MaterialTheme.typography.bodySmall)
        items.filterIsInstance<SensorValue>().forEach { reading ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(text = getString(reading.type.label))
                    Text(text = reading.value?.let { "%.0f".format(it) } ?: "-")
                }
            }
        }
    }
}
