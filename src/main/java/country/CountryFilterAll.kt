package country

import common.CountryFilterSpec

/** Offers every country, none chosen. */
object CountryFilterAll : CountryFilterSpec
