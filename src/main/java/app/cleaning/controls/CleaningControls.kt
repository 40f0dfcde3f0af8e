/*
 * Builds the robot cleaner's control panel as a column of uniform clickable rows, one for each
 * setting that is visible. Flags decide which groups appear: the wellbeing, mode and power rows;
 * the mop and spacing group (capabilitiesVisible or showAllOptions); the map and zone group
 * (mapFeaturesEnabled or showAllOptions); and then the progress, dock and do-not-disturb rows.
 * Each row forwards its tap to a callback from the screen, usually with the current value, so the
 * caller decides what changes. ControlRow only lays out a label, a value marker and the tap
 * target.
 */
package app.cleaning.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.appliance32.SetMopRoute
import app.progress.MaterialTheme as ColorRole
import app.result.RvcCleaningSettings
import app.result.RvcZone
import cleaning.BooleanFeature
import cleaning.MopMode
import cleaning.MopRoute
import cleaning.Spacing
import model.RobotMapEntry

/** The robot cleaner's control panel of the cleaning screen (app.cleaning.ui.CleaningScreenContent). */
object CleaningControls {
    /**
     * The robot's settings, one a row, each with its value; a tap on a row opens its sheet or sends
     * its change through the callback the screen hands for it. Rows take taps while [controlsEnabled].
     */
    @Composable
    fun ControlPanel(
        modifier: Modifier,
        robotState: BooleanFeature,
        controlsEnabled: Boolean,
        mapFeaturesEnabled: Boolean,
        showAllOptions: Boolean,
        colorRole: ColorRole,
        showWellbeingState: Boolean,
        showPower: Boolean,
        powerLevel: Int,
        robotSettings: RvcCleaningSettings?,
        zones: List<RvcZone>,
        zoneSelection: Set<String>,
        capabilitiesVisible: Boolean,
        moppingMode: MopMode,
        smartMopSupported: Boolean,
        mopOffOption: Boolean,
        mopActive: Boolean,
        activeMap: RobotMapEntry?,
        cleaningModeSelectable: Boolean,
        actionEnabled: Boolean,
        progress: Float?,
        dockConnected: Boolean,
        supportsDock: Boolean,
        dockFull: Boolean,
        doNotDisturbText: String,
        mopRoute: MopRoute,
        mopRoutes: List<MopRoute>,
        spacing: Spacing,
        hasEdgeCleaning: Boolean,
        cornerLabel: String,
        onOpenModes: () -> Unit,
        onModeChange: (Any?) -> Unit,
        onMopModeChange: (Any?) -> Unit,
        onOpenMopRoutes: () -> Unit,
        onPowerChange: (Any?) -> Unit,
        onSpacingChange: (Any?) -> Unit,
        onZoneToggle: (Any?) -> Unit,
        onZoneReorder: (Any?) -> Unit,
        onZoneNavigate: (Any?) -> Unit,
        onOpenMap: () -> Unit,
        onCornerChange: (Any?) -> Unit,
        onOpenSpacing: () -> Unit,
        onOpenCorners: () -> Unit,
        onOpenProgress: () -> Unit,
        onOpenDock: () -> Unit,
        onOpenDoNotDisturb: () -> Unit,
    ) {
        // The setting rows are gated by controlsEnabled, but the progress, dock and do-not-disturb
        // rows pass true, so they stay tappable while the controls are off.
        val on = controlsEnabled
        Column(modifier.fillMaxWidth()) {
            // The play marker shows only when actionEnabled is true, and the tap sends the current
            // cleaning type rather than a new one.
            if (showWellbeingState) ControlRow(robotState.cleaningType.name, if (actionEnabled) "▶" else "", on) { onModeChange(robotState.cleaningType) }
            if (cleaningModeSelectable) ControlRow(robotState.cleaningType.name, "›", on, onOpenModes)
            if (showPower) ControlRow("$powerLevel", "›", on) { onPowerChange(powerLevel) }
            if (capabilitiesVisible || showAllOptions) {
                // The mop row is disabled when the mode is Off and mopOffOption is false. For
                // example, Off with no off option gives enabled false even while the controls are
                // on.
                ControlRow(moppingMode.name, if (mopActive) "●" else "○", on && (mopOffOption || moppingMode != MopMode.Off)) { onMopModeChange(moppingMode) }
                ControlRow(mopRoute.name, "›", on, onOpenMopRoutes)
                // Each route row marks the current route. Without smartMopSupported, the current
                // route's row is disabled, so only other routes can be picked. A tap hands
                // onModeChange a SetMopRoute command, not onMopModeChange.
                mopRoutes.forEach { route ->
                    ControlRow(route.name, if (route == mopRoute) "●" else "○", on && (smartMopSupported || route != mopRoute)) {
                        onModeChange(SetMopRoute(robotState.applianceId, route))
                    }
                }
                ControlRow(spacing.name, "›", on, onOpenSpacing)
                // The label shows the robot's saved spacing, or the spacing parameter when there
                // are no settings. The tap always sends the parameter, which can differ from the
                // label.
                ControlRow((robotSettings?.spacing ?: spacing).name, "↻", on) { onSpacingChange(spacing) }
                if (hasEdgeCleaning) {
                    ControlRow(cornerLabel, "›", on, onOpenCorners)
                    // The tap sends the robot's saved corner setting, or null while robotSettings
                    // is null.
                    ControlRow(cornerLabel, "↻", on) { onCornerChange(robotSettings?.corner) }
                }
            }
            if (mapFeaturesEnabled || showAllOptions) {
                ControlRow(activeMap?.name.orEmpty(), "›", on, onOpenMap)
                // A zone's marker is filled when its id is in zoneSelection, and the tap sends the
                // whole zone.
                zones.forEach { zone ->
                    ControlRow(zone.name, if (zone.id in zoneSelection) "●" else "○", on) { onZoneToggle(zone) }
                }
                // This row shows only when there are two or more zones. The tap sends the list
                // reversed, so [A, B, C] becomes [C, B, A].
                if (zones.size > 1) ControlRow(zones.joinToString { it.name }, "⇅", on) { onZoneReorder(zones.reversed()) }
                // The navigate row targets the first zone, and it is absent when there are no
                // zones.
                zones.firstOrNull()?.let { zone -> ControlRow(zone.name, "→", on) { onZoneNavigate(zone) } }
            }
            // progress is a fraction: 0.456 × 100 gives 45.6, which toInt truncates to 45 %. A
            // null progress hides the row.
            if (progress != null) ControlRow("${(progress * 100).toInt()} %", "›", true, onOpenProgress)
            // The label is a house mark only while the dock is connected and is empty otherwise. A
            // full dock replaces the arrow with an exclamation mark.
            if (supportsDock) ControlRow(if (dockConnected) "⌂" else "", if (dockFull) "!" else "›", true, onOpenDock)
            // An empty text hides the do-not-disturb row.
            if (doNotDisturbText.isNotEmpty()) ControlRow(doNotDisturbText, "›", true, onOpenDoNotDisturb)
        }
    }

    /**
     * The label fills the remaining width through weight, the value sits at the end, and the whole
     * row is the tap target while enabled.
     */
    @Composable
    private fun ControlRow(label: String, value: String, enabled: Boolean, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp)) {
            Text(label, Modifier.weight(1f))
            Text(value)
        }
    }
}
