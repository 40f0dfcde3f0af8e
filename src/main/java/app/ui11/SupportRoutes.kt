/*
 * Registers the questionnaire destination on the navigation graph. register passes FeedRouter the
 * route name together with a QuestionnaireContent that keeps the nav controller, app state and
 * request. When the destination is shown, navigation calls that content with its scope, back-stack
 * entry, composer and changed flags, and it draws the survey route inside one replace group.
 */
package app.ui11

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.actions2.ActionViewModel
import app.care.cycle.BelnoRiaSurveyRoute
import app.navigation9.QuestionnaireRequest

/**
 * The support destinations that the app graph registers as one group: the questionnaire
 * ("questionnaire"), the survey screen; back closes it.
 */
object SupportRoutes {
    @JvmStatic
    fun register(
        graph: NavGraphBuilder,
        appState: ActionViewModel,
        navController: NavHostController,
        questionnaireRequest: QuestionnaireRequest,
    ) {
        // The route string is what navigation targets, and the content object is built once here
        // at registration, not on each visit.
        FeedRouter.addRoute(
            navHost = graph,
            route = "questionnaire",
            content = QuestionnaireContent(navController, appState, questionnaireRequest),
        )
    }

    /** The questionnaire destination's content in compiled form (scope, entry, composer, changed flags). */
    private class QuestionnaireContent(
        val navController: NavHostController,
        val appState: ActionViewModel,
        val request: QuestionnaireRequest,
    ) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
            val body: @Composable () -> Unit = { BelnoRiaSurveyRoute(navController) }
            // Start and end must pair on the same composer or the composition's group structure
            // breaks; the key repeats the lambda's.
            composer.startReplaceGroup(-1095224839)
            composableLambdaInstance(-1095224839, true, body).invoke(composer, 0)
            composer.endReplaceGroup()
        }
    }
}
