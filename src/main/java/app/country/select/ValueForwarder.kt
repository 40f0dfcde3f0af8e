/*
 * Adapts an untyped callback argument for the function it wraps, with kind choosing the branch.
 * Most kinds only cast p1 to the expected type, so a value of the wrong type throws
 * ClassCastException. Other kinds turn strings into enums or numbers, or convert a layout height
 * to Dp. Some configure an HTTP client or navigation options around the call, and one sends a
 * filter analytics event before forwarding a feed item.
 */
package app.country.select

import io.ktor.client.plugins.UserAgent
import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavOptionsBuilder
import app.analytics.AnalyticsEvent
import app.analytics4.FeedItemTracker
import app.appliance23.ApplianceCategory
import app.automation.ReminderSuggestionItem
import app.coldstorage.BoostMode
import app.connectivity2.EngineConfigurator
import app.feed12.FeedItem
import galtaza.ActionDispatcher as ClientConfigBlock
import io.ktor.client.plugins.UserAgentConfig
import app.ui11.attachApplianceParameters
import welvevia.WelveViaChildNode
import androidx.compose.ui.layout.LayoutCoordinates
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import wellbeing.AirMode
import wellbeing.FanMode
import remote.FanSpeed as FanSpeed
import wellbeing.Period
import wellbeing.SensorType

class ValueForwarder (
    private val kind: Int,
    private val callback: Function1<Any?, Any?>
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val selectedItemId = p1 as String
                // Only the exact strings Day and Month map to their periods; any other string,
                // including a different letter case, becomes Minute15.
                val period = if (selectedItemId == "Day") {
                    Period.Day
                } else if (selectedItemId == "Month") {
                    Period.Month
                } else {
                    Period.Minute15
                }
                callback(period)
            }
            1 -> callback(p1 as Int)
            2 -> callback(p1 as SensorType)
            3 -> {
                callback(p1 as WelveViaChildNode)
            }
            4 -> {
                callback(p1 as WelveViaChildNode)
            }
            5 -> callback(p1 as Boolean)
            6 -> callback(p1 as AirMode)
            7 -> callback(p1 as FanSpeed)
            8 -> callback(p1 as AirMode)
            9 -> {
                val config = p1 as HttpClientConfig<HttpClientEngineConfig>
                // The UserAgent plugin is installed before callback sees the config, so callback
                // can build on it.
                config.install(UserAgent, ClientConfigBlock(11) as UserAgentConfig.() -> Unit)
                callback(config)
                // Keeps the previous engine configuration and runs the app's own after it
                config.engine(EngineConfigurator as HttpClientEngineConfig.() -> Unit)
            }
            10 -> {
                callback(p1 as NavOptionsBuilder)
                // launchSingleTop is set after callback runs, so it stays true whatever callback
                // assigned.
                p1.launchSingleTop = true
            }
            11 -> {
                val selectedItemId = p1 as String
                // Only the exact string Auto selects FanMode.Auto; everything else becomes Manual.
                callback(if (selectedItemId == "Auto") FanMode.Auto else FanMode.Manual)
            }
            12 -> {
                val selectedItemId = p1 as String
                // The string is read as an ordinal, so 0 selects the first BoostMode. An index
                // outside the array falls back to ExtraCool, while a non-numeric string throws
                // NumberFormatException.
                val mode = BoostMode.values().getOrNull(selectedItemId.toInt()) ?: BoostMode.ExtraCool
                callback(mode)
            }
            13 -> callback(p1 as Boolean)
            14 -> callback(p1 as Int)
            15 -> callback(p1 as Int)
            16 -> callback((p1 as String).toInt())
            17 -> {
                val item = p1 as FeedItem
                val t = FeedItemTracker(item)
                val feedItem = t.feedItem
                val appliance = t.applianceRepository.findAppliance(feedItem.applianceId)
                val action = feedItem.action
                // Only the four filter notification actions get a label; any other action leaves
                // eventName null, sends no event and still forwards the item.
                val eventName = when (action) {
                    "notification_cr_airfilter_almost_finished" -> t.airFilterLabel
                    "notification_cr_airfilter_finished" -> t.airFilterLabel
                    "notification_cr_waterfilter_almost_finished" -> t.waterFilterLabel
                    "notification_cr_waterfilter_finished" -> t.waterFilterLabel
                    else -> null
                }
                var e: AnalyticsEvent? = null
                if (eventName != null) {
                    // Air filter actions report airFilterValue, and the two water filter actions
                    // report waterFilterValue.
                    val value = if (action != "notification_cr_airfilter_almost_finished"
                        && action != "notification_cr_airfilter_finished"
                    ) t.waterFilterValue else t.airFilterValue
                    e = AnalyticsEvent(4, eventName, mapOf(t.variantKey to value))
                    e.attachApplianceParameters(appliance)
                }
                if (e != null) {
                    t.repository.sendEvent(e)
                }
                callback(item)
            }
            18 -> callback(p1 as Boolean)
            19 -> callback(p1 as Int)
            20 -> {
                callback(p1 as ReminderSuggestionItem)
            }
            21 -> {
                val int = p1 as LayoutCoordinates
                // The height of the packed size sits in its low 32 bits
                val uInt = int.size.height
                val float = uInt.toFloat()
                // Pixels are divided by the system display density, so a height of 300 at density
                // 2.0 gives Dp(150f).
                callback(Dp(float / Resources.getSystem().displayMetrics.density))
            }
            22 -> callback(p1 as String)
            23 -> callback(p1 as String)
            24 -> callback(p1 as Int)
            25 -> {
                callback(p1 as ApplianceCategory)
            }
            26 -> {
                val time = p1 as String
                callback(time)
            }
            27 -> {
                val time = p1 as String
                callback(time)
            }
            28 -> {
                callback(p1 as NavOptionsBuilder)
                p1.launchSingleTop = true
            }

            else -> {
                // Any kind not listed above, such as a negative one, expects an Int.
                callback(p1 as Int)
            }
        }
    }
}
