package repository

import app.appliance.model2.ApplianceCategory
import app.appliance23.ApplianceModel

/** A catalog entry: the category and model it is for, and whether its setup has its permissions accepted. */
data class CatalogEntry(val category: ApplianceCategory, val model: ApplianceModel, val permissionsWereAccepted: Boolean)

/** The appliance catalog: its entries. */
data class ApplianceCatalog(val pncs: List<CatalogEntry> = emptyList())

/** Gives the appliance catalog the setup looks models up in. */
open class ApplianceCatalogProvider(private val catalog: ApplianceCatalog = ApplianceCatalog()) {
    fun catalog(): ApplianceCatalog = catalog
}
