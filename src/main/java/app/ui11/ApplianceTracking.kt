package app.ui11

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.brightness.HoodModel
import app.flags.PollenItemState
import app.modes.ApplianceWithKind
import wellbeing.WellbeingAirPurifier

// The analytics helpers of the appliance screens (moved here from ApplianceNavigation.kt, whose
// navigation graph they do not need), and the ApplianceNavigation object through which Java and
// Kotlin callers reach them.

fun ApplianceEventTrack(event: AnalyticsEvent, appliance: Appliance?) {
    // Later keys in the map sum win, so these three always overwrite any existing APPLIANCE_CODE,
    // APPLIANCE_MODEL or APPLIANCE_PNC already on the event. A null appliance still adds all
    // three, each as an empty string.
    event.params = (event.params ?: emptyMap()) + mapOf(
        "APPLIANCE_CODE" to (appliance?.type()?.code ?: ""),
        "APPLIANCE_MODEL" to appliance?.calneTec()?.model.orEmpty(),
        "APPLIANCE_PNC" to (appliance?.calneTec()?.pnc ?: "")
    )

    val applianceState = analyticsStateOf(appliance)

    // APPLIANCE_STATE is added only when the appliance is one of analyticsStateOf's kinds. Any other
    // kind, or a null appliance, leaves a state key that is already on the event untouched.
    if (applianceState != null) {
        event.params = (event.params ?: emptyMap()) + ("APPLIANCE_STATE" to applianceState)
    }
}

/** The state name an appliance reports to analytics (APPLIANCE_STATE); null for other kinds. */
fun analyticsStateOf(appliance: Appliance?): String? {
    // The order of branches matters when one appliance matches more than one type: the first match
    // decides which state name is reported. Keep WellbeingAirPurifier and ApplianceModel ahead of
    // the ApplianceWithKind/HoodModel pair.
    return when (appliance) {
        is WellbeingAirPurifier -> appliance.applianceState.toString()
        is ApplianceModel -> applianceStateName(appliance)
        is ApplianceWithKind, is HoodModel -> when (appliance) {
            is ApplianceWithKind -> appliance.kind.name
            is HoodModel -> appliance.state.name
            else -> null
        }
        else -> null
    }
}

fun ApplianceEventTrackType(
    event: AnalyticsEvent,
    type: ApplianceType,
    model: String?,
    pnc: String?
) {
    // Same key set as ApplianceEventTrack, for callers that hold only a type, model and PNC. Null
    // model or PNC becomes an empty string rather than leaving the key out. No APPLIANCE_STATE is
    // added here.
    event.params = (event.params ?: mapOf()) + mapOf(
        "APPLIANCE_CODE" to type.code,
        "APPLIANCE_MODEL" to model.orEmpty(),
        "APPLIANCE_PNC" to (pnc ?: "")
    )
}

fun AnalyticsEvent.putApplianceModel(appliance: Appliance?) {
    params = (params ?: emptyMap()) + ("APPLIANCE_MODEL" to appliance?.calneTec()?.model.orEmpty())
}

fun AnalyticsEvent.putApplianceVariant(appliance: Appliance?) {
    params = (params ?: emptyMap()) + ("APPLIANCE_VARIANT" to appliance?.calneTec()?.variant.orEmpty())
}

/**
 * APPLIANCE_MODEL is overwritten with the fixed PONE_ANALYTICS_MODEL value only for ApplianceModel
 * instances. For every other appliance, or null, the event is left unchanged, so any model set
 * earlier stays.
 */
fun AnalyticsEvent.putPOneModelIfMatched(appliance: Appliance?) {
    val model = when (appliance) {
        is ApplianceModel -> PONE_ANALYTICS_MODEL
        else -> null
    }
    model?.let {
        params = (params ?: emptyMap()) + ("APPLIANCE_MODEL" to it)
    }
}

/**
 * Every "[applianceCode]" placeholder is replaced, not only the first. With a null type, or a type
 * without a name value, the placeholder is removed. For example, "oven_[applianceCode]_open"
 * becomes "oven__open".
 */
fun replaceApplianceCode(type: ApplianceType?, text: String): String = text.replace(
    "[applianceCode]", type?.code ?: ""
)

fun AnalyticsEvent.applyApplianceCode(appliance: Appliance?) {
    replaceApplianceCodesInParams(appliance?.type())
}

/**
 * The substitution runs on the path and on both the keys and the values of params. If two keys
 * become the same after replacement, mapKeys keeps the value of the last one in iteration order.
 */
fun AnalyticsEvent.replaceApplianceCodesInParams(type: ApplianceType?) {
    path = replaceApplianceCode(type, path)
    params = (params ?: emptyMap())
        .mapKeys { replaceApplianceCode(type, it.key) }
        .mapValues { it.value?.let { value -> replaceApplianceCode(type, value) } }
}

/**
 * Both screen_name and screen_class are set to the same pageId. Any earlier values of either key
 * are overwritten.
 */
fun AnalyticsEvent.putScreenNames(pageId: String): AnalyticsEvent = apply {
    params = (params ?: emptyMap()) + mapOf(
        "screen_name" to pageId,
        "screen_class" to pageId
    )
}

/**
 * A getter is used instead of a stored value, so the literal is returned on every access. The
 * result is the same constant each time.
 */
private val PONE_ANALYTICS_MODEL: String get() = "POne"

/** The state an [ApplianceModel] reports to analytics: the name of its status. */
fun applianceStateName(appliance: ApplianceModel): String = appliance.status2.name

/** Static entry points of the helpers above, under the names their callers use. */
object ApplianceNavigation {
    @JvmStatic
    fun putScreenNames(event: AnalyticsEvent, pageId: String): AnalyticsEvent = event.putScreenNames(pageId)

    @JvmStatic
    fun applyApplianceCode(event: AnalyticsEvent, appliance: Appliance?) = event.applyApplianceCode(appliance)

    @JvmStatic
    fun putApplianceAttributes(event: AnalyticsEvent, appliance: Appliance?) = ApplianceEventTrack(event, appliance)

    @JvmStatic
    fun putApplianceModel(event: AnalyticsEvent, appliance: Appliance?) = event.putApplianceModel(appliance)

    /** The appliance's state (APPLIANCE_STATE, as [putApplianceAttributes] adds it), when it has one. */
    @JvmStatic
    fun putApplianceState(event: AnalyticsEvent, appliance: Appliance?) {
        val state = analyticsStateOf(appliance) ?: return
        event.params = (event.params ?: emptyMap()) + ("APPLIANCE_STATE" to state)
    }

    /** Where the event comes from ([source], a route or screen path), under the key "source". */
    @JvmStatic
    fun putSource(event: AnalyticsEvent, source: String) {
        event.params = (event.params ?: emptyMap()) + ("source" to source)
    }

    @JvmStatic
    fun putApplianceVariant(event: AnalyticsEvent, appliance: Appliance?) = event.putApplianceVariant(appliance)

    @JvmStatic
    fun putPOneModelIfMatched(event: AnalyticsEvent, appliance: Appliance?) = event.putPOneModelIfMatched(appliance)

    @JvmStatic
    fun replaceApplianceCodesInParams(event: AnalyticsEvent, type: ApplianceType?) =
        event.replaceApplianceCodesInParams(type)

    /** The appliance's code, model and PNC (and state), as [putApplianceAttributes]. */
    @JvmStatic
    fun addApplianceParams(event: AnalyticsEvent, appliance: Appliance?) = ApplianceEventTrack(event, appliance)

    /** Fills the [applianceCode] placeholders, as [applyApplianceCode]. */
    @JvmStatic
    fun addCommonParams(event: AnalyticsEvent, appliance: Appliance?) = event.applyApplianceCode(appliance)

    @JvmStatic
    fun addAnalyticsAttributesToEvent(event: AnalyticsEvent, appliance: Appliance?) = ApplianceEventTrack(event, appliance)

    @JvmStatic
    fun addAnalyticsAttributesToExistingEvent(event: AnalyticsEvent, pageId: String): AnalyticsEvent =
        event.putScreenNames(pageId)

    /** Adds the pollen item's appliance id to [event] (key as the member is spelled). */
    @JvmStatic
    fun ClothingViewDelegate(event: AnalyticsEvent, item: PollenItemState) {
        event.params = (event.params ?: emptyMap()) + ("applianceId" to item.applianceId)
    }

    /** Adds the pollen item's fan speed and mode to [event], each only when the item has one. */
    @JvmStatic
    fun AppliancePropertiesDelegate(event: AnalyticsEvent, item: PollenItemState) {
        val extra = listOfNotNull(
            item.fanSpeed?.let { "fanSpeed" to it.toString() },
            item.mode?.let { "mode" to it.toString() },
        )
        if (extra.isNotEmpty()) event.params = (event.params ?: emptyMap()) + extra
    }
}
