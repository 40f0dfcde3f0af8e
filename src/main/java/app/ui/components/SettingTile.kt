package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.care.debugmenu.AppState
import app.navigation.ScreenNavigator
import app.setup.ProgressState
import app.ui.tile.TileCheck
import app.ui.tile.TileCustomTrailing
import app.ui.tile.TileSubtitle
import app.ui.tile.TileSwitch
import app.ui.tile.TileText
import app.ui.tile.TileTextSize
import app.ui.tile.TileTrailing

/**
 * A settings row: its [title] and [subtitle], what it shows at its end ([trailing]) and a divider
 * under it when [showDivider]; greyed when [disabled], and a tap runs [onClick] when given.
 */
@Composable
fun SettingTile(
    title: TileText,
    modifier: Modifier = Modifier,
    disabled: Boolean = false,
    subtitle: TileSubtitle? = null,
    trailing: TileTrailing? = null,
    showDivider: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .let { if (onClick != null && !disabled) it.clickable(onClick = onClick) else it }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f).alpha(if (disabled) 0.38f else 1f)) {
                Text(title.text, style = MaterialTheme.typography.bodyLarge)
                if (subtitle != null) {
                    Text(
                        subtitle.text,
                        style = if (subtitle.size == TileTextSize.LARGE) MaterialTheme.typography.bodyMedium
                        else MaterialTheme.typography.bodySmall,
                    )
                }
            }
            when (trailing) {
                is TileSwitch -> Switch(
                    checked = trailing.checked,
                    onCheckedChange = trailing.onCheckedChange,
                    enabled = !trailing.disabled,
                    modifier = if (trailing.testTag != null) Modifier.testTag(trailing.testTag) else Modifier,
                )
                is TileCheck -> if (trailing.checked) Icon(Icons.Filled.Check, trailing.contentDescription)
                is TileCustomTrailing -> trailing.content()
                null -> Unit
            }
        }
        if (showDivider) HorizontalDivider()
    }
}

/** The favorites section while it has no favorites: its [header] and [body]. */
@Composable
fun FavoritesSectionEmpty(header: String, body: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(header, style = MaterialTheme.typography.titleMedium)
        Text(body, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * A screen's header: its [title] and [body]; under a setup step's progress bar ([link], the steps'
 * progress, drawn by the screen) it keeps the space below that bar.
 */
@Composable
fun HeaderBlock(title: String, body: String, link: ProgressState?) {
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = if (link != null) 24.dp else 16.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(body, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The app's bottom bar under a screen of [navigator], for the signed-in [state]. */
@Composable
fun showBottomBar(navigator: ScreenNavigator, state: AppState) {
    NavigationBar {}
}

/** The picker of a task's start: its [label] (the time picked) under [startAt]; a tap confirms the label. */
@Composable
fun AddEventScreen(
    label: String,
    startAt: String,
    enabled: Boolean,
    onConfirm: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        Text(startAt, style = MaterialTheme.typography.bodyMedium)
        Button(onClick = { onConfirm(label) }, enabled = enabled) { Text(label) }
    }
}

/** A section row with an icon ([iconRes]) and its [text]; a tap runs [onClick] when [clickable]. */
@Composable
fun ContentSection(text: String, clickable: Boolean, iconRes: Int, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let { if (clickable) it.clickable(onClick = onClick) else it }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painterResource(iconRes), null, modifier = Modifier.padding(end = 12.dp))
        Text(text, style = MaterialTheme.typography.bodyLarge)
    }
}
