package common

/** Which countries a country picker offers: [country.CountryFilter] or [country.CountryFilterAll]. */
interface CountryFilterSpec
