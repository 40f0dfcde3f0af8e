package app.country

/** A country of the country list: the [country], the [name] shown for it, and whether it is the selected one. */
data class CountryOption(
    val country: Country,
    val name: String,
    val isSelected: Boolean,
)
