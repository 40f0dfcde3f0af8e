/*
 * Supplies the content of an animated-visibility block: one ButtonBar holding a single toggle
 * tile, chosen by kind. Kind 0 is the UI light, kind 1 is pet mode and any other value is the
 * quiet fan. The same kind picks both the disabled flag passed to ButtonBar and the
 * RemoteToggleContent variant that is wrapped by ComposableLambdas.composableLambda. That keeps
 * the bar's state and the tile it shows on the same feature.
 */
package app.settings2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions2.ActionViewModel
import app.compose.ComposableLambdas
import app.connectivity2.LabelResolver
import app.reader.ListItemSpec
import tokens.AppSpacing
import theme.AppTheme
import app.ui.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import wellbeing.EnableState
import wellbeing.WellbeingAirPurifier

internal class RemoteAnimatedToggles(
    private val device: WellbeingAirPurifier,
    private val listener: LabelResolver,
    private val callback: ActionViewModel,
    private val state: ListItemSpec,
    private val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        ButtonBar.render(
            Modifier.padding(top = (AppTheme.spacing as AppSpacing).medium),
            ButtonParams(CardDefaults, null, 6),
            when (kind) {
                // True whenever the matching interaction state is anything other than
                // EnableState.Enabled, null included.
                0 -> device.uiLightInteractionState != EnableState.Enabled
                1 -> device.mujuPetModeInteractionState != EnableState.Enabled
                else -> device.quietFanInteractionState != EnableState.Enabled
            },
            when (kind) {
                // Kinds here map to RemoteToggleContent kinds 0, 2 and 3, so content kinds 1 and 4
                // are never built from this class; each branch passes its own fixed key to
                // composableLambda.
                0 -> ComposableLambdas.composableLambda(
                    104958121, RemoteToggleContent(device, listener, callback, state, 0), composer
                )
                1 -> ComposableLambdas.composableLambda(
                    1005690160, RemoteToggleContent(device, listener, callback, state, 2), composer
                )
                else -> ComposableLambdas.composableLambda(
                    1638158119, RemoteToggleContent(device, listener, callback, state, 3), composer
                )
            },
            composer,
            3072,
            0,
        )
    }
}
