/*
 * Renders one lazy list item as a column that picks exactly one of three states. A refreshing list
 * shows a loading empty state, a non-empty list shows the maps inside a card, and an empty list
 * shows a no-maps message with a learn-more button. The map list section is always composed below
 * whichever state was chosen. Instances are built by ScheduleContentLambda when it adds the maps
 * item to a lazy list.
 */
package app.cleaning.ui

import androidx.compose.ui.materialize
import cards.CardBackgrounds
import cards.CardStyle
import cards.Cards
import components.MapListSection
import dispatch.ActionDispatcher
import emptystate.EmptyStateConfig
import helpers.LearnMoreCallback
import localization.Localization
import localization.Localizer
import maplist.MapListCallback
import mapviews.EmptyStates
import model.RobotState
import app.text.TextKeys

@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class MapsListItem(
    val isRefreshing: Boolean,
    val maps: List<*>,
    val stringProvider: Localizer,
    val mapState: RobotState,
    val actionHandler: ActionDispatcher,
    val navigator: androidx.navigation.NavController,
    val isLoading: Boolean
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The first argument is the lazy item scope and is not used. The second must be the Composer
     * and the third the changed flags, or the casts throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // When the masked changed bits show unchanged inputs and the composer may skip, the item
        // is skipped and its previous output is kept.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = androidx.compose.ui.Modifier
            val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The column uses the bare modifier, so it takes no extra sizing or padding of its
            // own.
            val materializedModifier = composer.materialize(baseModifier)
            val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materializedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)

            // Refreshing wins over everything else. A non-empty list still shows only the loading
            // state while isRefreshing is true.
            if (isRefreshing) {
                composer.startReplaceGroup(-595962867)
                EmptyStates.emptyState(null, EmptyStateConfig(isLoading = true), null, composer, 0, 5)
                composer.endReplaceGroup()
            } else if (maps.isNotEmpty()) {
                composer.startReplaceGroup(-594808148)
                Cards.card(
                    null,
                    CardStyle(background = CardBackgrounds.primary),
                    false,
                    androidx.compose.runtime.internal.composableLambda(composer, 1524986273, true, MapListCallback(maps, mapState, stringProvider, actionHandler, navigator, 14)),
                    composer,
                    3072,
                    5
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-595778572)
                val header = Localization.text(TextKeys.of("Maps_NoMaps_Header"))
                val capabilities = mapState.capabilities
                // The body text depends on mapping support. Null capabilities, or capabilities
                // with mapping unsupported, select the second message key.
                val body = if (capabilities != null && capabilities.isMappingSupported) {
                    Localization.text(TextKeys.of("Maps_NoMaps_Body"))
                } else {
                    Localization.text(TextKeys.of("Maps_NoMaps_RX8_Body"))
                }
                val button = Localization.text(TextKeys.of("LearnMore_Button"))
                val icon: Int? = 2131166087
                composer.startReplaceGroup(1781917282)
                // Non-short-circuit or keeps both change checks running, so each one updates its
                // slot. The learn-more callback is rebuilt when either the action handler or the
                // navigator instance changes.
                val inputsChanged = composer.changedInstance(actionHandler) or composer.changedInstance(navigator)
                var learnMoreSlot = composer.rememberedValue()
                if (inputsChanged || learnMoreSlot === androidx.compose.runtime.Composer.Empty) {
                    learnMoreSlot = LearnMoreCallback(actionHandler, navigator, 4)
                    composer.updateRememberedValue(learnMoreSlot)
                }
                val onLearnMore = learnMoreSlot as () -> Any?
                composer.endReplaceGroup()
                EmptyStates.emptyState(
                    null,
                    EmptyStateConfig(
                        title = header,
                        message = body,
                        buttonText = button,
                        iconRes = icon,
                        onButtonClick = onLearnMore
                    ),
                    null,
                    composer,
                    0,
                    5
                )
                composer.endReplaceGroup()
            }
            // The section is composed after the chosen state in all three branches and gets
            // isLoading, which is separate from isRefreshing.
            MapListSection.section(isLoading, maps, stringProvider, mapState, actionHandler, navigator, composer, 0)
            // Closes the column node opened at the start of the non-skipped path.
            composer.endNode()
        }
        return Unit
    }
}
