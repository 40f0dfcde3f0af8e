package app.loader

import app.appliance.model.Appliance

/** Reads the appliances kept in the local caches (null when no cache could be read). */
interface ListLoader {
    fun listAppliances(): List<Appliance>?
}
