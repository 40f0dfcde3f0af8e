package app.coroutine4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import app.actions2.ActionViewModel
import app.household.HouseholdContent
import app.schedule.ScheduleFlagCoroutine
import app.schedule.ScheduleViewModel
import app.ui.SettingsDCContent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.asStateFlow
import org.koin.androidx.compose.koinViewModel

/** Content of the household destinations; keeps the slide flag in sync with the current screen. */
class SlideDestinations(
    val flagState: Ref.BooleanRef,
    val destination: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit = { scope, entry -> Content(scope, entry) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>).invoke(scope, entry, composer, changed)
    }

    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Destination 0 shows the household content; any other value shows the settings content
        // with its own flag rule.
        when (destination) {
            0 -> {
                val householdViewModel = koinViewModel<ActionViewModel>()
                // Collecting the store state recomposes this content whenever the current screen
                // changes.
                val screenId = householdViewModel.store.state.asStateFlow()
                    .collectAsState().value.navigation.current.id
                // Keyed on the screen id, so the flag is set again only when the screen changes,
                // not on every recomposition.
                LaunchedEffect(screenId, PrototypeFlagCoroutine(flagState, screenId))
                HouseholdContent(koinViewModel<HouseholdScreenState>())
            }
            else -> {
                val householdViewModel = koinViewModel<ActionViewModel>()
                val screenId = householdViewModel.store.state.asStateFlow()
                    .collectAsState().value.navigation.current.id
                LaunchedEffect(screenId, ScheduleFlagCoroutine(flagState, screenId))
                SettingsDCContent(koinViewModel<ScheduleViewModel>())
            }
        }
    }
}
