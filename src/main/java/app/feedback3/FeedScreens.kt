package app.feedback3

import app.actions.ActionHandler
import app.actions2.ActionViewModel
import app.api.Keys
import app.compose.CompositeKeyHashes
import app.compose.RestartGroupLambda
import app.di.KoinScopes
import app.i18n.Localization
import app.i18n.LocalizationService
import app.state.SettingsState
import app.theme.AppTheme
import app.ui.illustration.Illustrations
import app.ui.layout.ScreenLayoutColors
import app.ui.scaffold.ScreenLayoutVariant
import app.ui.scaffold.ScreenLayouts
import app.ui.screens.RouteNavigator
import app.ui.text.AppTexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import androidx.compose.runtime.Composer
import androidx.navigation.NavController

object FeedScreens {
    /**
     * Four seconds, shared by DelayedNavigationSuspendLambda as the pause before the feed route is
     * opened.
     */
    val timeout: Duration = 4.toDuration(DurationUnit.SECONDS)

    // Shows the success screen and opens the feed once the timeout has passed.
    fun FeedRoute(changed: Int, viewModel: ActionViewModel, navController: NavController, composer: Composer) {
        composer.startRestartGroup(-2017832880)
        var dirty = changed
        // Bits 0x6 hold navController's change state and bits 0x30 hold viewModel's; each
        // parameter is probed only when the caller left its bits at zero, which means unknown.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changedInstance(viewModel)) 32 else 16
        }
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state = y0.d_2.y(
                viewModel.actionHandler.state.asStateFlow(),
                Dispatchers.Main,
                composer,
                0,
                0
            ).value as SettingsState

            // The feature flag picks between "feedV2ViewRoute" and "feed"; a change in the flag
            // changes route, which causes the delayed effect and the retry action to be rebuilt.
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
            val navigateLater = effect as suspend CoroutineScope.() -> Unit
            composer.endReplaceGroup()
            // The key passed here is the constant true, so this effect starts on the first
            // composition and is not restarted when the lambda is replaced.
            y0.d_2.f(navigateLater, true, composer)

            composer.startReplaceGroup(1060571587)
            val contentColor = AppTheme.colors(composer).onSurface()
            val backgroundColor = AppTheme.colors(composer).surface()
            composer.startReplaceGroup(679709188)
            val layoutStyle = AppTheme.components(composer).screenLayout()
            composer.endReplaceGroup()
            val colors = ScreenLayoutColors(backgroundColor, contentColor, layoutStyle)
            // Closes the group opened by T(1060571587); the inner group opened by T(679709188) was
            // already closed just above, so every T gets its matching q(false).
            composer.endReplaceGroup()

            composer.startReplaceGroup(1905359247)
            // Same keys as the delayed effect, so the retry action always points at the same route
            // the timer would open.
            val actionChanged = composer.changedInstance(navController) or composer.changed(route)
            var navigate = composer.rememberedValue()
            if (actionChanged || navigate === Composer.Empty) {
                navigate = RouteNavigator(navController, route, 7)
                composer.updateRememberedValue(navigate)
            }
            @Suppress("UNCHECKED_CAST")
            val onRetry = navigate as () -> Unit
            composer.endReplaceGroup()

            ScreenLayouts.Screen(
                null, false, false, null, null, null,
                ActionHandler(onRetry),
                null, null, null, colors, ScreenLayoutVariant.Default,
                null, FeedScreenSingletons.content, null, null,
                composer, 0, 3072, 54207
            )
        }
        // When recomposition is needed, the function is re-entered with the original changed
        // value, not dirty, so the parameter probing runs again.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(RestartGroupLambda(navController, viewModel, changed, 25))
        }
    }

    fun ThankYouScreen(changed: Int, composer: Composer) {
        composer.startRestartGroup(852952324)
        // This screen takes no parameters, so a changed value of zero is enough to skip it
        // whenever the composer allows.
        if (changed == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val koinScope = KoinScopes.current(composer, -1168520582, composer, 855681850)
            // The localization service is resolved again only when the Koin scope object changes;
            // otherwise the instance cached in the composition is reused.
            val scopeChanged = composer.changed(null) or composer.changed(koinScope)
            var service = composer.rememberedValue()
            if (scopeChanged || service === Composer.Empty) {
                service = koinScope.a(LocalizationService::class, null, null)
                composer.updateRememberedValue(service)
            }
            composer.endReplaceGroup()
            // Two q(false) calls close the two groups opened inside KoinScopes.current.
            composer.endReplaceGroup()

            val modifier = L0.o_2.a
            val fill = androidx.compose.foundation.layout.c_2.c
            val columnModifier = androidx.compose.foundation.layout.a_2.o(fill, 24f, 0.0f, 2)
            val alignment = L0.b_2.s0
            val arrangement = g0.n_2.c

            val outerPolicy = g0.z_2.a(arrangement, alignment, composer, 48)
            val outerKeyHash = composer.compoundKeyHash
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = L0.a_2.d(columnModifier, composer)
            val nodeFactory = j1.j.b
            composer.startReusableNode()
            // When composer.inserting is true, a new layout node is created; otherwise the existing node
            // is reused. The measure policy, locals, key hash and modifier below are then applied
            // to it in that order.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = j1.j.g
            y0.d_2.Y(setMeasurePolicy, outerPolicy, composer)
            val setLocals = j1.j.f
            y0.d_2.Y(setLocals, outerLocals, composer)
            val setKeyHash = j1.j.j
            // The key hash is written only for a new node or when it differs from the stored one,
            // which avoids needless updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                CompositeKeyHashes.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = j1.j.d
            y0.d_2.Y(setModifier, outerModifier, composer)

            Illustrations.Illustration(
                1,
                androidx.compose.foundation.layout.a_2.q(
                    L0.a_2.e(androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, -40f, 1), 1.0f),
                    0.0f, 32f, 0.0f, 0.0f, 13
                ),
                "success_center", null, null, null, null, null,
                composer, 390, 248
            )

            // The text column fills the full width and is shifted up by 96, pulling it toward the
            // illustration, which is itself shifted up by 40.
            val innerModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                0.0f, -96f, 1
            )
            val innerPolicy = g0.z_2.a(arrangement, alignment, composer, 48)
            val innerKeyHash = composer.compoundKeyHash
            val innerLocals = composer.currentCompositionLocalMap
            val innerMaterialized = L0.a_2.d(innerModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            y0.d_2.Y(setMeasurePolicy, innerPolicy, composer)
            y0.d_2.Y(setLocals, innerLocals, composer)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                CompositeKeyHashes.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
            }
            y0.d_2.Y(setModifier, innerMaterialized, composer)

            val headerKey = Keys.of("Form_ThankYou_Header")
            AppTexts.AppText(
                null, Localization.text(headerKey), 3,
                AppTheme.typography.headerStyle(), AppTheme.colors(composer).textPrimary(),
                0, 0, 0, false, null, false, null,
                composer, 0, 0, 4065
            )
            AppTexts.AppText(
                androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 16f, 0.0f, 0.0f, 13),
                Localization.text(Keys.of("Form_ThankYou_Body")), 3,
                AppTheme.typography.bodyStyle(), AppTheme.colors(composer).textSecondary(),
                0, 0, 0, false, null, false, null,
                composer, 0, 0, 4064
            )
            // Each q(true) ends one node group, first the inner text column and then the outer
            // column, mirroring the two X() calls.
            composer.endNode()
            composer.endNode()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ThankYouRestartLambda(changed, 0))
        }
    }
}
