package app.network

import app.feed12.BrandSource
import kotlinx.coroutines.flow.StateFlow

/** What the app's HTTP client is set up with: the app configuration it follows ([appConfig]). */
class HttpClientProvider(val appConfig: StateFlow<HttpClientConfig>)

/** The part of the app configuration the HTTP client reads: the brand the app runs as (sent as the Context-Brand header). */
data class HttpClientConfig(val brandConfig: BrandSource = BrandSource())
