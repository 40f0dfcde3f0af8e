package app.export

import app.account.AccountRepository
import app.analytics.AnalyticsTracker
import app.auth.AuthAction
import app.auth.LogoutAction
import app.auth.UserIsAuthenticated
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.profile.ProfileRepository
import core.FirebaseAnalyticsToggle
import interactor.AppInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import preferences.AppPreferences
import signout.SignOutUser
import token.AccessTokenProvider

/**
 * Serves the [AuthAction]s that reach [SessionManager2]: once the user is authenticated, Firebase
 * analytics follows the country's toggle (off while signed out); a logout signs the user out with
 * the home location's country. Other auth actions are served by app.auth.AuthFlowDispatcher and
 * give nothing here.
 */
class AuthActionHandler(
    private val accountRepository: AccountRepository,
    private val firebaseAnalyticsToggle: FirebaseAnalyticsToggle,
    private val accessTokenProvider: AccessTokenProvider,
    private val featureFlags: FeatureToggleManager,
    private val profileRepository: ProfileRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val appPreferences: AppPreferences,
) {
    fun handle(action: AuthAction, interactor: AppInteractor, state: MutableSharedFlow<Any?>): Flow<Any?> = flow {
        when (action) {
            is UserIsAuthenticated -> firebaseAnalyticsToggle.setEnabled(
                action.userIsAuthenticated && featureFlags.isEnabled(FeatureFlag.FLAG_CA_FIREBASE_ANALYTICS_ENABLED)
            )
            is LogoutAction -> emit(SignOutUser(interactor.currentUser().homeLocation?.code ?: ""))
            else -> Unit
        }
    }
}
