/*
 * Chooses which scanned appliance network setup should use once a scan result arrives. onResult
 * passes the scanned SSIDs and the selected appliance type to matchNetworks. That function keeps
 * SSIDs that fit an appliance pattern and tags each one with a type, taken from a repository
 * lookup for serial-style SSIDs or from model names and network prefixes otherwise. The number of
 * matches then decides the event: none disconnects, one is answered directly, and several are
 * answered with the paired name when it is among them or shown as a list otherwise.
 */
package app.data.sync

import app.appliance.model.ApplianceType
import app.analytics3.ApplianceRepository
import app.setup.ApplianceNetwork2 as ApplianceNetwork
import app.setup2.DisconnectAction
import app.setup.flow.NetworksScanned
import app.setup2.SetupAnswer2 as SetupAnswer
import app.setup.handler.SetupEvent
import app.setup.flow.SetupState
import app.setup2.ShowApplianceNetworks
import app.setup.handler.SetupActionHandler
import app.setup.ssid.SsidPatterns
import app.setup.ssid.icon
import app.setup.ssid.models
import app.setup.ssid.networkPrefix
import app.setup.util.getApplianceName
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfileResolver : SetupActionHandler(), KoinComponent {

    /**
     * Injected lazily through Koin, so it is resolved on its first use in resolveTypeBySerial.
     */
    private val repository: ApplianceRepository by inject()

    override suspend fun onResult(
        emit: FlowCollector<SetupEvent>,
        state: SetupState,
        request: NetworksScanned
    ) {
        val ssidPattern = request.list
        val modelPattern = state.flags.selection?.applianceType
        val filteredIterable = matchNetworks(ssidPattern, modelPattern)

        // For example, with two matches and neither SSID equal to getApplianceName(state), both
        // networks are shown with their type icons.
        when (filteredIterable.size) {
            0 -> {
                emit.emit(DisconnectAction)
            }
            1 -> {
                val region = filteredIterable.single().first
                // isPairedAppliance is true only when the single match equals the appliance name
                // from state.
                val isPairedAppliance = region == getApplianceName(state)
                emit.emit(SetupAnswer(region, isPairedAppliance))
            }
            else -> {
                val nameKey = getApplianceName(state)
                // A null nameKey cannot equal a non-null SSID; the null check also lets nameKey be
                // passed as non-null to SetupAnswer.
                if (filteredIterable.any { it.first == nameKey } && nameKey != null) {
                    emit.emit(SetupAnswer(nameKey, true))
                } else {
                    // Each network is shown with the icon of its matched type, or with a null icon
                    // when no type was found.
                    emit.emit(
                        ShowApplianceNetworks(
                            filteredIterable.map { (choice, cloudAppliance) ->
                                ApplianceNetwork(cloudAppliance?.icon, choice)
                            }
                        )
                    )
                }
            }
        }
    }

    override suspend fun onEnter(emit: FlowCollector<SetupEvent>, state: SetupState) {
        // Entering this step emits DisconnectAction at once, which is the same event sent when a
        // scan yields no match.
        emit.emit(DisconnectAction)
    }

    // Looks up the appliance type from the serial part of an SSID such as "<prefix>-<serial>...".
    suspend fun resolveTypeBySerial(ssid: String): ApplianceType? {
        // With no hyphen there is no lookup and the result is null. For "AB-123456789XYZ" the
        // serial prefix is "123456789"; a shorter second part is kept whole by take(9).
        val parts = ssid.split("-")
        if (parts.size < 2) {
            return null
        }
        val serialPrefix = parts[1].take(9)
        // The prefix plus a fixed suffix forms the lookup key. A failed result or missing data
        // returns null.
        val result = repository.fetchAppliance(serialPrefix + "_00:00000000-000000000000")
        val data = result.data
        return if (result.isSuccess && data != null) ApplianceType.fromCode(data.productType) else null
    }

    suspend fun matchNetworks(
        ssids: List<String>,
        model: ApplianceType?
    ): List<Pair<String, ApplianceType?>> {
        // The input order of SSIDs is kept. An SSID that fits the serial pattern is typed only by
        // the repository lookup. Any other SSID takes the selected model if that model is among
        // its candidate types, else the first candidate in ApplianceType.entries order, else null.
        val matched = ssids
            .filter { ssid -> SsidPatterns.appliancePatterns.any { pattern -> pattern.matches(ssid) } }
            .map { ssid ->
                if (SsidPatterns.serialPattern.matches(ssid)) {
                    Pair(ssid, resolveTypeBySerial(ssid))
                } else {
                    // If an SSID contains a model name of type A and the network prefix of type B,
                    // both are candidates, and a selected model B is chosen over A.
                    val candidates = ApplianceType.entries.filter { type ->
                        type.models.any { ssid.contains(it.name) } ||
                            (type.networkPrefix != null && ssid.contains(type.networkPrefix.value))
                    }
                    Pair(ssid, if (candidates.contains(model)) model else candidates.firstOrNull())
                }
            }
        // Networks of another appliance type are dropped once a type is selected.
        return matched.filter { listOf(null, model).contains(it.second) || model == null }
    }
}
