/*
 * Turns account-linking actions into a flow of follow-up actions, and sends one-off UI messages
 * (errors, snackbars, linking results) to the separate effects flow. Each branch reads the current
 * VoiceSettingsState, calls the repository in deps for link info, link status, linking, unlinking
 * or the auth-code exchange, and then emits result actions. Some of those results
 * (LinkStatusLoaded, UnlinkResult, LinkingSucceeded) are handled here too, and they refresh the
 * linked-services list only when the screen was opened from it. Any other action emits nothing.
 */
package alexa

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import auth.AuthCodeRequest
import app.connectivity2.localized
import events.addCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import galbevel.RefreshGalbeVel
import linking.LinkError
import navigation.EntryPoint
import app.connectivity2.StorageType
import providers.Provider
import app.wellbeing.reducer.Action2 as Action
import support.applicationContext
import app.ui10.logError
import persistence.save
import tracking.TrackingEvent
import app.animation.LogLevel2 as SnackbarStyle
import app.codec.Uuid
import app.codec.random
import voiceevents.VoiceEvents
import voicestate.VoiceSettingsState
import alexa.LinkingFailed.instance as LinkingFailed

fun handleLinkAccount(
    action: Action,
    deps: HandlerDeps,
    effects: MutableSharedFlow<AlexaEffect>,
    state: VoiceSettingsState,
): Flow<Action> = flow {
    when (action) {
        is LoadLinkInfo -> {
            val result = deps.repository.getLinkInfo()
            if (result.isSuccess) {
                val info = result.data
                emit(
                    LinkInfoLoaded(
                        info?.appUrl ?: "",
                        info?.lwaFallbackUrl ?: "",
                        info?.skillId ?: "",
                    ),
                )
            } else {
                // The error effect goes out before LinkInfoFailed is emitted.
                effects.emit(ShowError(localized("Error_SomethingWentWrong_Title")))
                emit(LinkInfoFailed)
            }
        }

        is OpenAlexaApp -> {
            val alexa = state.alexa
            val repository = deps.repository
            val tokenStore = repository.csrfTokenStore
            // A random UUID plus the current epoch milliseconds makes each launch's state value
            // distinct.
            val csrfToken =
                "amazon-alexa-${Uuid.random()}-${Clock.System.now().toEpochMilliseconds()}"
            // The token is kept so the returned state parameter can be verified later.
            tokenStore.settings.save(StorageType.Persistent, tokenStore.tokenKey, csrfToken, String::class)

            val launcher = repository.appLauncher
            // The state is appended with "&state=", so both stored URLs are expected to already
            // carry a query string.
            val appUrl = alexa.appUrl + "&state=" + csrfToken
            val lwaFallbackUrl = alexa.lwaFallbackUrl + "&state=" + csrfToken

            val context = applicationContext
            val alexaAppIntent: Intent? =
                context?.packageManager?.getLaunchIntentForPackage("com.amazon.dee.app")
            // The package's launch intent is reused as a VIEW intent on the link URL. With the
            // component and launcher category cleared, resolution goes by package and data URL
            // instead of straight to the launcher activity.
            alexaAppIntent?.apply {
                this.action = Intent.ACTION_VIEW
                data = Uri.parse(appUrl)

                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                removeCategory(Intent.CATEGORY_LAUNCHER)
                component = null
            }

            // Without the Alexa app installed the browser-based login is used instead.
            try {
                if (alexaAppIntent != null) {
                    context?.startActivity(alexaAppIntent)
                } else {
                    launcher.openUrl(lwaFallbackUrl)
                }
            } catch (e: ActivityNotFoundException) {
                launcher.logger.logError("Failed to start activity: ${e.message}")
                launcher.openUrl(lwaFallbackUrl)
            }
        }

        is LinkAccount -> {
            // A second LinkAccount is ignored while one is in progress. LinkingStarted is emitted
            // before the network call so the state can record it.
            if (state.alexa.isLinkInProgress) return@flow
            emit(LinkingStarted)

            val result = deps.repository.linkAccount(state.user.profile.country?.code)

            val event = VoiceEvents.accountLinking
            val provider = Provider.Alexa
            // The event is sent for both outcomes, and the success key carries "true" or "false".
            val trackingEvent = TrackingEvent(
                4,
                event.eventName,
                mapOf(
                    event.providerKey to provider.name,
                    event.successKey to result.isSuccess.toString(),
                ),
            )
            trackingEvent.addCategory(event.category)
            deps.analytics.track(trackingEvent)

            if (result.isSuccess) {
                emit(LinkingSucceeded)
                effects.emit(LinkingResult(null, true))
            } else {
                emit(LinkingFailed)
                effects.emit(LinkingResult(localized("Voice_LinkAccount_Err_Snackbar"), false))
            }
        }

        is CheckLinkStatus -> {
            // The status is only queried when the galbeVel items include Provider.Alexa.
            // Otherwise, or when no skill id can be found, the result falls through to
            // LinkStatusLoaded(false).
            if (state.galbeVel.items.any { it.provider == Provider.Alexa }) {
                val storedSkillId = state.alexa.skillId
                // An empty stored id triggers LoadLinkInfo and a direct fetch, because the state
                // seen by this run will not hold the newly loaded id.
                val skillId = if (storedSkillId.isEmpty()) {
                    emit(LoadLinkInfo)
                    deps.repository.getLinkInfo().data?.skillId
                } else {
                    storedSkillId
                }
                if (skillId != null) {
                    val status = deps.repository.getLinkStatus(skillId)
                    // The account counts as linked only when the call succeeded and isLinked is
                    // true. Null data counts as unlinked.
                    emit(LinkStatusLoaded(status.isSuccess && status.data?.isLinked == true))
                    return@flow
                }
            }
            emit(LinkStatusLoaded(false))
        }

        is LinkStatusLoaded -> {
            if (state.entry.args.source == EntryPoint.LINKED_SERVICES) {
                emit(RefreshGalbeVel(state.galbeVel, state.alexa))
            }
        }

        is UnlinkAccount -> {
            val result = deps.repository.unlinkAccount(state.alexa.skillId)
            if (result.isSuccess) {
                emit(UnlinkResult(true))
            } else {
                emit(UnlinkResult(false))
                effects.emit(
                    ShowSnackbar(localized("Voice_UnlinkAccount_Err_Snackbar"), SnackbarStyle.WARNING),
                )
            }
        }

        is UnlinkResult, LinkingSucceeded -> {
            if (state.entry.args.source == EntryPoint.LINKED_SERVICES) {
                emit(RefreshGalbeVel(state.galbeVel, state.alexa))
            }
        }

        is AuthorizationReceived -> {
            val profile = state.user.profile
            // Without a pending authorization, nothing is sent or emitted.
            val authorization = state.alexa.authorization ?: return@flow
            val result = deps.repository.authApi.exchangeCode(
                AuthCodeRequest(authorization.code, authorization.redirectUri, authorization.clientId),
                profile.country?.code,
            )
            val token = result.data
            // An unsuccessful call and a successful call with no token both report SERVER_ERROR
            // back through sendAuthorizationResult.
            if (!result.isSuccess || token == null) {
                deps.repository.sendAuthorizationResult(null, authorization, LinkError.SERVER_ERROR)
                emit(LinkingFailed)
                effects.emit(LinkingResult(null, false))
            } else {
                deps.repository.sendAuthorizationResult(token, authorization, null)
                emit(LinkingSucceeded)
                effects.emit(LinkingResult(null, true))
            }
        }

        is AuthorizationDenied -> {
            val authorization = state.alexa.authorization ?: return@flow
            // A denial reports ACCESS_DENIED and emits LinkingFailed, but it sends no
            // LinkingResult effect.
            deps.repository.sendAuthorizationResult(null, authorization, LinkError.ACCESS_DENIED)
            emit(LinkingFailed)
        }

        // The voice assistant app's link request (DeepLinkActivity): the account's auth code goes back to its redirect.
        is AuthRequestAction -> deps.repository.answerAuthRequest(action.authRequest.redirectUrl, action.authRequest.state)

        else -> Unit
    }
}
