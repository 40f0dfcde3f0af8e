package app.appliance.model

/**
 * An appliance as its meatball menu is built for it (app.screens2.addMenuItems): its model, its
 * brand and the maintenance items it lists.
 */
interface ApplianceRequest {
    /** What the appliance's model offers. */
    fun model(): ApplianceModelInfo

    /** The appliance's brand; null where it is not known. */
    fun brandInfo(): BrandInfo?

    /** The maintenance items of the appliance's guide; empty when it has none. */
    fun maintenanceItems(): List<String>
}

/** What an appliance model offers: its [type] (the family it is named by), whether it has a care guide and is of a special family. */
interface ApplianceModelInfo {
    fun type(): ApplianceName
    fun hasCareGuide(): Boolean
    fun hasSpecialFamily(): Boolean
}

/** The brand an appliance is sold under. */
data class BrandInfo(val brand: String)
