/*
 * Draws one of two switch tiles for an air purifier's expanded view, chosen by mode: 0 gives the
 * ionizer toggle, and any other value gives the child lock toggle. Each tile is checked only when
 * its setting is true, and disabled unless its interaction state is Enabled. The tap handler is
 * cached in the composition and kept for each dispatcher and settings instance.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.listitem.ItemDescription
import app.listitem.ItemTitle
import app.items.ScaffoldParams
import app.settings2.SettingUpdateCallback as Preconditions
import app.ui10.renderTile
import wellbeing.EnableState
import wellbeing.WellbeingPurifierA5A7

/**
 * Acts as a composable lambda: the caller passes the Composer and its changed flags, while mode
 * stays fixed for the instance.
 */
internal class ExpandedViewToggleContent(
    private val settings: WellbeingPurifierA5A7,
    labelResolver: LabelResolver,
    private val dispatcher: ActionViewModel,
    private val mode: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // tile's group is skipped and the earlier UI stays; otherwise the tile is drawn.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val tag = Modifier.testTag(" WellA5A7ExpandedView ionizer toggle")
                    val state = settings.ionizerInteractionState
                    // Any state other than Enabled disables the tile, and ScaffoldParams repeats
                    // the same test.
                    val isDisabled = state != EnableState.Enabled

                    // isChecked compares with true, so a null ionizer value shows as unchecked.
                    renderTile(
                        tag,
                        isDisabled,
                        null,
                        ItemTitle(getString(Keys.Remote_Ionizer)),
                        ItemDescription(getString(Keys.Remote_Ionizer_Description)),
                        composer = composer,
                        scaffoldParams = ScaffoldParams(
                            isChecked = settings.ionizer == true,
                            isDisabled = state != EnableState.Enabled,
                            // Handler is kept across recompositions until the dispatcher or settings instance changes
                            onActionSelected = run {
                                // Each branch opens its own replace group with a distinct key,
                                // which keeps the two cached handlers in separate slots.
                                composer.startReplaceGroup(1732253515)
                                // The lambda runs on the first composition or when either instance
                                // differs; otherwise the stored handler is returned.
                                val action = composer.cache(
                                    composer.changedInstance(dispatcher) or composer.changedInstance(settings),
                                ) {
                                    // The third argument is the only difference from the child
                                    // lock handler, which passes 3.
                                    Preconditions(dispatcher, settings, 2)
                                }
                                composer.endReplaceGroup()
                                action
                            },
                        ),
                    )
                }
            }

            else -> {
                // Uses the same skip rule as the ionizer branch.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val tag = Modifier.testTag("WellA5A7ExpandedView child lock toggle")
                    val state = settings.safetyLockInteractionState
                    val isDisabled = state != EnableState.Enabled

                    // safetyLock is also compared with true, so a null value reads as unchecked.
                    renderTile(
                        tag,
                        isDisabled,
                        null,
                        ItemTitle(getString(Keys.Remote_ChildLock)),
                        ItemDescription(getString(Keys.Remote_ChildLock_Description)),
                        composer = composer,
                        scaffoldParams = ScaffoldParams(
                            isChecked = settings.safetyLock == true,
                            isDisabled = state != EnableState.Enabled,
                            // Handler is kept across recompositions until the dispatcher or settings instance changes
                            onActionSelected = run {
                                composer.startReplaceGroup(1732303872)
                                val action = composer.cache(
                                    composer.changedInstance(dispatcher) or composer.changedInstance(settings),
                                ) {
                                    Preconditions(dispatcher, settings, 3)
                                }
                                composer.endReplaceGroup()
                                action
                            },
                        ),
                    )
                }
            }
        }
    }
}
