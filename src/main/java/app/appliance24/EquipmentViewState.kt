package app.appliance24

/**
 * Only the name takes part in hashing and printing.
 */
data class EquipmentViewState(val name: String) {

    // the webshop link is always empty
    override fun hashCode(): Int = name.hashCode() * 31

    override fun toString(): String = "EquipmentViewState(name=$name, webshopUrl=)"
}
