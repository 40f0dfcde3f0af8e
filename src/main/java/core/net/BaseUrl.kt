package core.net

import app.auth.network.AuthApiClient
import network.ext.baseUrl as clientBaseUrl

/** The base address of [client]'s environment, which request paths are joined to. */
fun baseUrl(client: AuthApiClient): String = client.clientBaseUrl()
