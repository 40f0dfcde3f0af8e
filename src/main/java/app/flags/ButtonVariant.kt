package app.flags

import app.auth2.AuthRepository

/**
 * The pollen repository (app/di6/SecondDependencyFactory.kt kind 16 builds it over the pollen
 * service's client): an appliance's pollen mode as the store keeps it ([PollenData]), read from and
 * written to the service (/oaq/api/v2/pollen/mode) with the signed-in user's token.
 */
class ButtonVariant(
    private val api: PollenApiImpl,
    private val auth: AuthRepository,
) {
    /**
     * The pollen mode the service holds for [applianceId]; null when it holds none (no content).
     * A failed call throws, so the caller keeps what it had.
     */
    suspend fun getPollenData(applianceId: String): PollenData? {
        val response = api.getMode(auth.getAccessToken(), applianceId)
        if (!response.success) throw IllegalStateException("pollen mode of $applianceId: ${response.error}")
        return (response.data as? PollenDataEntity)?.toPollenData()
    }

    /** Stores [data] as the pollen mode of [applianceId]; true when the service took it. */
    suspend fun setPollenData(applianceId: String, data: PollenData): Boolean =
        api.setMode(auth.getAccessToken(), data.toEntity(applianceId)).success

    /** Drops the pollen mode of [applianceId]; true when the service did. */
    suspend fun removePollenData(applianceId: String): Boolean =
        api.deleteMode(auth.getAccessToken(), applianceId).success
}

/**
 * The store's form of the service's mode: on/off and the three kinds the mode reacts to. A mode is
 * stored only when the onboarding is completed, so a held mode counts as onboarded.
 */
internal fun PollenDataEntity.toPollenData(): PollenData = PollenData(
    isOn = isEnabled,
    pollenMap = mapOf(
        CavityMode.TREE_POLLEN to tree,
        CavityMode.GRASS_POLLEN to grass,
        CavityMode.WEED_POLLEN to weed,
    ),
    isOnboardingDone = true,
)

/** The service's form of [PollenData] for [applianceId] (a kind missing from the map is off). */
internal fun PollenData.toEntity(applianceId: String): PollenDataEntity = PollenDataEntity(
    applianceId = applianceId,
    isEnabled = isOn,
    tree = isEnabledFor(CavityMode.TREE_POLLEN),
    grass = isEnabledFor(CavityMode.GRASS_POLLEN),
    weed = isEnabledFor(CavityMode.WEED_POLLEN),
)
