package firmware

import app.api.Keys
import app.firmware.ReleaseNoteCategory
import app.firmware.ReleaseNoteSection
import app.firmware.ReleaseNotes
import app.ota.OtaInfoFetcher
import app.screens2.FirmwareUpdate
import app.screens2.FirmwareUpdateInfo
import app.screens2.FirmwareUpdates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ota.ApplianceOtaInfo
import ota.PendingOta
import otastatus.OtaState

/**
 * The firmware updates of the account's appliances, as the app's nav host injects it and hands it to
 * its home graph: [updates] holds, by appliance id, the update that the OTA service
 * (app.ota.OtaInfoFetcher, GET /ota/api/v2/appliances/{id}) has pending for each appliance ([load]);
 * [states] the firmware update state that each appliance reports once an update was started
 * ([report]: the start's answer, then the appliance's own "otaState" over the socket).
 * app.state.CoreState.firmwareUpdates reads [updates].
 */
class FirmwareFeatureManager {

    private val pending = MutableStateFlow(FirmwareUpdates())
    private val reported = MutableStateFlow<Map<String, OtaState>>(emptyMap())

    /** The pending firmware updates, by appliance id (none until [load] found some). */
    val updates: StateFlow<FirmwareUpdates> = pending.asStateFlow()

    /** The firmware update state of the appliances whose update was started, by appliance id. */
    val states: StateFlow<Map<String, OtaState>> = reported.asStateFlow()

    /**
     * Asks the OTA service ([fetcher], with the session's [token]) for each of [applianceIds]; an
     * appliance with a pending update (firmware, bundle or MCU) is kept with its release notes, one
     * whose answer fails or has none is not listed.
     */
    suspend fun load(fetcher: OtaInfoFetcher, token: String, applianceIds: List<String>) {
        val found = LinkedHashMap<String, FirmwareUpdate>()
        for (id in applianceIds) {
            val answer = runCatching { fetcher.fetchOtaInfo(token, id, null) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrNull() ?: continue
            val info = answer.data ?: continue
            if (!answer.success) continue
            updateOf(info)?.let { found[id] = it }
        }
        pending.value = FirmwareUpdates(found)
    }

    /** The appliance [applianceId] reports its firmware update in [state]. */
    fun report(applianceId: String, state: OtaState) {
        reported.update { it + (applianceId to state) }
    }

    companion object {
        /**
         * The update that [info] has pending: its first pending firmware (NIU), bundle or MCU update,
         * whose release note tags are the notes' sections (each a text key); null when none is pending.
         */
        fun updateOf(info: ApplianceOtaInfo): FirmwareUpdate? {
            val next: PendingOta = (info.pendingNiuUpdates.orEmpty() + info.pendingBundleUpdates.orEmpty() + info.pendingMcuUpdates.orEmpty())
                .firstOrNull() ?: return null
            val notes = ReleaseNotes(
                next.releaseNotesTags.orEmpty().map { ReleaseNoteSection(ReleaseNoteCategory.NEW_FEATURES, Keys.of(it)) },
                emptyList(),
                next.mandatory == true,
                false,
            )
            return FirmwareUpdate(FirmwareUpdateInfo(notes), next.version)
        }
    }
}
