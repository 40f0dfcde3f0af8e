/*
 * Requests the next program-assistant step: it reads an access token, returns a failed response
 * carrying an ErrorResponse when the token is blank, and otherwise posts the step through the
 * gateway with that token.
 */
package app.velribex.suggestions

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import app.flow4.ProgramAssistantRepository
import app.selection.SelectedParameters
import text.StringUtils

internal class ProgramAssistant(
    private val client: AuthRepository,
    private val stepGateway: ProgramAssistantRepository
) {
    suspend fun fetchNextStep(
        step: String,
        options: SelectedParameters?
    ): ApiResponse<*> {
        val token = client.getAccessToken()
        // Without a token the step request cannot be authenticated
        if (StringUtils.isBlank(token)) {
            return ApiResponse(
                ErrorResponse("getProgramAssistantNextStep failed, no authentication provided", 0),
                null,
                false
            )
        }

        // A null options argument is sent as empty parameters, so the gateway is never passed null
        // from here.
        return stepGateway.postProgramAdvisorStep(token, step, options ?: SelectedParameters(emptyMap()))
    }
}
