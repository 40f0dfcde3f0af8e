package model

/** An appliance that the cloud also knows under an alias (its other id). */
interface NamedAppliance {
    /** The appliance's alias; null where it has none. */
    fun getAlias(): String?
}
