package app.event

/**
 * A setup state that records itself in the provisioning log: a [getTitle] (empty when the
 * messages say it all) and its log entries.
 */
interface Reportable {
    fun getTitle(): String

    fun getMessages(): List<*>
}
