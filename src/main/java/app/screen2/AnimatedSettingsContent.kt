package app.screen2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.textKey
import app.connectivity2.LabelResolver
import app.appliance.CardIcon
import app.shared.ControlCard
import app.toggle.ToggleState
import wellbeing.ApplianceValueItem
import wellbeing.EnableState
import kotlin.jvm.internal.Ref

/**
 * Renders the setting card shown inside an animated visibility block.
 * Variant 0 is the air quality light card, any other variant the UV light card.
 */
@Composable
internal fun AnimatedVisibilityScope.AnimatedSettingsContent(
    variant: Int,
    labelResolver: LabelResolver,
    enableState: EnableState,
    isEnabledEmptyState: Ref.BooleanRef,
    icon: CardIcon,
    onSettingChange: (String, Any) -> Unit,
    applianceValueItem: ApplianceValueItem,
) {
        // Both branches share one BooleanRef with the callback, so the card reads the state the
        // callback last wrote; a new callback is built on every recomposition.
        when (variant) {
            0 -> {
                // The toggle is interactive only when enableState is exactly Enabled; every other
                // state shows it read-only.
                ControlCard(
                    modifier = Modifier.padding(top = 16.dp),
                    title = labelResolver.getString2(textKey("Remote_AirQualityLight_Header")),
                    description = labelResolver.getString2(textKey("Remote_AirQualityLight_Body")),
                    icon = icon,
                    toggle =
                        ToggleState(
                            isChecked = isEnabledEmptyState.element,
                            enabled = enableState == EnableState.Enabled,
                            onCheckedChange = SettingToggleCallback(onSettingChange, applianceValueItem, isEnabledEmptyState, 0),
                        ),
                )
            }
            else -> {
                // Any variant other than 0 lands here, so an unexpected value silently renders the
                // UV light card.
                ControlCard(
                    modifier = Modifier.padding(top = 16.dp),
                    title = labelResolver.getString2(textKey("UVLight_Title")),
                    description = labelResolver.getString2(textKey("UVLight_Description")),
                    icon = icon,
                    toggle =
                        ToggleState(
                            isChecked = isEnabledEmptyState.element,
                            enabled = enableState == EnableState.Enabled,
                            onCheckedChange = SettingToggleCallback(onSettingChange, applianceValueItem, isEnabledEmptyState, 1),
                        ),
                )
            }
        }
}
