package app.consent

/** What led to a consent or terms screen, under the name the analytics report it by. */
interface TriggerEvent {
    fun trackingName(): String
}
