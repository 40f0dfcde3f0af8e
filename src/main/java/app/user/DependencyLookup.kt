package app.user

import app.api.ApiResponse
import app.user.model.UserUpdate

/** Saves changes to the signed-in user's profile in the cloud. */
interface DependencyLookup {
    suspend fun updateUser(update: UserUpdate): ApiResponse<Unit>
}
