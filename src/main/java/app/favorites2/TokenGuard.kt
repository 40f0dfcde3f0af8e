package app.favorites2

import app.auth2.AuthRepository

/**
 * Runs [task] with the user's access token. Inline, so the task answers by returning from the
 * repository function that calls it. Without a token (signed out) no call is made and the result
 * is a failure naming [taskName], as the other remote repositories answer "not authorized"; a task
 * that ends without returning also gives a failure naming [taskName].
 */
suspend inline fun <T> ifNoToken(
    authProvider: AuthRepository,
    taskName: String,
    task: (accessToken: String) -> Unit
): Result<T> {
    val accessToken = authProvider.getAccessToken()
    if (accessToken.isEmpty()) {
        return Result.failure(Exception("$taskName failed: not authorized"))
    }
    task(accessToken)
    return Result.failure(Exception("$taskName failed"))
}
