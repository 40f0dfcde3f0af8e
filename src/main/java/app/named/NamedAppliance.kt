package app.named

/** An appliance with a nickname the user gives it, its metadata and its details. */
interface NamedAppliance {
    fun nickname(): String
    fun metadata(): ApplianceMetadata?
    fun details(): Any?
}

/** An appliance's metadata: its [name]. */
class ApplianceMetadata(val name: String?)
