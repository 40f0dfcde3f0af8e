package app.sync4

import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavBackStackEntry

@Navigator.Name("dialog")
class SyncScreen : Navigator<NavDestination>() {

	// The state's back stack and transitions, read by DialogHost (the state itself is protected).
	internal val backStack get() = state.backStack
	internal val transitionsInProgress get() = state.transitionsInProgress

	/** Marks the transition of [entry] complete (DialogHost's effect, for entries that left). */
	fun onTransitionComplete(entry: NavBackStackEntry) {
		state.markTransitionComplete(entry)
	}

	override fun popBackStack(
		n: NavBackStackEntry,
		z1: Boolean,
	) {
		state.popWithTransition(n, z1)
		// popped is computed after popWithTransition, on the list as it is now.
		val popped = state.transitionsInProgress.value.indexOf(n)
		// Every entry above the popped one finishes its transition.
		state.transitionsInProgress.value.forEachIndexed { index, item ->
			val entry = item as NavBackStackEntry
			if (index > popped) {
				state.markTransitionComplete(entry)
			}
		}
	}

	override fun createDestination(): NavDestination {
		val content = DialogComposables.content
		// Each call builds a new DialogDestination sharing the same DialogComposables.content.
		return DialogDestination(this, androidx.compose.ui.window.DialogProperties(), content)
	}

	override fun navigate(
		list: List<NavBackStackEntry>,
		m: NavOptions?,
		navigatorExtras: Navigator.Extras?,
	) {
		// Entries go to pushWithTransition in list order; m is not used.
		for (entry in list) {
			state.pushWithTransition(entry)
		}
	}
}
