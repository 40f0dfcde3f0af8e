package app.api.untyped

/**
 * [app.api.ApiResponse] as the files that name it without a type argument use it: the first
 * commit's ApiResponse carried its data as `Any?`, so the untyped name stands for
 * `ApiResponse<Any?>` (the same class; its constructor and members are the generic one's).
 * Such files import this name instead of app.api.ApiResponse.
 */
typealias ApiResponse = app.api.ApiResponse<Any?>
