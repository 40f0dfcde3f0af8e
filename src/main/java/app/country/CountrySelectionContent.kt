package app.country

/** The content of the country selection: the countries to choose from, in the order listed. */
data class CountrySelectionContent(val countries: List<CountryOption>)
