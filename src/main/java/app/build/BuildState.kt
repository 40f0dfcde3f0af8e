/*
 * Bundles version, build number, brand and app type into one value.
 */
package app.build

data class BuildState(
    val appVersion: String,
    val buildNumber: String,
    val brandName: String,
    val appType: String
)
