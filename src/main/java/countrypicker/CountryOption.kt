package countrypicker

import app.country.Country

/** A row of the country picker: the [country] it stands for. */
class CountryOption(val country: Country)
