package shared.network

import app.auth.network.ApiException
import app.auth.network.AuthApiClient

// Reads of the cloud client and its errors under the names that the telemetry fetcher
// (app/wellbeing/network/TelemetryFetcher.kt) gives them.

/** The base address of the cloud that [client] calls (its environment's). */
fun baseUrlOf(client: AuthApiClient): String = client.baseUrl

/** The HTTP status code of the failed response that [error] reports. */
fun statusCodeOf(error: ApiException): Int = error.statusCode
