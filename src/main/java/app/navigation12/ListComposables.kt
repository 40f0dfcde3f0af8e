/*
 * Provides Compose entry points as static companion functions: a height-bounded bullet list of
 * arbitrary items, and the care advisor overview screen. The screen collects the view model's
 * state flow, starts its effects and lays everything out in a full panel with back navigation, a
 * snackbar and a bottom bar. A separate helper starts a suspend block undispatched on a scope
 * coroutine and folds its value, failure or suspension into one return value. The visibility
 * suppression is what lets that helper reach coroutine library internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation12

import advisor.ui.AdvisorBottomBar
import advisor.ui.AdvisorEffects
import advisor.ui.AdvisorOverview
import advisor.ui.CareAdvisorViewModel
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.snackbar.AppSnackbarHost as AdvisorSnackbarHost
import app.snackbar.rememberSnackbarController
import theme.AppTheme
import tokens.AppTypography
import app.ui5.FixedPanelBehavior
import app.ui5.FullPanel
import app.ui5.NoInsets
import app.ui5.toolbar.BackButton
import app.ui8.bulletListContent
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import app.ui5.NoInsets.INSTANCE as NoInsets

abstract class ListComposables {

    companion object {

        @JvmStatic
        @JvmName("showItemList")
        @Composable
        fun showItemList(
            modifier: Modifier = Modifier,
            items: List<Any>,
            style: TextStyle = (AppTheme.typography as AppTypography).bodySmall,
            color: Color = AppTheme.colors.contentSecondary,
            maxChars: Int = 24
        ) {
            // The updated state keeps one State object that bulletListContent receives, while its
            // value always reflects the latest items.size.
            val itemCount = rememberUpdatedState(items.size)
            // Bounded height so the lazy list can sit inside a scrolling parent.
            LazyColumn(modifier = modifier.heightIn(max = 10000.dp)) {
                bulletListContent(items, maxChars, color, style, itemCount)
            }
        }

        @JvmStatic
        @Composable
        fun showNavigationScreen(viewModel: CareAdvisorViewModel, navController: NavController) {
            val snackbarController = rememberSnackbarController()
            // The collected value is read both in the effects and in the body, so each new value
            // from the flow recomposes both.
            val advisorState = viewModel.advisorState.collectAsState()
            // Gets the same snackbar controller that the panel's snackbar host renders from.
            AdvisorEffects(advisorState.value, snackbarController, viewModel)

            FullPanel(
                leadingButton = BackButton(onClick = { navController.navigateUp() }),
                snackbarHost = { AdvisorSnackbarHost(snackbarController) },
                insets = NoInsets,
                behavior = FixedPanelBehavior,
                body = { AdvisorOverview(viewModel, advisorState.value) },
                bottomBar = { AdvisorBottomBar(viewModel) },
            )
        }

        /** The care advisor's overview screen under the name the navigation's destinations call it by. */
        @JvmStatic
        @Composable
        fun CareAdvisorScreen(viewModel: CareAdvisorViewModel, navController: NavController) =
            showNavigationScreen(viewModel, navController)

        // Runs the block undispatched in the coroutine and returns its result, or the suspension marker
        // when it suspends or still waits for children.
        @JvmStatic
        internal fun <T, R> runCatchingSuspend(coroutine: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
            val result = try {
                // Starts the block on the current thread with the coroutine as its continuation. A
                // throw is captured as an exceptional result, so it takes the same completion path
                // as a normal value.
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                CompletedExceptionally(e)
            }
            if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            val state = coroutine.makeCompletingOnce(result)
            // While child jobs are still running, the coroutine completes later, so the caller
            // sees a suspension here as well.
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            coroutine.afterCompletionUndispatched()
            // A failure from the block or its children is rethrown here rather than returned.
            if (state is CompletedExceptionally) throw state.cause
            return state.unboxState()
        }
    }

    abstract fun content(composer: Composer)
}
