package device

import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import app.oven.entity.Program
import app.support.Failure
import app.support.OneError
import app.support.Success
import app.support.ValueSupplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The cloud's lookup of an appliance's program details by name, at the configured base address. No
 * file gives the path, so the call goes under its own name (placeholder, CYCLE.md ruling 2):
 * GET `/observeProgram/{applianceId}/{programName}`. Each collection of the flow asks once.
 */
class DeviceInfoClient(private val client: AuthApiClient) : DeviceInfo {
    override fun observeProgram(applianceId: String, programName: String): Flow<ValueSupplier<Program>?> = flow {
        val answer = CloudCalls.call(client, HttpMethod.GET, "/observeProgram/$applianceId/$programName", null, Program.serializer())
        val program = answer.data
        emit(
            if (answer.success && program != null) Success(program)
            else Failure(OneError("observeProgram", answer.errorResponse?.let { it.detailedErrorMessage ?: it.message } ?: "No program $programName"))
        )
    }
}
