package app.cleaning.ui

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
import texts.TextKeys

/**
 * Body of a maps list entry. It shows a loading placeholder, a card of maps or an empty state, and
 * then always adds the list section.
 */
class MapsListItem(
    val isRefreshing: Boolean,
    val maps: List<*>,
    val stringProvider: Localizer,
    val mapState: RobotState,
    val actionHandler: ActionDispatcher,
    val navigator: androidx.navigation.NavController,
    val isLoading: Boolean
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // Bits 0 and 4 of the flags equal to 16, with the composer able to skip, mean the previous
        // output can be kept.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = androidx.compose.ui.Modifier
            val columnPolicy = g0.z_2.a(g0.n_2.c, L0.b_2.r0, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = L0.a_2.d(baseModifier, composer)
            val nodeFactory = j1.j.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            y0.d_2.Y(j1.j.g, columnPolicy, composer)
            y0.d_2.Y(j1.j.f, localMap, composer)
            val setKeyHash = j1.j.j
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Z.a_2.z(keyHash, composer, keyHash, setKeyHash)
            }
            y0.d_2.Y(j1.j.d, materializedModifier, composer)

            // Refreshing takes priority, so a loader is shown even while old maps are still
            // present.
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
                    G0.g.c(
                        1524986273,
                        MapListCallback(maps, mapState, stringProvider, actionHandler, navigator, 14),
                        composer
                    ),
                    composer,
                    3072,
                    5
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-595778572)
                val header = Localization.text(TextKeys.of("Maps_NoMaps_Header"))
                val capabilities = mapState.capabilities
                // A missing capability set is treated the same as mapping not being supported.
                val body = if (capabilities != null && capabilities.isMappingSupported) {
                    Localization.text(TextKeys.of("Maps_NoMaps_Body"))
                } else {
                    Localization.text(TextKeys.of("Maps_NoMaps_RX8_Body"))
                }
                val button = Localization.text(TextKeys.of("LearnMore_Button"))
                val icon: Int? = 2131166087
                composer.startReplaceGroup(1781917282)
                // The learn-more callback is rebuilt whenever the dispatcher or navigator changes.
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
            // The section is emitted after every branch, including while refreshing and when there
            // are no maps.
            MapListSection.section(isLoading, maps, stringProvider, mapState, actionHandler, navigator, composer, 0)
            composer.endNode()
        }
        return Unit
    }
}
