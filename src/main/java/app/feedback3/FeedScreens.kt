/*
 * Holds two Compose screens written directly against the Composer. FeedRoute reads settings state
 * from the view model, picks the feed route from a feature flag, starts a timed navigation to it
 * and lays out a screen whose retry action targets the same route. ThankYouScreen builds two
 * nested columns holding an illustration and a localized header and body. Each function opens a
 * restart group, skips its body when the changed flags show no input changed and the composer
 * allows skipping, and registers a restart lambda so the runtime can recompose it alone.
 * Remembered values sit in replace groups and are rebuilt only when their keys change.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.feedback3

import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import topbar.ActionHandler
import app.actions2.ActionViewModel
import app.api.Keys
import app.compose.RestartGroupLambda
import localization.Localization
import app.connectivity2.LabelResolver as LocalizationService
import app.state.SettingsState
import theme.AppTheme
import app.ui.illustration.Illustrations
import app.ui.layout.ScreenLayoutColors
import app.ui.scaffold.ScreenLayoutVariant
import app.ui.scaffold.ScreenLayouts
import app.ui.screens.RouteNavigator
import app.components.StyledTexts as AppTexts
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

object FeedScreens {
    val timeout: Duration = 4.toDuration(DurationUnit.SECONDS)

    // Shows the success screen and opens the feed once the timeout has passed.
    fun FeedRoute(changed: Int, viewModel: ActionViewModel, navController: NavController, composer: Composer) {
        composer.startRestartGroup(-2017832880)
        var dirty = changed
        // Bits 1–2 of changed describe navController; when the caller left them at 0, the composer
        // compares the instance itself and records 4 for changed or 2 for same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
        }
        // Bits 4–5 do the same for viewModel, giving 32 for changed or 16 for same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(viewModel)) 32 else 16
        }
        // Mask 0x13 keeps the force bit and the two "same" bits; for example, both inputs
        // unchanged gives dirty 2 or 16 = 18 and the body is skipped, while a changed
        // navController gives 4 or 16 = 20, masked to 16, so it recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Collecting on Dispatchers.Main makes each new state value recompose this group; the
            // cast throws ClassCastException if the flow emits anything other than SettingsState.
            val state = ComposeBridge.collectAsState(
                viewModel.actionHandler.state.asStateFlow(),
                Dispatchers.Main,
                composer,
                0,
                0
            ).value as SettingsState

            // With the V2 flag on, both the timed navigation and the retry action target
            // feedV2ViewRoute; otherwise they target feed.
            val route = if (state.features.isFeedV2Enabled) "feedV2ViewRoute" else "feed"

            composer.startReplaceGroup(1905351450)
            // The cached lambda is recreated whenever navController or route changes, so it never
            // navigates with a stale route; the Composer.Empty check covers the first composition, when
            // nothing is stored yet.
            val effectChanged = composer.changedInstance(navController) or composer.changed(route)
            var effect = composer.rememberedValue()
            if (effectChanged || effect === Composer.Empty) {
                effect = DelayedNavigationSuspendLambda(navController, route)
                composer.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            val navigateLater = effect as Function2<CoroutineScope, Continuation<Unit>, Any?>
            composer.endReplaceGroup()
            // Keyed on the constant true, the effect starts once when FeedRoute enters composition
            // and is cancelled when it leaves, which also cancels the pending delay so no
            // navigation follows.
            ComposeBridge.LaunchedEffect(true, navigateLater, composer, 0)

            // Surface supplies the background and onSurface the content color; the layout style
            // comes from the theme's component styles, read inside its own replace group.
            composer.startReplaceGroup(1060571587)
            val contentColor = AppTheme.colors(composer).onSurface()
            val backgroundColor = AppTheme.colors(composer).surface()
            composer.startReplaceGroup(679709188)
            val layoutStyle = AppTheme.components(composer).screenLayout()
            composer.endReplaceGroup()
            val colors = ScreenLayoutColors(backgroundColor, contentColor, layoutStyle)
            composer.endReplaceGroup()

            composer.startReplaceGroup(1905359247)
            // Uses the same keys as the effect above, so the retry navigator is rebuilt whenever
            // navController or route changes.
            val actionChanged = composer.changedInstance(navController) or composer.changed(route)
            var navigate = composer.rememberedValue()
            if (actionChanged || navigate === Composer.Empty) {
                navigate = RouteNavigator(navController, route, 7)
                composer.updateRememberedValue(navigate)
            }
            @Suppress("UNCHECKED_CAST")
            val onRetry = navigate as () -> Unit
            composer.endReplaceGroup()

            // The retry navigator reaches the screen wrapped in ActionHandler, and
            // FeedScreenSingletons.content supplies the body.
            ScreenLayouts.Screen(
                null, false, false, null, null, null,
                ActionHandler(onRetry),
                null, null, null, colors, ScreenLayoutVariant.Default,
                null, FeedScreenSingletons.content, null, null,
                composer, 0, 3072, 54207
            )
        }
        // endRestartGroup returns null when nothing read in this call can invalidate it; otherwise
        // the scope gets a RestartGroupLambda with the same navController, viewModel and changed
        // values so the runtime can rerun FeedRoute alone.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RestartGroupLambda(navController, viewModel, changed, 25))
        }
    }

    /**
     * Takes no inputs besides the flags, so the body is skipped only when changed is 0 and the
     * composer is skipping.
     */
    fun ThankYouScreen(changed: Int, composer: Composer) {
        composer.startRestartGroup(852952324)
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1168520582)
            // Looks up the current Koin scope and caches the LocalizationService resolved from it;
            // the cache is refreshed only when the scope changes, with null as the qualifier key.
            val koinScope = ComposeBridge.currentKoinScope(composer, 0)
            composer.startReplaceGroup(855681850)
            val scopeChanged = composer.changed(null) or composer.changed(koinScope)
            var service = composer.rememberedValue()
            if (scopeChanged || service === Composer.Empty) {
                service = koinScope.get<LocalizationService>(LocalizationService::class, null, null)
                composer.updateRememberedValue(service)
            }
            composer.endReplaceGroup()
            // Two q(false) calls close the two groups opened before the Koin scope lookup.
            composer.endReplaceGroup()

            val modifier = Modifier
            val fill = Modifier.fillMaxSize()
            // The outer column fills the screen with 24 dp horizontal padding, centering children
            // horizontally and stacking them from the top.
            val columnModifier = fill.padding(horizontal = Dp(24f))
            val alignment = Alignment.CenterHorizontally
            val arrangement = Arrangement.Top

            val outerPolicy = ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, 48)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = composer.materialize(columnModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // When composer.inserting is true, a new layout node is created; otherwise the existing node
            // is reused. The measure policy, locals, key hash and modifier below are then applied
            // to it in that order.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on first insertion or when it differs from
            // the remembered copy, so an unchanged hash is not reapplied on each recomposition.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                composer.updateRememberedValue(outerKeyHash)
                composer.apply(outerKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)

            // The -40 dp offset lifts the illustration, and zIndex 1 keeps it drawn above the
            // inner column, which is shifted up 96 dp and can overlap it.
            Illustrations.Illustration(
                1,
                modifier.offset(y = Dp(-40f)).zIndex(1.0f).padding(top = Dp(32f)),
                "success_center", null, null, null, null, null,
                composer, 390, 248
            )

            // Offset moves only placement, so the full-width inner column still takes its
            // unshifted slot when the outer column measures its children.
            val innerModifier = modifier.fillMaxWidth(1.0f).offset(y = Dp(-96f))
            val innerPolicy = ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, 48)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerMaterialized = composer.materialize(innerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                composer.updateRememberedValue(innerKeyHash)
                composer.apply(innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)

            // Header and body texts are looked up by localization key on each composition; the
            // header uses the primary text color and header style, the body the secondary color
            // and body style below a 16 dp gap.
            val headerKey = Keys.of("Form_ThankYou_Header")
            AppTexts.AppText(
                null, Localization.text(headerKey), 3,
                AppTheme.typography.headerStyle(), AppTheme.colors(composer).textPrimary(),
                0, 0, 0, false, null, false, null,
                composer, 0, 0, 4065
            )
            AppTexts.AppText(
                modifier.padding(top = Dp(16f)),
                Localization.text(Keys.of("Form_ThankYou_Body")), 3,
                AppTheme.typography.bodyStyle(), AppTheme.colors(composer).textSecondary(),
                0, 0, 0, false, null, false, null,
                composer, 0, 0, 4064
            )
            // The first endNode closes the inner column and the second the outer one, matching the
            // two startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // Registers ThankYouRestartLambda with the original changed flags so the runtime can
            // rerun this screen alone.
            scope.updateScope(ThankYouRestartLambda(changed, 0))
        }
    }

    /** The feed screen ([FeedRoute]) in the compiled form app.actions.ActionRouter calls (the changed flags first). */
    @JvmStatic
    fun FeedScreen(changed: Int, viewModel: app.actions2.ActionViewModel, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
        FeedRoute(changed, viewModel, navController, composer)
    }
}
