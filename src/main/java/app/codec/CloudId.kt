package app.codec

import kotlinx.serialization.Serializable

/**
 * The cloud the app talks to: the live cloud, the one of the backend developers, or the staging
 * cloud used for regression tests. It picks the base addresses of the services and is kept with
 * the settings, so a chosen cloud survives restarts.
 */
@Serializable
enum class CloudId {
    Production,
    BackendDevs,
    TestRegression,
}
