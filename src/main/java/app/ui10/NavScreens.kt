package app.ui10

import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.care.debugmenu.AppState
import app.dehumidifier.DrainSetBuilder
import app.compose.navigation.SwitchLambda
import navicon.backNavigationItem
import org.koin.compose.koinInject
import panel.FullPanel
import project.ProductLine
import app.common.model.FeedRoute
import app.common.model.HomeRoute
import app.common.model.ProfileRoute
import app.common.model.RoutinesRoute
import app.common.model.ShopRoute
import app.common.model.TasksRoute
import shop.ShopAvailability
import signals.SignalReport
import style.TopBarType
import app.ui5.NoInsets
import topbar.TopNavBar

object NavScreens {
    @Composable
    fun showBottomBar(
        navController: NavController,
        state: AppState
    ) {
        val routinesUIState = state.routinesState
        val isRoutinesViewModel = routinesUIState.isRoutinesEnabled

        val feedUIState = state.feedState
        val feedHasNewItems = feedUIState.hasNewItems
        val hasNewDot = feedHasNewItems
        val isFeedV2FlagEnabled = feedUIState.isFeedV2FlagEnabled

        val householdUIState = state.householdState
        val hasHouseholds = householdUIState.households.isNotEmpty()

        val homeUIState = state.homeState
        val anyAppliances = homeUIState.hasAppliances

        val shopRoute = koinInject<ShopAvailability>()
        val canShop = shopRoute.isEnabled()

        // Tab order is fixed: Home, then Routines or Tasks, Feed, an optional Shop tab, and
        // Profile last.
        val items = buildList {
            add(HomeRoute)
            // Exactly one of Routines or Tasks appears, chosen by the routines flag.
            add(if (isRoutinesViewModel) RoutinesRoute else TasksRoute)
            add(
                FeedRoute(
                    hasNewDot = hasNewDot,
                    enabled = isFeedV2FlagEnabled
                )
            )

            // The Shop tab is left out entirely when shopping is unavailable, so the list has four
            // or five entries.
            if (canShop) {
                add(
                    ShopRoute(
                        anyAppliances
                    )
                )
            }

            add(
                ProfileRoute(
                    hasHouseholds = hasHouseholds
                )
            )
        }

        ScreenContent.DisplayContentScreen(
            navController,
            hasNewDot,
            hasHouseholds,
            isFeedV2FlagEnabled,
            items
        )
    }

    @Composable
    fun showTopBar(
        navController: NavController,
        dehumidifierProject: ProductLine,
        s: String
    ) {
        val drainSetBuilder = koinInject<DrainSetBuilder>()
        TopNavBar(
            showShadow = false,
            type = TopBarType.INLINE,
            title = "",
            navigationIcon = backNavigationItem(false, navController::popBackStack, "TopNavBar back button"),
            panel = FullPanel,
            insets = NoInsets,
            content = {
                ScreenContent.showTopProductBar(
                    drainSetBuilder,
                    dehumidifierProject,
                    s
                )
            }
        )
    }

    @Composable
    fun applyThemeColors(
        colors: t0.J_2 = t0.L_2.a.current,
        typography: t0.h3_2 = t0.i3_2.b.current,
        shapes: t0.I1_2 = t0.J1_2.a.current,
        content: @Composable () -> Unit
    ) {
        // A remembered copy of the colors, kept in sync with the given ones below
        val rememberedColors = remember {
            t0.J_2(
                colors.d(),
                colors.b.value.a,
                colors.e(),
                colors.d.value.a,
                colors.a(),
                colors.f(),
                colors.b(),
                colors.h.value.a,
                colors.i.value.a,
                colors.j.value.a,
                colors.c(),
                colors.l.value.a,
                colors.g()
            )
        }
        // The remembered instance is written on every recomposition so it keeps its identity while
        // each slot follows the incoming colors.
        rememberedColors.a.value = S0.t_2(colors.d())
        rememberedColors.b.value = S0.t_2(colors.b.value.a)
        rememberedColors.c.value = S0.t_2(colors.e())
        rememberedColors.d.value = S0.t_2(colors.d.value.a)
        rememberedColors.e.value = S0.t_2(colors.a())
        rememberedColors.f.value = S0.t_2(colors.f())
        rememberedColors.g.value = S0.t_2(colors.b())
        rememberedColors.h.value = S0.t_2(colors.h.value.a)
        rememberedColors.i.value = S0.t_2(colors.i.value.a)
        rememberedColors.j.value = S0.t_2(colors.j.value.a)
        rememberedColors.k.value = S0.t_2(colors.c())
        rememberedColors.l.value = S0.t_2(colors.l.value.a)
        rememberedColors.m.value = colors.g()

        val indication = t0.y1_2.a()

        val handleColor = rememberedColors.d()
        val backgroundColor = rememberedColors.a()
        val resolvedColor = t0.L_2.a(rememberedColors, backgroundColor)
        // A resolved value of 16L takes the current content color instead.
        val foregroundColor = if (resolvedColor == 16L) t0.T_2.a.current.a else resolvedColor
        val localContentColor = t0.T_2.a.current.a
        val isLight = t0.L_2.a.current.g()
        // Text alpha is 0.74 when the content color's luminance matches the theme (above 0.5 on
        // light, below 0.5 on dark), otherwise 0.6.
        val textAlpha = if (if (isLight) S0.L_2.v(localContentColor) > 0.5 else S0.L_2.v(localContentColor) < 0.5) 0.74f else 0.6f
        val textColor = S0.t_2.b(textAlpha, foregroundColor)

        // Keyed on the handle, background and text colors, so the search reruns only when one of
        // them changes.
        val selectionColors = remember(handleColor, backgroundColor, textColor) {
            val selectionHandleColor = rememberedColors.d()
            val targetContrast = 4.5f
            val ratio0_4 = ScreenContent.contrastRatio(handleColor, 0.4f, textColor, backgroundColor)
            val ratio0_2 = ScreenContent.contrastRatio(handleColor, 0.2f, textColor, backgroundColor)
            // Highest selection alpha between 0.2 and 0.4 that keeps the text contrast at 4.5:1
            var alphaAccent = 0.4f
            // If the text already reaches 4.5:1 at alpha 0.4, that alpha is kept; if even 0.2
            // falls short, the floor 0.2 is used and no search runs.
            if (!(ratio0_4 >= targetContrast)) {
                if (!(ratio0_2 < targetContrast)) {
                    alphaAccent = 0.4f
                    var high = 0.4f
                    var low = 0.2f
                    // Bisection over [0.2, 0.4], capped at seven steps; it stops early once the
                    // ratio lands within 1% above the target, and otherwise ends on the last
                    // midpoint, which may sit slightly below the target.
                    for (i in 0 until 7) {
                        val deviation = ScreenContent.contrastRatio(handleColor, alphaAccent, textColor, backgroundColor) / targetContrast - 1.0f
                        if (0.0f <= deviation && deviation <= 0.01f) {
                            break
                        }
                        // A ratio under the target means the alpha is too strong, so the upper
                        // bound drops; a ratio over it lets the lower bound rise.
                        if (deviation < 0.0f) {
                            high = alphaAccent
                        } else {
                            low = alphaAccent
                        }
                        alphaAccent = (high + low) / 2.0f
                    }
                } else {
                    alphaAccent = 0.2f
                }
            }
            s0.Q_2(selectionHandleColor, S0.t_2.b(alphaAccent, handleColor))
        }

        val currentContentColor = t0.T_2.a.current.a
        val textEmphasisAlpha = if (
            if (t0.L_2.a.current.g()) !(S0.L_2.v(currentContentColor) > 0.5)
            else !(S0.L_2.v(currentContentColor) < 0.5)
        ) 0.87f else 1.0f
        val coreColors = arrayOf(
            t0.L_2.a.a(rememberedColors),
            t0.S_2.a.a(textEmphasisAlpha),
            androidx.compose.foundation.d_2.a.a(indication),
            u0.z_2.a.a(t0.M_2.a),
            t0.J1_2.a.a(shapes),
            s0.S_2.a.a(selectionColors),
            t0.i3_2.b.a(typography)
        )
        val cne = G0.g.c(
            -1740102967,
            SwitchLambda(
                15,
                typography,
                content
            )
        )
        y0.d_2.b(coreColors, cne)
    }

    /**
     * Each field is read by key from the parsed object; the five values are passed on in the order
     * signal, timestamp, name, message, stacktrace.
     */
    fun parseSignalJson(jsonString: String): SignalReport {
        val json = Zm.e_2.h(jsonString).t()
        val signal = json.E("signal").o()
        val timestamp = json.E("timestamp").x()
        val signalName = json.E("signal_name").z()
        val message = json.E("message").z()
        val stacktrace = json.E("stacktrace").z()
        return SignalReport(signal, timestamp, signalName, message, stacktrace)
    }
}
