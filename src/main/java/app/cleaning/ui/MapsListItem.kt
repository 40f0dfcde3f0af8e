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
    val navigator: S2.w_2,
    val isLoading: Boolean
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as y0.p_2
        val changed = (p3 as Number).toInt()
        // Bits 0 and 4 of the flags equal to 16, with the composer able to skip, mean the previous
        // output can be kept.
        if (changed and 0x11 == 16 && composer.A()) {
            composer.N()
        } else {
            val baseModifier = L0.o_2.a
            val columnPolicy = g0.z_2.a(g0.n_2.c, L0.b_2.r0, composer, 0)
            val keyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = L0.a_2.d(baseModifier, composer)
            val nodeFactory = j1.j.b
            composer.X()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.g0()
            }
            y0.d_2.Y(j1.j.g, columnPolicy, composer)
            y0.d_2.Y(j1.j.f, localMap, composer)
            val setKeyHash = j1.j.j
            if (composer.O || composer.J() != keyHash) {
                Z.a_2.z(keyHash, composer, keyHash, setKeyHash)
            }
            y0.d_2.Y(j1.j.d, materializedModifier, composer)

            // Refreshing takes priority, so a loader is shown even while old maps are still
            // present.
            if (isRefreshing) {
                composer.T(-595962867)
                EmptyStates.emptyState(null, EmptyStateConfig(isLoading = true), null, composer, 0, 5)
                composer.q(false)
            } else if (maps.isNotEmpty()) {
                composer.T(-594808148)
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
                composer.q(false)
            } else {
                composer.T(-595778572)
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
                composer.T(1781917282)
                // The learn-more callback is rebuilt whenever the dispatcher or navigator changes.
                val inputsChanged = composer.i(actionHandler) or composer.i(navigator)
                var learnMoreSlot = composer.J()
                if (inputsChanged || learnMoreSlot === y0.l_2.a) {
                    learnMoreSlot = LearnMoreCallback(actionHandler, navigator, 4)
                    composer.d0(learnMoreSlot)
                }
                val onLearnMore = learnMoreSlot as () -> Any?
                composer.q(false)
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
                composer.q(false)
            }
            // The section is emitted after every branch, including while refreshing and when there
            // are no maps.
            MapListSection.section(isLoading, maps, stringProvider, mapState, actionHandler, navigator, composer, 0)
            composer.q(true)
        }
        return Unit
    }
}
