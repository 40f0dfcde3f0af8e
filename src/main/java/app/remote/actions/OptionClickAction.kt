package app.remote.actions

import androidx.navigation.NavController
import app.wellbeing.reducer.OptionHandler

/** A tap on the option at [index] of an option list (kind 1); the option handler declares no action yet, so it does nothing. */
class OptionClickAction(
    private val index: Int,
    private val navController: NavController,
    private val handler: OptionHandler,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = Unit
}
