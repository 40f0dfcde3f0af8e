package app.json

/** The builder of a Json configuration (ignoreUnknownKeys, isLenient ...): kotlinx.serialization's. */
typealias JsonBuilder = kotlinx.serialization.json.JsonBuilder
