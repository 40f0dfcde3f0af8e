/*
 * Composable entry points for the app shell. The bottom bar reads the routines, feed, household
 * and home slices of AppState plus Koin-provided shop availability, turns them into an ordered
 * list of route items, and hands that list and the flags to ScreenContent.DisplayContentScreen.
 * The top bar is an inline TopNavBar whose back icon pops the NavController stack and whose body
 * is ScreenContent's product bar. The theme function publishes Material colors, shapes,
 * typography, content alpha, ripple and text selection colors as composition locals around its
 * content, and a Gson-based parser turns one JSON object into a SignalReport.
 */
package app.ui10

import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalShapes
import androidx.compose.material.LocalTypography
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.material.ripple
import androidx.compose.material.CompatRippleTheme
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.google.gson.JsonParser
import app.care.debugmenu.AppState
import app.dehumidifier.DrainSetBuilder
import app.compose.navigation.SwitchLambda
import navigation.backNavigationIcon as backNavigationItem
import org.koin.compose.koinInject
import app.ui5.FullPanel
import app.product.ProductLine
import app.common.model.FeedRoute
import app.common.model.HomeRoute
import app.common.model.ProfileRoute
import app.common.model.RoutinesRoute
import app.common.model.ShopRoute
import app.common.model.TasksRoute
import shop.ShopAvailability
import signals.SignalReport
import topbar.TopBarType
import app.ui5.NoInsets
import topbar.TopNavBar
import app.common.model.HomeRoute.instance as HomeRoute
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.common.model.RoutinesRoute.instance as RoutinesRoute
import app.common.model.TasksRoute.instance as TasksRoute
import app.ui10.hasAppliances

object NavScreens {
    @JvmStatic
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

        // ShopAvailability comes from Koin, and the Shop item, which carries whether the home has
        // appliances, joins the list only when isEnabled returns true.
        val shopRoute = koinInject<ShopAvailability>()
        val canShop = shopRoute.isEnabled()

        // Items go in a fixed order (Home, Routines or Tasks, Feed, optional Shop, Profile),
        // giving four or five entries; with routines off and shop unavailable the list is Home,
        // Tasks, Feed, Profile.
        val items = buildList {
            add(HomeRoute)
            add(if (isRoutinesViewModel) RoutinesRoute else TasksRoute)
            add(
                FeedRoute(
                    hasNewDot,
                    isFeedV2FlagEnabled
                )
            )

            if (canShop) {
                add(
                    ShopRoute(
                        anyAppliances
                    )
                )
            }

            add(
                ProfileRoute(
                    hasHouseholds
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

    @JvmStatic
    @Composable
    fun showTopBar(
        navController: NavController,
        dehumidifierProject: ProductLine,
        s: String
    ) {
        // The builder is resolved from Koin here and passed unchanged into the product bar
        // content.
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
        colors: Colors = LocalColors.current,
        typography: Typography = LocalTypography.current,
        shapes: Shapes = LocalShapes.current,
        content: @Composable () -> Unit
    ) {
        // A remembered copy of the colors, kept in sync with the given ones below
        val rememberedColors = remember {
            Colors(
                colors.primary,
                colors.primaryVariant,
                colors.secondary,
                colors.secondaryVariant,
                colors.background,
                colors.surface,
                colors.error,
                colors.onPrimary,
                colors.onSecondary,
                colors.onBackground,
                colors.onSurface,
                colors.onError,
                colors.isLight
            )
        }
        // Material Colors keeps its properties in snapshot state, so writing each one on every
        // recomposition updates readers of the remembered object without replacing it; without
        // these writes the colors would stay as they were at first composition.
        rememberedColors.primary = colors.primary
        rememberedColors.primaryVariant = colors.primaryVariant
        rememberedColors.secondary = colors.secondary
        rememberedColors.secondaryVariant = colors.secondaryVariant
        rememberedColors.background = colors.background
        rememberedColors.surface = colors.surface
        rememberedColors.error = colors.error
        rememberedColors.onPrimary = colors.onPrimary
        rememberedColors.onSecondary = colors.onSecondary
        rememberedColors.onBackground = colors.onBackground
        rememberedColors.onSurface = colors.onSurface
        rememberedColors.onError = colors.onError
        rememberedColors.isLight = colors.isLight

        val indication = ripple()

        // Selection colors come from the primary color, the background, and the content color for
        // that background dimmed by textAlpha.
        val handleColor = rememberedColors.primary
        val backgroundColor = rememberedColors.background
        val resolvedColor = rememberedColors.contentColorFor(backgroundColor)
        // An unspecified resolved value (packed 16L) takes the current content color instead.
        val foregroundColor = if (resolvedColor == Color.Unspecified) LocalContentColor.current else resolvedColor
        val localContentColor = LocalContentColor.current
        val isLight = LocalColors.current.isLight
        // Gives 0.74 when the content luminance lies on the same side as the theme (above 0.5 in a
        // light theme, below 0.5 in a dark one) and 0.6 otherwise; a light theme with luminance
        // 0.8 gives 0.74, and with 0.2 gives 0.6.
        val textAlpha = if (if (isLight) localContentColor.luminance() > 0.5 else localContentColor.luminance() < 0.5) 0.74f else 0.6f
        val textColor = foregroundColor.copy(alpha = textAlpha)

        // Keyed on the three inputs, so the contrast search runs again only when one of them
        // changes.
        val selectionColors = remember(handleColor, backgroundColor, textColor) {
            val selectionHandleColor = rememberedColors.primary
            val targetContrast = 4.5f
            val ratio0_4 = ScreenContent.contrastRatio(handleColor, 0.4f, textColor, backgroundColor)
            val ratio0_2 = ScreenContent.contrastRatio(handleColor, 0.2f, textColor, backgroundColor)
            // Highest selection alpha between 0.2 and 0.4 that keeps the text contrast at 4.5:1
            var alphaAccent = 0.4f
            // There are three cases: if contrast at 0.4 meets 4.5, then 0.4 stays; if contrast at
            // 0.2 misses it, then 0.2 is used; otherwise the alpha is searched between the two.
            if (!(ratio0_4 >= targetContrast)) {
                if (!(ratio0_2 < targetContrast)) {
                    alphaAccent = 0.4f
                    var high = 0.4f
                    var low = 0.2f
                    // Runs a bisection of at most 7 steps, where deviation is the ratio over the
                    // target minus one and is accepted from 0 to 0.01. A negative deviation means
                    // too little contrast, so the alpha drops: the first step rechecks 0.4, sets
                    // high to 0.4 and moves to 0.3; if 0.3 gives 0.05, low becomes 0.3 and the
                    // next try is 0.35. If no step hits, the last midpoint computed is kept.
                    for (i in 0 until 7) {
                        val deviation = ScreenContent.contrastRatio(handleColor, alphaAccent, textColor, backgroundColor) / targetContrast - 1.0f
                        if (0.0f <= deviation && deviation <= 0.01f) {
                            break
                        }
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
            // Handles use the full primary color, and the selection background is that same color
            // at the chosen alpha.
            TextSelectionColors(selectionHandleColor, handleColor.copy(alpha = alphaAccent))
        }

        val currentContentColor = LocalContentColor.current
        // Gives 0.87 when a light theme has content luminance at or below 0.5, or a dark theme has
        // it at or above 0.5, and 1.0 otherwise.
        val textEmphasisAlpha = if (
            if (LocalColors.current.isLight) !(currentContentColor.luminance() > 0.5)
            else !(currentContentColor.luminance() < 0.5)
        ) 0.87f else 1.0f
        // All locals are provided in one CompositionLocalProvider call, and CompatRippleTheme
        // fills the ripple theme local for code that still reads it.
        val coreColors = arrayOf(
            LocalColors provides rememberedColors,
            LocalContentAlpha provides textEmphasisAlpha,
            LocalIndication provides indication,
            @Suppress("DEPRECATION_ERROR")
            LocalRippleTheme provides CompatRippleTheme,
            LocalShapes provides shapes,
            LocalTextSelectionColors provides selectionColors,
            LocalTypography provides typography
        )
        // Content is wrapped with the typography in a SwitchLambda and remembered as a composable
        // lambda, which then runs as the provider's content.
        val cne = rememberComposableLambda(
            -1740102967,
            true,
            SwitchLambda(
                15,
                typography,
                content
            )
        )
        @Suppress("UNCHECKED_CAST")
        CompositionLocalProvider(*coreColors, content = cne as @Composable () -> Unit)
    }

    /**
     * Each of the five keys must be present with the right type. Gson throws on malformed text or
     * a non-object root, and a missing key yields null, so the chained accessor throws instead of
     * returning a partial report.
     */
    fun parseSignalJson(jsonString: String): SignalReport {
        val json = JsonParser.parseString(jsonString).asJsonObject
        val signal = json.get("signal").asInt
        val timestamp = json.get("timestamp").asLong
        val signalName = json.get("signal_name").asString
        val message = json.get("message").asString
        val stacktrace = json.get("stacktrace").asString
        return SignalReport(signal, timestamp, signalName, message, stacktrace)
    }
}
