package app.api

/** A call's outcome whatever data it carries, for callers that read it untyped (app/appliance32/ApplyZonesCoroutine.kt). */
typealias ApiResponse2 = ApiResponse<Any?>
