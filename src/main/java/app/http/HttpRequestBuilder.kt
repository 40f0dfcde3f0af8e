package app.http

/** Ktor's request builder, under the name the request interceptors import it by. */
typealias HttpRequestBuilder = io.ktor.client.request.HttpRequestBuilder
