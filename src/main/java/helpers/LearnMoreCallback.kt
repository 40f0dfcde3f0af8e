package helpers

import androidx.navigation.NavController
import dispatch.ActionDispatcher

/**
 * The learn-more buttons of the maps list, by [kind]. Kind 4 (the maps list's empty state) opens
 * the learn-more screen (route learnMoreViewRoute, as the alert's learn-more action does).
 */
class LearnMoreCallback(
    val dispatcher: ActionDispatcher,
    val navController: NavController,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            4 -> navController.navigate("learnMoreViewRoute")
        }
        return Unit
    }
}
