package app.catalog

/** A catalog section: its categories, one row each. */
data class CatalogSection(val title: String = "", val items: List<CatalogCategory> = emptyList())
