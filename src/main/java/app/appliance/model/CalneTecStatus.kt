package app.appliance.model

/**
 * Whether the product info says the appliance can connect; [code] is the status number the
 * service reports, the constant's position.
 */
enum class CalneTecStatus {
    NOT_CONNECTABLE;

    fun code(): Int = ordinal

    companion object {
        fun all(): List<CalneTecStatus> = entries
    }
}
