package app.analytics

import app.connectivity2.TrackingEventType

/**
 * One analytics record: its [name] (the screen or action, such as "screen_view" or
 * "Remote_ExpandedView_[applianceCode]"), its [attributes], kept as text as the analytics backends
 * take them, and its [type]: an event, or a user property whose value is the attribute stored
 * under its own name.
 */
class AnalyticsEvent(
    var name: String,
    attributes: Map<String, *>? = null,
    var type: TrackingEventType = TrackingEventType.Event,
) {
    /**
     * The form that compiled callers use: the leading int is the default-argument mask of the
     * constructor above (4: attributes given, 6: attributes and type left out).
     */
    constructor(mask: Int, name: String, attributes: Map<String, Any?>?) :
        this(name, if (mask and 2 != 0) null else attributes)

    /**
     * The event's parameters as text. A field, because the Java event builders read and assign it
     * directly; a null value stands for "" (as [attributes] gives it).
     */
    @JvmField
    var params: Map<String, String?>? = textOf(attributes)

    /** The same as [params], a null value read as ""; values set here are kept as their text. */
    var attributes: Map<String, String>?
        get() = params?.mapValues { it.value ?: "" }
        set(value) {
            params = value
        }

    /** The same as [attributes]; values set here are kept as their text, a null value as "". */
    var parameters: Map<String, Any?>?
        get() = attributes
        set(value) {
            attributes = textOf(value)
        }

    /** The same as [parameters], under the name the feed items' events use. */
    var details: Map<String, Any?>?
        get() = attributes
        set(value) {
            attributes = textOf(value)
        }

    /** The same as [name]. */
    var path: String
        get() = name
        set(value) {
            name = value
        }

    /**
     * The appliance the event is about, when the sender names one (tracking.appliance); the
     * trackers read it to add the appliance's identifiers. Not part of equality.
     */
    var sourceAppliance: app.appliance.model.Appliance? = null

    override fun equals(other: Any?): Boolean =
        other is AnalyticsEvent && other.name == name && other.attributes == attributes && other.type == type

    override fun hashCode(): Int = (name.hashCode() * 31 + (attributes?.hashCode() ?: 0)) * 31 + type.hashCode()

    override fun toString(): String = "AnalyticsEvent(name=$name, attributes=$attributes, type=$type)"

    companion object {
        private fun textOf(map: Map<String, *>?): Map<String, String>? = map?.mapValues { it.value?.toString() ?: "" }
    }
}

/**
 * The compiled form under the names some callers give its parts: [eventType] is the
 * default-argument mask (see the constructor that takes it), [eventName] the name and [params]
 * the attributes.
 */
fun AnalyticsEvent(eventName: String, eventType: Int, params: Map<String, *>?): AnalyticsEvent =
    AnalyticsEvent(eventType, eventName, params)
