package country

/** A country of a picker: its [name], its [code] and whether it is the chosen one. */
data class CountryItem(
    val name: String,
    val code: String,
    val selected: Boolean,
)
