package app.countries

import app.country.Country
import kotlinx.serialization.Serializable

/**
 * A country as the country list of the cloud gives it: its ISO code ([country]; an entry without
 * one is left out), its name and its international dialling code.
 */
@Serializable
data class CountryEntity(
    val country: String? = null,
    val name: String? = null,
    val dialCode: String? = null,
)

/** The country the app shows for this entry (its code empty where the entry has none). */
fun CountryEntity.toDomain(): Country = Country(code = country.orEmpty(), name = name, dialCode = dialCode)
