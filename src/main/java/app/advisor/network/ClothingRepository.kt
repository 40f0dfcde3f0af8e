package app.advisor.network

import advisor.ui.SuggestedSetting
import app.api.ApiResponse
import app.auth2.AuthRepository
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The care advisor's steps for an appliance: the clothing types it asks about, and, from the
 * advisor service ([client], with the signed-in user's token from [authRepository]), the colours
 * and dirtiness levels offered for the choices made and the settings it suggests for them.
 */
class ClothingRepository(
    private val authRepository: AuthRepository,
    private val client: AdvisorSearchClient,
) {
    /** The clothing types the advisor asks about: every [ClothingType] (the service is asked from the colour step on). */
    suspend fun fetchClothingTypes(applianceId: String): ApiResponse<List<ClothingType>> =
        ApiResponse(null, ClothingType.entries.toList(), true)

    /** The colours offered for clothing of [type]. */
    suspend fun fetchClothingColors(applianceId: String, type: ClothingType): ApiResponse<List<CallContext>> =
        choices(AdvisorRequestParameters(applianceId, CA_TYPE, type)) { id ->
            CallContext.entries.firstOrNull { it.name == id }
        }

    /** The dirtiness levels offered for clothing of [type] in [color] (none chosen: null). */
    suspend fun fetchClothingDirtiness(
        applianceId: String,
        type: ClothingType,
        color: CallContext?,
    ): ApiResponse<List<ClothingDirtiness>> =
        choices(AdvisorRequestParameters(applianceId, CA_TYPE, type, color)) { id ->
            ClothingDirtiness.entries.firstOrNull { it.name == id }
        }

    /** The settings suggested for clothing of [type], [color] and [dirtiness] (setting name and value). */
    suspend fun fetchSuggestedSettings(
        applianceId: String,
        type: ClothingType,
        color: CallContext?,
        dirtiness: ClothingDirtiness?,
    ): ApiResponse<List<SuggestedSetting>> {
        val response = client.suggestedSettings(
            authRepository.getAccessToken(),
            AdvisorRequestParameters(applianceId, CA_TYPE, type, color, dirtiness),
        )
        // results[].outputs[].machineCommands[].computedPatch.stateUpdatePatchMap.userSelections
        val settings = response.data.field("results").items()
            .flatMap { it.field("outputs").items() }
            .flatMap { it.field("machineCommands").items() }
            .flatMap { command ->
                (command.field("computedPatch").field("stateUpdatePatchMap").field("userSelections") as? JsonObject)
                    ?.entries.orEmpty()
            }
            .map { (name, value) -> SuggestedSetting(name, (value as? JsonPrimitive)?.content ?: value.toString()) }
        return ApiResponse(response.errorResponse, if (response.success) settings else null, response.success)
    }

    /** The choices the service offers for [params], each read by [choice] (unknown ids are left out). */
    private suspend fun <T> choices(params: AdvisorRequestParameters, choice: (String) -> T?): ApiResponse<List<T>> {
        val response = client.search(authRepository.getAccessToken(), params)
        val items = response.data?.selection?.items.orEmpty().filterNotNull().mapNotNull(choice)
        return ApiResponse(response.errorResponse, if (response.success) items else null, response.success)
    }

    /** The member [name] of this JSON object; null for anything else. */
    private fun JsonElement?.field(name: String): JsonElement? = (this as? JsonObject)?.get(name)

    /** The entries of this JSON array; none for anything else. */
    private fun JsonElement?.items(): List<JsonElement> = (this as? JsonArray)?.toList().orEmpty()

    private companion object {
        /** The advisor's decision tree (and its version) asked: placeholder, the search type's name. */
        const val CA_TYPE = "CA"
    }
}
