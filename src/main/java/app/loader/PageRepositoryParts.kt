package app.loader

import app.appliance.model.ApplianceType
import app.appliance.model.ApplianceTypeResolver
import app.capabilities.cache.GetCapabilitiesResult
import app.oven.entity.ProbeProgramBase
import app.support.OneError
import appliance.oven.CavityPosition
import appliance.oven.NamedItem
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/*
 * The steps of the oven program repository ([PageRepository]) in the form it runs them: each one
 * a suspend block it hands to withContext or coroutineScope, doing the work of the step function
 * of the same name.
 */

/** The capability rules of one oven program (its temperature, duration, food probe ... rules). */
typealias CapabilitiesProfile = List<ProbeProgramBase>

/** The capability rules of one program as the assisted cooking service lists them. */
typealias ApplianceData = CapabilitiesProfile

/**
 * The error the assisted cooking service answers for an appliance type it has no programs for;
 * the repository counts it as an empty result.
 */
val TermsResponse: OneError = OneError("TermsResponse", "No assisted cooking programs for this appliance type")

/** A failure of the assisted cooking service, as the oven program repository reports it. */
class CapabilitiesRepoException(val error: OneError) : Exception(error.message)

/** The appliance type of the oven, from its appliance info (an oven when the info names none). */
fun OvenStatus.applianceType(): ApplianceType =
    calneTec?.deviceType?.let { ApplianceTypeResolver.resolve(it) }?.takeIf { it.isOven() } ?: ApplianceType.Oven

/** Whether capabilities are to be loaded for this appliance type: for ovens, whose programs need them. */
fun ApplianceType.isEnabled(): Boolean = isOven()

/** Finds the program of the cavity by [name] (as [findByNameCoroutine]). */
class FindByNameCoroutine(
    private val service: PageRepository,
    private val status: OvenStatus,
    private val cavity: OvenCavity,
    private val name: String,
) : suspend (CoroutineScope) -> Result<NamedItem> {
    override suspend fun invoke(scope: CoroutineScope): Result<NamedItem> = findByNameCoroutine(service, status, cavity, name)
}

/** Fetches the oven's capabilities (as [remoteFetchCoroutine]). */
class RemoteFetchCoroutine(
    private val service: PageRepository,
    private val name: String,
    private val options: ApplianceType,
) : suspend (CoroutineScope) -> Result<GetCapabilitiesResult> {
    override suspend fun invoke(scope: CoroutineScope): Result<GetCapabilitiesResult> = remoteFetchCoroutine(service, name, options)
}

/** Fetches the cavity's capability rules and the assisted programs together (as [combinedFetchCoroutine]). */
class CombinedFetchCoroutine(
    private val service: PageRepository,
    private val name: String,
    private val options: ApplianceType,
    private val criteria: CavityPosition,
) : suspend (CoroutineScope) -> Map<String, CapabilitiesProfile> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Map<String, CapabilitiesProfile> =
        combinedFetchCoroutine(scope, service, name, options, criteria) as Map<String, CapabilitiesProfile>
}

/**
 * Reads the capability rules of each program of the cavity [cavityPosition] from the fetched
 * capabilities [page] (their JSON), with the repository's capabilities parser.
 */
class ApplianceCommand(
    private val service: PageRepository,
    private val page: GetCapabilitiesResult,
    private val cavityPosition: CavityPosition,
) : suspend (CoroutineScope) -> Result<Map<String, CapabilitiesProfile>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Map<String, CapabilitiesProfile>> = runCatching {
        val json = Json.parseToJsonElement(page.stringCapabilitiesMap).jsonObject
        service.logger.getProgramValues(json, cavityPosition).mapValues { (_, rules) -> rules.filterNotNull() }
    }
}

/** The capability rules of each program in [json] (program name to its rules), for a single cavity. */
internal fun parseProgramRules(json: JsonObject): Map<String, CapabilitiesProfile> =
    json.entries.mapNotNull { (name, value) ->
        (value as? JsonObject)?.let { name to app.ui.maps.AssistPrograms.parsePrograms(it, CavityPosition.SINGLE).filterNotNull() }
    }.toMap()
