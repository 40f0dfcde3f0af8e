/*
 * Shows a carpet-related cleaning settings section whose layout depends on an integer mode. Mode 0
 * shows a carpet-mode card and a power-carpet switch, and any other value shows a dirt-detection
 * card. Both layouts read their flag from stateHolder.data, cast to ApplianceWrapper, and pass it
 * with the same actions and uiState to CarpetSettingsContent. Only the power-carpet switch reads
 * uiState directly, and it writes changes back through actions.setPowerCarpet.
 */
package app.ui.cleaning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.api.Keys
import app.actions2.ActionViewModel
import app.cleaning.ui.CarpetSettingsContent
import app.ui11.AppText
import theme.AppTheme
import app.result.RvcApplianceController
import cards.AppCard
import card.AppCardStyle
import card.AppCardType
import cleaning.ApplianceWrapper
import listitem.SwitchListItem
import theme.AppColor
import trailing.rememberSwitchTrailing

class CarpetContent(
    private val mode: Int,
    private val navigator: LabelResolver,
    private val stateHolder: RvcApplianceController,
    private val actions: ActionViewModel,
    private val uiState: ApplianceWrapper
) {

    @Composable
    operator fun invoke() {
        // Only 0 selects the carpet layout, so mode 1 and mode -1 both fall through to RvcMode.
        when (mode) {
            0 -> CarpetMode()
            else -> RvcMode()
        }
    }

    @Composable
    private fun CarpetMode() {
        Column {
            AppText(
                modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                text = ResourceStrings.getString2(Keys.keyOf("Carpet_Desc"))
            )
            // The cast throws if stateHolder.data is not an ApplianceWrapper, and the == true
            // check treats a null cleaningSettings or a null flag as off.
            val carpetModeOn = (stateHolder.data as ApplianceWrapper).cleaningSettings?.carpetMode == true
            AppCard(style = AppCardStyle(AppCardType.Default)) {
                CarpetSettingsContent(
                    navigator, carpetModeOn,
                    actions = actions, onNavigate = uiState, type = NavigationState.ComponentType.CARPET
                )
            }
            // Power carpet can only be switched while the carpet mode is off
            val onPowerCarpetChange = remember(actions, uiState) {
                { checked: Boolean -> actions.setPowerCarpet(uiState, checked) }
            }
            // The third trailing argument is !carpetModeOn, which matches the rule above that
            // power carpet can be switched only while carpet mode is off. The switch's on-state
            // comes from uiState rather than stateHolder.data, so the two sources can disagree.
            SwitchListItem(
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                tittle = ResourceStrings.getString2(Keys.keyOf("PowerCarpet_Title")),
                desc = ResourceStrings.getString2(Keys.keyOf("PowerCarpet_Desc")),
                color = AppColor.OnSurface,
                trailing = rememberSwitchTrailing(
                    false,
                    uiState.cleaningSettings?.powerCarpet == true,
                    !carpetModeOn,
                    onPowerCarpetChange
                )
            )
        }
    }

    @Composable
    private fun RvcMode() {
        Column {
            AppText(
                modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
                text = ResourceStrings.getString2(Keys.keyOf("RVC_Dirt_Desc"))
            )
            // This uses the same cast and the same null-as-off rule as the carpet layout, but
            // reads dirtDetection.
            val dirtDetectionOn = (stateHolder.data as ApplianceWrapper).cleaningSettings?.dirtDetection == true
            AppCard(style = AppCardStyle(AppCardType.Default)) {
                // The RVC_Carpet component type replaces CARPET here, and the dirt-detection flag
                // fills the slot that carpetModeOn fills in the carpet layout.
                CarpetSettingsContent(
                    navigator, dirtDetectionOn,
                    actions = actions, onNavigate = uiState, type = NavigationState.ComponentType.RVC_Carpet
                )
            }
        }
    }
}
