package app.coroutine4

import app.onboarding.ScreenId
import app.wellbeing.reducer.State
import kotlinx.coroutines.flow.StateFlow

/** The screen that the app store shows now, as the household destinations read it ([current].id). */
class StoreNavigation(val current: StoreScreen)

/** One screen of the store's navigation. */
class StoreScreen(val id: ScreenId)

/**
 * The store's navigation. The app state keeps no screen of its own (no file
 * gives it), so the current screen reads as ScreenId.NONE.
 */
val State.navigation: StoreNavigation
    get() = StoreNavigation(StoreScreen(ScreenId.NONE))

/** The store's state flow, already read-only; the household destinations collect it as it is. */
fun <T> StateFlow<T>.asStateFlow(): StateFlow<T> = this
