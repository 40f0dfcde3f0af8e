package app.appliance.model

/**
 * How an appliance id is shortened for display ([formatId]) and brought to the form the app keys
 * appliances by ([normalizeId]).
 */
interface ApplianceIdFormat {
    fun formatId(applianceId: String): String

    fun normalizeId(type: ApplianceType, applianceId: String): String
}
