/*
 * Holds the settings-screen composable, guards that cast a kotlinx Decoder or Encoder to its Json
 * form, a gson parser for the RUM crash count, and cooking-analytics senders. All three senders
 * end in the coordinator's sendCookingEvent. The @JvmName overload and logEvent both route through
 * the inline extension and differ only in whether the trailing arguments may be left out.
 */
package app.ui10

import appliance.cooking.ui.CookingAnalyticsEvent
import appliance.cooking.ui.FlowType
import androidx.compose.ui.Modifier
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import androidx.navigation.NavController
import app.cooking.ScreenAnalyticsCoordinator
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import com.datadog.android.rum.model.ViewEvent.Crash as CrashData
import app.ui11.AppScaffold
import app.ui11.ScreenHelpers
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object GoogleLinkRouter {
    @Composable
    fun ShowSettingsScaffold(navController: NavController) {
        // The scroll state is obtained at this level and handed to SettingsContent, so the content
        // does not create its own.
        val scrollState = ScreenHelpers.rememberScrollState()
        AppScaffold(
            modifier = Modifier.fillMaxSize(),
            navController = navController,
            topBar = {
                TopBar(navController = navController)
            },
            content = {
                SettingsContent(scrollState = scrollState)
            }
        )
    }

    /**
     * A non-Json decoder fails here with an IllegalStateException naming its runtime class, before
     * any Json-specific decoding is tried.
     */
    fun requireJsonDecoder(decoder: Decoder): JsonDecoder {
        return decoder as? JsonDecoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

    fun requireJsonEncoder(encoder: Encoder): JsonEncoder {
        return encoder as? JsonEncoder
            ?: error(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
    }

    /**
     * A missing "count" key makes get return null, so getAsLong throws NullPointerException, and a
     * non-numeric string throws NumberFormatException. Both are rethrown as JsonParseException
     * with the cause attached.
     */
    fun parseCrashCount(element: JsonObject): CrashData {
        try {
            val count = element.get("count").getAsLong()
            return CrashData(
                count)
        } catch (cause: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Crash", cause)
        } catch (cause: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Crash", cause)
        } catch (cause: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Crash", cause)
        }
    }

    /**
     * Callers may leave out sessionCtx and capabilities. They then default to an empty string and
     * null, and are forwarded unchanged to sendWelveViaEvent.
     */
    suspend inline fun ScreenAnalyticsCoordinator.requestWithDefaults(
        appId: String,
        context: CookingAnalyticsEvent,
        sessionCtx: String = "",
        capabilities: FlowType? = null
    ): Any? {
        // Arguments pass through in the same order, and whatever sendCookingEvent returns comes
        // back untyped as Any?.
        return sendCookingEvent(appId, context,
            sessionCtx,
            capabilities
        )
    }

    /** [requestWithDefaults] in the form its callers use: the coordinator passed first. */
    @JvmName("requestWithDefaultsFor")
    suspend fun requestWithDefaults(
        coordinator: ScreenAnalyticsCoordinator,
        appId: String,
        context: CookingAnalyticsEvent,
        sessionCtx: String = "",
        capabilities: FlowType? = null
    ): Any? = coordinator.requestWithDefaults(appId, context, sessionCtx, capabilities)


    /** The cooking analytics [event] of appliance [appId] with its [sessionCtx], as the options screens log it. */
    suspend fun logEvent(
        coordinator: ScreenAnalyticsCoordinator,
        appId: String,
        event: CookingAnalyticsEvent,
        sessionCtx: String,
        capabilities: FlowType?
    ): Any? = coordinator.requestWithDefaults(appId, event, sessionCtx, capabilities)
}
