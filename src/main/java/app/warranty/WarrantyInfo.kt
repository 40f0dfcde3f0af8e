package app.warranty

/** One warranty info row: its title and description. */
data class WarrantyInfo(val title: String = "", val description: String = "")
