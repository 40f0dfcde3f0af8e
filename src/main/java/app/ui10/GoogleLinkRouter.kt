package app.ui10

import Jq.CookingAnalyticsEvent
import Jq.FlowType
import L0.UiModifier
import Qy.JsonParseFailure
import Qy.JsonTree
import S2.NavigationController
import Zs.ScreenAnalyticsCoordinator
import androidx.compose.runtime.Composable
import ui.layout.fillParent
import m6.CrashData
import app.ui11.AppScaffold
import app.ui11.ScreenHelpers
import uC.ValueDecoder
import uC.ValueEncoder
import serialization.MutableEncoder
import serialization.PolymorphicEncoder

object GoogleLinkRouter {
    @Composable
    fun ShowSettingsScaffold(navController: NavigationController) {
        // The scroll state is created here and passed into the content, not created inside it.
        val scrollState = ScreenHelpers.rememberScrollState()
        AppScaffold(
            modifier = UiModifier.fillParent(),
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
     * Any decoder other than PolymorphicEncoder fails with IllegalStateException, and the message
     * names its actual class.
     */
    fun requireJsonDecoder(decoder: ValueDecoder): PolymorphicEncoder {
        return decoder as? PolymorphicEncoder
            ?: error("This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}")
    }

    fun requireJsonEncoder(encoder: ValueEncoder): MutableEncoder {
        return encoder as? MutableEncoder
            ?: error(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
    }

    fun parseCrashCount(element: JsonTree): CrashData {
        try {
            // "count" is read as a long. A missing or malformed member is rethrown as
            // JsonParseFailure with the original cause.
            val count = element.member("count").longValue()
            return CrashData(
                count)
        } catch (cause: IllegalStateException) {
            throw JsonParseFailure("Unable to parse json into type Crash", cause)
        } catch (cause: NumberFormatException) {
            throw JsonParseFailure("Unable to parse json into type Crash", cause)
        } catch (cause: NullPointerException) {
            throw JsonParseFailure("Unable to parse json into type Crash", cause)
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
        return sendWelveViaEvent(appId, context,
            sessionCtx,
            capabilities
        )
    }

}
