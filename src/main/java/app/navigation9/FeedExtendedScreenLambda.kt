package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account2.AccountState
import app.actions2.ActionViewModel
import app.connectivity2.TrackingDispatcher
import app.device.ContactRepository
import app.feed10.HomeFeedContent
import kotlinx.coroutines.CoroutineScope

/**
 * The "feedExtended" destinations' content in compiled form (scope, entry, composer, changed
 * flags). Kind 0, the plain route: the feed, whose items open their expanded view. Kind 1, the one
 * with a {correlationId} segment (an item's, or a notification's link to it): that item's expanded
 * view (app.ui11.FeedHelpers.TopNavBar with the feed's item loader, app.feed8.showEntry).
 */
class FeedExtendedScreenLambda(
    @JvmField val userState: MutableState<*>,
    @JvmField val viewModel: ActionViewModel,
    @JvmField val navController: NavHostController,
    @JvmField val scope: CoroutineScope,
    @JvmField val trackingDispatcher: TrackingDispatcher,
    @JvmField val contactRepository: ContactRepository,
    @JvmField val navigationArgs: List<*>,
    @JvmField val accountState: AccountState,
    @JvmField val snackbarHostState: SnackbarHostState,
    @JvmField val errorSnackbarHostState: SnackbarHostState,
    @JvmField val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val correlationId = entry.arguments?.getString("correlationId")
        val body: @Composable () -> Unit = {
            if (kind == 1 && correlationId != null) {
                app.ui11.FeedHelpers.TopNavBar(navController, correlationId, org.koin.androidx.compose.koinViewModel<app.feed8.ItemLoader>())
            } else {
                HomeFeedContent(navController, viewModel) { item -> navController.navigate("feedExtended/" + item.id) }
            }
        }
        composer.startReplaceGroup(-916461518)
        composableLambdaInstance(-916461518, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
