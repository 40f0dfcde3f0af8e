/*
 * Deletes registered live activity push tokens through backend use cases and decides whether a
 * start token can be registered. The manager is its own coroutine scope on the default dispatcher,
 * and startObservers runs two observers side by side in that scope. maybeEnableLiveActivity reads
 * the start token, notification permission and an attributes label from the holder the gateway
 * returns. Under a mutex it then recomputes readiness and passes work to maybeRegisterToken on the
 * IO dispatcher. Deletion results are logged rather than thrown, so callers never see a failed
 * delete.
 */
package app.di3

import android.content.Context
import analytics.LiveActivityAnalytics
import androidx.core.app.NotificationManagerCompat
import app.care.debugmenu.AppState
import app.config8.Dispatcher
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureArea
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager
import app.connectivity2.StorageMode
import app.flow12.Failure
import app.flow12.Success
import app.liveactivity.tokens.PushToStartTokenStore
import app.liveactivity3.LiveActivityError
import app.ui10.logInfo
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityStartToken
import com.ixretra.oneapp.prileno.domain.usecases.DeleteLiveActivityUpdateTokens
import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityStartToken
import com.ixretra.oneapp.prileno.domain.usecases.SendLiveActivityUpdateToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import prileno.data.entities.LiveActivityInfos
import app.di3.LiveActivityGateway as ApplianceRepository

class LiveActivityTokenManager(
    private val dispatchers: Dispatcher,
    internal val featureFlags: FeatureToggleManager,
    private val applianceRepository: ApplianceRepository,
    private val sendStartToken: SendLiveActivityStartToken,
    private val deleteStartToken: DeleteLiveActivityStartToken,
    sendUpdateToken: SendLiveActivityUpdateToken,
    private val deleteUpdateTokens: DeleteLiveActivityUpdateTokens,
    private val storage: PushToStartTokenStore,
    internal val activityRepository: LiveActivityAnalytics,
    internal val logger: DatadogLogger,
) : CoroutineScope by CoroutineScope(dispatchers.default) {
    /**
     * Serializes the readiness update and the registration step, so concurrent
     * maybeEnableLiveActivity calls run one after another instead of interleaving.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Written only inside the mutex: it is true when appliances exist and the user is
     * authenticated.
     */
    private var readyToEnableLiveActivity: Boolean = false
    private var isPrileNoFeatureEnabled: Boolean = false

    /** Set once a start token has been handled (LiveActivityStartTokenHandler sets it). */
    internal var maybeEnabled: Boolean = false

    /** Sends a live activity start token to the backend ([SendLiveActivityStartToken]). */
    internal suspend fun sendStartToken(params: liveactivity.SendLiveActivityStartTokenParams): Any =
        sendStartToken.handleEvent(params)

    internal suspend fun deleteAllRegisteredStartTokens() {
        // Only the map's values are used, so every stored entry yields one token whatever its key;
        // an empty store makes no backend calls.
        val tokens = storage.getTokenInfos().values.map { it.token }

        if (tokens.isNotEmpty()) {
            val failedTokens = mutableListOf<String>()
            // Tokens are deleted one at a time, and a failed delete does not stop the loop, so
            // each remaining token is still attempted.
            tokens.forEach { token ->
                when (val result = deleteStartToken(token)) {
                    is Failure -> {
                        failedTokens.add(token)
                        val error = result.error as LiveActivityError
                        logger.logError(
                            "Live Activity, deleteAllRegisteredStartTokens, " +
                                "deleteStartToken failed: $error",
                            FeatureArea.General,
                            properties = mapOf(
                                "errorMessage" to (error.message.orEmpty()),
                                "errorCode" to (
                                    error.errorCode?.toString().orEmpty()
                                    ),
                            ),
                        )
                    }

                    is Success -> logger.logInfo(
                        "Live Activity, deleteAllRegisteredStartTokens, " +
                            "deleteStartToken success $token",
                    )
                }
            }
        }
    }

    internal suspend fun deleteUpdateTokens() {
        // Reads the persisted infos under a fixed key; when nothing is stored the result is null,
        // which gives an empty token list below.
        val liveActivityInfos: LiveActivityInfos? =
            storage.getStorage().read(
                StorageMode.Persistent,
                "LIVE_ACTIVITY_INFOS_KEY",
                LiveActivityInfos::class,
                false
            )?.value

        // With three stored infos this yields three update tokens, which go out in one batch call
        // and are logged as count 3.
        val tokens = liveActivityInfos?.infos?.map { it.updateToken }.orEmpty()

        if (tokens.isNotEmpty()) {
            // Unlike start tokens, update tokens are deleted in a single call, so one failure is
            // logged once for the whole batch along with its size.
            when (val result = deleteUpdateTokens(tokens)) {
                is Failure -> logger.logError(
                    "Live Activity, deleteUpdateTokens, failed: ${result.error}",
                    FeatureArea.General,
                    properties = mapOf(
                        "tokensCount" to tokens.size.toString(),
                        "errorMessage" to (result.error.message.orEmpty()),
                        "errorCode" to (result.error.errorCode?.toString().orEmpty()),
                    ),
                )

                is Success -> logger.logInfo(
                    "Live Activity, deleteUpdateTokens, " + "success, " + "count: ${tokens.size}",
                )
            }
        }
    }

    suspend fun startObservers() {
        // Both observers start at once in the manager's own scope; awaitAll suspends until both
        // finish and rethrows the first failure.
        listOf(
            async { observeLoggedInUserState() },
            async { observeAppCoreState() },
        ).awaitAll()
    }

    suspend fun maybeEnableLiveActivity(isUserAuthenticated: Boolean, appliances: List<Any>) {
        // A blank token such as "  " becomes null, and the registration below is then skipped.
        val startToken: String? =
            applianceRepository.getHolder()
                ?.let { it.secondary.getState() as AppState }
                ?.coreState
                ?.liveActivity
                ?.startToken
                ?.takeIf { token ->
                    !token.isBlank()
                }

        // Falls back to false when the gateway has no holder, because no Context is available to
        // query.
        val areNotificationsEnabled =
            applianceRepository
                .getHolder()
                ?.let { holder ->
                    holder.primary as Context
                }
                ?.let { context ->
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                }
                ?: false
        // Yields the fixed attributes label whenever a holder exists and null otherwise; the
        // holder's contents are not read.
        val objectToSend: String? =
            applianceRepository
                .getHolder()
                ?.let { "ApplianceAttributes" }

        val hasAppliances: Boolean = appliances.isNotEmpty() == true

        logger.logInfo("Live Activity, maybeEnableLiveActivity, startToken $startToken")

        // Readiness is recomputed on every call, even when there is no token to register.
        mutex.withLock {
            readyToEnableLiveActivity = hasAppliances && isUserAuthenticated
            // The flag is read again on each call and, here, feeds only the log line.
            val isPrileNoFeatureEnabled =
                featureFlags.getBooleanFeature(FeatureFlag.FLAG_LIVE_ACTIVITIES_ENABLED)
            logger.logInfo(
                "Live Activity, maybeEnableLiveActivity, isReady? " +
                    "hasAppliances = $hasAppliances, " +
                    "isUserAuthenticated = $isUserAuthenticated, " +
                    "isPrileNoFeatureEnabled = $isPrileNoFeatureEnabled, " +
                    "readyToEnableLiveActivity = $readyToEnableLiveActivity",
            )

            // All three conditions are needed, for example an authenticated user with two
            // appliances and token "abc"; the feature flag is not part of this check.
            if (hasAppliances && isUserAuthenticated && startToken != null) {
                // The switch to IO happens while the lock is still held, so the next caller waits
                // until registration returns.
                withContext(dispatchers.io) {
                    maybeRegisterToken(
                        areNotificationsEnabled,
                        startToken,
                        objectToSend
                    )
                }
            }
        }
    }

    private suspend fun maybeRegisterToken(
        areNotificationsEnabled: Boolean,
        startToken: String,
        objectToSend: String?
    ) {

    }

}
