package alertstate

/**
 * How serious an appliance alert is, as the appliance reports it; an unlisted value reads as
 * [UNKNOWN].
 */
enum class AlertSeverity {
    ALERT,
    FAULT,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun from(value: String?): AlertSeverity = entries.firstOrNull { it.name == value } ?: UNKNOWN
    }
}
