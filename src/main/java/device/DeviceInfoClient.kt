package device

import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.oven.entity.Program
import app.oven.entity.ProbeProgramBase
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingItem
import appliance.oven.WelveViaProgramV2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The cloud's lookup of an appliance's program details by name, at the configured base address. No
 * file gives the path, so the call goes under its own name (placeholder):
 * GET `/observeProgram/{applianceId}/{programName}`. Each collection of the flow asks once.
 */
class DeviceInfoClient(private val client: AuthApiClient) : DeviceInfo {
    override fun observeProgram(applianceId: String, programName: String): Flow<ValueSupplier<Program>?> = flow {
        val answer = CloudCalls.call(client, HttpMethod.GET, "/observeProgram/$applianceId/$programName", null, JsonObject.serializer())
        val program = answer.data?.let { runCatching { programOf(it) }.getOrNull() }
        emit(
            if (answer.success && program != null) Success(program)
            else Failure(OneError("observeProgram", answer.errorResponse?.let { it.detailedErrorMessage ?: it.message } ?: "No program $programName"))
        )
    }

    /**
     * A program's details as the cloud sends them: "program" is the program's name (the two kinds of
     * appliance.oven.OvenProgramSerializer written as their names: the CavityUnknownKind entry of that
     * name, else an assisted cooking program, WelveViaProgramV2), "affectedCapabilities" its options.
     * A "program" that is an object is read as Program's own serializer reads it.
     */
    private fun programOf(body: JsonObject): Program {
        val name = (body["program"] as? JsonPrimitive)?.takeIf { it.isString }?.content
            ?: return json.decodeFromJsonElement(Program.serializer(), body)
        val program: CookingItem = CavityUnknownKind.entries.firstOrNull { it.name == name } ?: WelveViaProgramV2(name)
        val options = body["affectedCapabilities"]?.let { json.decodeFromJsonElement(ListSerializer(ProbeProgramBase.serializer()), it) }
        @Suppress("UNCHECKED_CAST")
        return Program(program, options.orEmpty() as List<ProbeProgramBase>)
    }

    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }
}
