package app.ui11

import app.appliance24.RecipeLibraryViewState
import app.setup.ApplianceSetupScreen
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.HttpRequestData

// What RecipeScreensKt.kt (the steam recipes screens and the connect timeout handling) reads
// under the names it uses.

/**
 * Whether this setup screen is shown: a setup step's screen state exists only while the flow is
 * on that step, so it is shown for as long as it is composed.
 */
fun ApplianceSetupScreen.isAlive(): Boolean = true

/** Whether the recipe library is loading (the same value as [RecipeLibraryViewState.progress]). */
val RecipeLibraryViewState.isLoading: Boolean
    get() = progress

/** The timeouts that the request's timeout plugin set for it, or null when none were set. */
fun HttpRequestData.timeoutConfig(): HttpTimeoutConfig? = getCapabilityOrNull(HttpTimeoutCapability)
