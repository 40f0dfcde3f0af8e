package app.helpers

import app.placeholder.IdPrefix

/** Checks on the form of appliance ids. */
object IdFormats {
    /** Whether [id] starts with one of the known vendor prefixes. */
    fun hasVendorPrefix(id: String?): Boolean =
        id != null && IdPrefix.all().any { it.value().isNotEmpty() && id.startsWith(it.value()) }
}
