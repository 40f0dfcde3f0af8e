/*
 * Draws a clickable title and, while the caller says the sheet is open, a plain list of zone names
 * below it. The caller holds sheetOpen and flips it through onToggle, so nothing is remembered
 * here between recompositions. layout chooses whether the names come from the whole zone list or
 * from the one open zone.
 */
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.map.MapEditMode
import app.map.RobotMap
import app.snackbar.SnackbarController
import app.ui11.AppText
import app.ui7.StateSetter
import app.zones.ZoneDetails
import app.zones.ZoneList
import app.zones.ZoneSheetLayout
import theme.AppTheme

/** The zone sheet of a robot cleaner's map (app.account.ui.SheetToggleContentInit). */
object ZoneSheetScreens {
    /**
     * The sheet's title row, which opens or closes the sheet ([onToggle]) while the robot is
     * [connected] and the sheet [enabled]; while open, the map's zones of [zoneList] in
     * [ZoneSheetLayout.List], or the open zone ([zoneDetails]) in [ZoneSheetLayout.Details].
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun ZoneSheet(
        robotMap: RobotMap,
        title: String,
        connected: Boolean,
        enabled: Boolean,
        zoneList: ZoneList,
        mapEditMode: MapEditMode,
        zoneDetails: ZoneDetails,
        layout: ZoneSheetLayout,
        actionViewModel: ActionViewModel,
        stateSetter: StateSetter,
        labelResolver: LabelResolver,
        snackbarController: SnackbarController,
        sheetOpen: Boolean,
        onToggle: (Boolean) -> Unit,
    ) {
        Column(Modifier.fillMaxWidth()) {
            // The title takes taps only while both enabled and connected are true; a tap hands
            // over the flipped value, so a closed sheet reports onToggle(true).
            AppText(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled && connected) { onToggle(!sheetOpen) }
                    .padding(horizontal = AppTheme.dimens.spacingLarge, vertical = AppTheme.dimens.spacingMedium),
                text = title,
                style = AppTheme.typography.body,
                color = AppTheme.colors.textPrimary,
            )
            // Closing the sheet simply stops drawing the names.
            if (sheetOpen) {
                val names = when (layout) {
                    // One line per zone, in the list's order; an empty list leaves only the title.
                    ZoneSheetLayout.List -> zoneList.zones.map { it.name }
                    // Only the open zone's name is shown.
                    ZoneSheetLayout.Details -> listOf(zoneDetails.name)
                }
                // While disconnected the names stay visible but take the secondary text colour.
                names.forEach { name ->
                    AppText(
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge, vertical = AppTheme.dimens.spacingSmall),
                        text = name,
                        style = AppTheme.typography.body,
                        color = if (connected) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary,
                    )
                }
            }
        }
    }
}
