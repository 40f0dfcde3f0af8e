@file:JvmName("SettingsScreens2")
package app.ui7.settings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screens2.SettingsScreens
import app.ui5.AppThemeDefaults
import app.ui5.ChecksumHelper

/**
 * The second settings screen that ShapeScreenWrapper restarts for every variant other than 0: the
 * same option picker as the first one, started from the checksum card kind.
 */
@Composable
fun show(modifier: Modifier, item: ChecksumHelper, onClick: (AppThemeDefaults) -> Unit) {
    SettingsScreens.showSelectionPanel(modifier, item, onClick)
}
