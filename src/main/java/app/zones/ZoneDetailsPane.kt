package app.zones

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.ui.LoadingSpinner
import app.ui11.AppText
import theme.AppTheme

/**
 * The details pane of the zone [item]: its title (the edit's panel title, else the zone's name),
 * the zone hint while [showHint], the three content slots in order, each given the item and the
 * zone's edit state, and a spinner while [loading].
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun ZoneDetailsPane(
    item: ZoneItem,
    zoneId: String,
    editState: ZoneEditState,
    loading: Boolean,
    showHint: Boolean,
    firstContent: @Composable (Any?, Any?) -> Unit,
    secondContent: @Composable (Any?, Any?) -> Unit,
    thirdContent: @Composable (Any?, Any?) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.spacingLarge),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingMedium),
    ) {
        AppText(
            text = editState.title.ifEmpty { item.name },
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary,
        )
        if (showHint) {
            AppText(
                text = ResourceStrings.getString(Keys.textKey("Maps_Zone_Body")),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
            )
        }
        firstContent(item, editState)
        secondContent(item, editState)
        thirdContent(item, editState)
        if (loading) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                LoadingSpinner()
            }
        }
    }
}
