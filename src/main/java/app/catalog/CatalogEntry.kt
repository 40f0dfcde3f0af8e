package app.catalog

/** One catalog entry row: its title and the two description lines. */
data class CatalogEntry(val title: String = "", val subtitle: String = "", val details: String = "")
