package network.ext

import app.auth.network.AuthApiClient

/**
 * The base address of the backend the client talks to, a setting of its environment (see
 * app.connectivity2.AppConfig); the clients call it as `client.baseUrl()`.
 */
fun AuthApiClient.baseUrl(): String = config.environment.baseUrl
