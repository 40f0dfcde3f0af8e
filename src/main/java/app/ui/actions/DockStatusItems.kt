package app.ui.actions

/** A response of any payload type, as the merged lambdas cast it. */
typealias AnyApiResponse = app.api.ApiResponse<*>
