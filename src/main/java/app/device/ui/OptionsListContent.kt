/*
 * Renders one of six text or section blocks chosen by the fixed variant, using resources to turn
 * text keys into strings. The object itself is the composable (scope, composer, changed) function,
 * and invoke runs its body through app.ui11.composeInline. Every branch except variant 0 can skip
 * its work when the composer allows it.
 */
package app.device.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.screens2.SectionTitle
import branding.TopBarConfig
import details.DeviceInfoSection
import app.connectivity2.LabelResolver
import app.connectivity2.label
import sections.DeviceSettingsSection
import app.ui10.SectionHeader
import app.api.textKey
import theme.AppTheme

// Shared body for several list/visibility content blocks; variant selects which one is rendered.
class OptionsListContent(
    @JvmField val resources: LabelResolver,
    @JvmField val variant: Int,
) : (Any, Composer, Int) -> Unit {

    /**
     * Scope is never read; variant and resources are set at construction, so each instance always
     * draws the same block.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) = app.ui11.composeInline(composer, changed) {
        when (variant) {
            0 -> {
                // Variant 0 has no skip check, so it emits its title on every call; the test tag
                // lets UI tests find it.
                val modifier = Modifier
                    .padding(top = AppTheme.spacing.sectionTop)
                    .testTag("AirPurifierExpandedView options title")
                val key = textKey("Remote_Options")
                SectionTitle(modifier = modifier, text = resources.label(key))
            }
            1 -> {
                // Skips only when bit 0x10 is set and bit 0x01 is clear in changed and the
                // composer reports skipping. For example, changed 0x10 gives 16 and may skip,
                // while changed 0x11 gives 17 and always renders.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(bottom = AppTheme.spacing.paragraphBottom)
                    val key = textKey("Voice_Intro")
                    // Unlike the other branches, this uses format, passing TopBarConfig's string
                    // form as the argument for the Voice_Intro text.
                    val text = resources.format(key, TopBarConfig.toString())
                    val style = AppTheme.typography.body
                    Text(
                        text = text,
                        modifier = modifier,
                        color = AppTheme.colors.bodyText,
                        style = style,
                    )
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val key = textKey("TargetTemperature_Long_Header")
                    SectionTitle(text = resources.label(key))
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DeviceSettingsSection(resources)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    DeviceInfoSection(resources)
                }
            }
            else -> {
                // Catches every variant outside 0 to 4, including negative values.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = AppTheme.spacing.screenHorizontal)
                    val key = textKey("ExpertTip_Header")
                    SectionHeader(modifier = modifier, text = resources.label(key))
                }
            }
        }
    }
}
