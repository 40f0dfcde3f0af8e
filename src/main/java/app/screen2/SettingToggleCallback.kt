package app.screen2

import wellbeing.ApplianceValueItem
import wellbeing.OnOffSetting
import kotlin.jvm.internal.Ref

/**
 * Callback invoked when a setting switch toggle changes: calls the onSettingChange listener
 * with the appropriate value and updates the toggle state.
 * Variant 0 reports the raw Boolean, any other variant reports an [OnOffSetting].
 */
internal class SettingToggleCallback(
    private val onSettingChange: (String, Any) -> Unit,
    private val applianceValueItem: ApplianceValueItem,
    private val isEnabledEmptyState: Ref.BooleanRef,
    private val variant: Int,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        when (variant) {
            // Variant 0 passes the Boolean itself as the setting value; listeners must accept both
            // Boolean and OnOffSetting for the same id.
            0 -> onSettingChange(applianceValueItem.id, isChecked)
            else -> {
                val uvLightValue = if (isChecked) OnOffSetting.On else OnOffSetting.Off
                onSettingChange(applianceValueItem.id, uvLightValue)
            }
        }
        // The shared ref is updated only after the listener returns, so a throwing listener leaves
        // the toggle state unchanged.
        isEnabledEmptyState.element = isChecked
    }
}
