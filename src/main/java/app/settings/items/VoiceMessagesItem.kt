/*
 * Renders the voice messages control card as a lazy-list item with a title, a volume subtitle, a
 * toggle and a volume slider. The toggle and slider callbacks are VoiceSettingsAction instances
 * for holder. They are remembered in the composition and rebuilt only when holder changes or
 * nothing has been stored yet. The toggle is enabled unless disabled is set, and the slider spec
 * is built from volume.
 */
package app.settings.items

import androidx.compose.foundation.lazy.LazyItemScope
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import cards.ControlCard
import cleaning.ApplianceWrapper
import controls.AdvancedCardControlConfig
import holder.DeviceHolder
import app.progress.MaterialTheme as ColorRole
import androidx.compose.runtime.Composer
import sliders.SliderSpec
import toggles.ToggleControls

class VoiceMessagesItem(
    labelResolver: LabelResolver,
    @JvmField val holder: DeviceHolder,
    @JvmField val disabled: Boolean,
    @JvmField val volume: Float
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        scope as LazyItemScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colorRole = ColorRole.OnSurface
            val title = ResourceStrings.localized(Keys.of("MenuItem_VoiceMessages"))
            val holder = this.holder
            // The device is cast to ApplianceWrapper, so a device of another type throws
            // ClassCastException.
            val voiceSettings = (holder.device as ApplianceWrapper).voiceSettings
            // No volume subtitle when the level is zero
            val subtitle = if (voiceSettings?.level == 0) {
                ""
            } else {
                // This branch runs for any nonzero level and also when voiceSettings is null,
                // because a null level never equals 0.
                ResourceStrings.localized(Keys.of("Voice_Volume"))
            }
            val switchEnabled = !disabled
            // This group is closed before the slider group opens, so the group calls stay
            // balanced with the surrounding code.
            composer.startReplaceGroup(676165245)
            // The remembered callback is reused across recompositions. A changed holder or an
            // Empty slot creates a new VoiceSettingsAction with case 0 for the toggle and stores
            // it.
            val toggleChanged = composer.changed(holder)
            var onToggle = composer.rememberedValue()
            val empty = Composer.Empty
            if (toggleChanged || onToggle === empty) {
                onToggle = VoiceSettingsAction(holder, 0)
                composer.updateRememberedValue(onToggle)
            }
            composer.endReplaceGroup()
            val toggle = ToggleControls.toggle(composer, false, switchEnabled, true, onToggle as Function1<Any?, Unit>?)
            val sliderSpec = SliderSpec(volume, 1.0f, 10.0f, 8)
            composer.startReplaceGroup(676181185)
            val volumeChanged = composer.changed(holder)
            var onVolumeChange = composer.rememberedValue()
            if (volumeChanged || onVolumeChange === empty) {
                // Case 1 creates the volume action with the same holder, under the same
                // recreate-on-change rule.
                onVolumeChange = VoiceSettingsAction(holder, 1)
                composer.updateRememberedValue(onVolumeChange)
            }
            // The cast happens inside the group, and the result is passed in
            // AdvancedCardControlConfig as the volume callback.
            val onVolume = onVolumeChange as Function1<Any?, Unit>?
            composer.endReplaceGroup()
            // The card takes the title, the subtitle, the OnSurface color role, the toggle and the
            // slider config. The remaining arguments are null, false or fixed numbers.
            ControlCard.render(
                null,
                title,
                subtitle,
                colorRole,
                toggle,
                null,
                AdvancedCardControlConfig(sliderSpec, false, false, null, null, null, 0, null, onVolume, 254),
                null,
                false,
                composer,
                3072,
                417
            )
        }
        return Unit
    }
}
