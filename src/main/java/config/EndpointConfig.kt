package config

import geo.Country

/** Where the requests of a user in [country] go: [baseUrl], then [fallbackUrls], in [environment]. */
data class EndpointConfig(
    val baseUrl: String,
    val fallbackUrls: List<String>,
    val environment: Environment,
    val country: Country,
)
