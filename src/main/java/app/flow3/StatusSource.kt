package app.flow3

import app.api.ApiResponse

/**
 * Where the data export screen reads its requests from: the statuses of the user's export
 * requests and the detail of the latest one, each as the cloud's answer.
 */
interface StatusSource {
    suspend fun fetchStatuses(): ApiResponse<*>

    suspend fun fetchDetail(): ApiResponse<*>
}
