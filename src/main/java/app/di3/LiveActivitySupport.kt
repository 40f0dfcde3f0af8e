package app.di3

import app.care.debugmenu.AppState
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.StorageMode
import app.flow12.Failure
import app.flow12.Success
import app.liveactivity.tokens.PushToStartTokenStore
import app.state.CoreState
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityStartToken
import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityUpdateTokens
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

// What LiveActivityTokenManager reads of the tree's classes, under the names it uses.

/** Deletes one start token: a Failure as the use case gives it, else Success(Unit). */
internal suspend operator fun DeleteLiveActivityStartToken.invoke(token: String): Any =
    handleEvent(token) as? Failure ?: Success(Unit)

/** Deletes the update tokens [tokens] in one call: a Failure as the use case gives it, else Success(Unit). */
internal suspend operator fun DeleteLiveActivityUpdateTokens.invoke(tokens: List<app.auth.remote.MessageFromProxy>): Any =
    handleEvent(tokens) as? Failure ?: Success(Unit)

/** The cache the token store keeps its entries in. */
internal fun PushToStartTokenStore.getStorage(): CacheManager = storage

/** The cached entry [key] of type [valueClass], read afresh from the store when [forceCacheReload]. */
internal fun <T : Any> CacheManager.read(mode: StorageMode, key: String, valueClass: KClass<T>, forceCacheReload: Boolean) =
    get(mode, key, valueClass, forceCacheReload)

/** An error log with its attributes under the name the manager passes them. */
internal fun DatadogLogger.logError(message: String, featureArea: FeatureArea?, properties: Map<String, String>) =
    logError(message, featureArea, attributes = properties)

/** The live activity data of the core state. */
internal val CoreState.liveActivity: LiveActivityCoreState get() = LiveActivityCoreState(startToken = null)

/**
 * The live activity data the app state holds: the push-to-start token the system last gave. This
 * version of the state holds none, so the manager registers nothing.
 */
internal data class LiveActivityCoreState(val startToken: String?)

/** The app's store, once Koin has started. */
private fun appStore(): FlowViewModel? = GlobalContext.getOrNull()?.getOrNull<FlowViewModel>()

/** Re-checks the live activity whenever the signed-in user changes (signed in or not). */
internal suspend fun LiveActivityTokenManager.observeLoggedInUserState() {
    val store = appStore() ?: return
    store.stateFlow
        .map { (it as AppState).coreState.auth.userIsAuthenticated }
        .distinctUntilChanged()
        .collect { authenticated ->
            maybeEnableLiveActivity(authenticated, appliancesOf(store.stateFlow.value as AppState))
        }
}

/** Re-checks the live activity whenever the user's appliances change. */
internal suspend fun LiveActivityTokenManager.observeAppCoreState() {
    val store = appStore() ?: return
    store.stateFlow
        .map { appliancesOf(it as AppState) }
        .distinctUntilChanged()
        .collect { appliances ->
            maybeEnableLiveActivity((store.stateFlow.value as AppState).coreState.auth.userIsAuthenticated, appliances)
        }
}

/** The user's appliances in [state]. */
private fun appliancesOf(state: AppState): List<Any> = state.coreState.applianceListState.appliances.orEmpty()
