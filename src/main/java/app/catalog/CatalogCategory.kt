package app.catalog

/** One catalog category row: its name and how many entries it holds. */
data class CatalogCategory(val name: String = "", val count: Int = 0)
