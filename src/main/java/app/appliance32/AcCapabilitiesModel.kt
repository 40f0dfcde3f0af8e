package app.appliance32

import aircon.AcMode
import app.capabilities.Capabilities
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.capabilities.ModeCapability
import app.capabilities.cache.CapabilitiesRepository
import app.capabilities.cache.GetCapabilitiesResult
import app.capabilities2.WellbeingAc
import app.core2.UpdateApplianceFromModel
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import remote.FanSpeed
import wellbeing.MelroZa
import wellbeing.WellbeingCapabilities
import wellbeing.WellbeingDehumidifier

/*
 * The air conditioner's choices from its capabilities document, as the tree's load step does for every
 * appliance once the list is in (app/core2/LoadCapabilitiesCoroutine.kt, whose result the AC's choices
 * follow; the tree's AC builder app.ac.AcFactory.withOrigin takes that version's model): the
 * document comes through the app's CapabilitiesRepository (GET /appliance/api/v2/appliances/{id}/capabilities,
 * kept in memory), and the AC's modes, fan speeds and timer lengths are the values its "mode",
 * "fanSpeedSetting" and "startTime" capabilities list (the reported properties' names), as AcFactory reads
 * them: a timer capability's values in seconds, else its min..max by step, without 0.
 */

/** [ac] with the choices [capabilities] give; a choice the document does not hold keeps what [ac] has. */
fun acWithCapabilities(ac: WellbeingAc, capabilities: Capabilities): WellbeingAc {
    @Suppress("UNCHECKED_CAST")
    val components = capabilities.components.filterValues { it != null } as Map<String, Any>
    if (components.isEmpty()) return ac
    val modes = valuesOf(components["mode"])?.map { AcMode.fromString(it) }?.filter { it != AcMode.NOT_SET }
    val speeds = valuesOf(components["fanSpeedSetting"])?.map { FanSpeed.fromValue(it) }?.filter { it != FanSpeed.NotSet }
    val seconds = timerSeconds(components["startTime"])
    return ac.copy(
        modeOptions = modes?.map { MelroZa(it, it) } ?: ac.modeOptions,
        fanSpeedSettingOptions = speeds?.map { MelroZa(it, it) } ?: ac.fanSpeedSettingOptions,
        timerOptions = seconds?.map { timerText(it) } ?: ac.timerOptions,
        capabilities = WellbeingCapabilities(components),
    )
}

/** The value names a capability lists, in its order; null where it lists none. */
private fun valuesOf(component: Any?): List<String>? = when (component) {
    is ModeCapability -> component.values?.keys?.toList()
    is EcpCapabilitiesStepProgramOption -> component.values?.keys?.toList()
    else -> null
}?.takeIf { it.isNotEmpty() }

/** A timer capability's lengths in seconds (values, else min..max by step), 0 left out. */
private fun timerSeconds(component: Any?): List<Int>? {
    val step = component as? EcpCapabilitiesStepProgramOption
    val listed = valuesOf(component)?.mapNotNull { it.toIntOrNull() }
    val seconds = listed ?: step?.let { s ->
        val min = s.min ?: return@let null
        val max = s.max ?: return@let null
        val by = s.step?.takeIf { it > 0 } ?: return@let null
        (min..max step by).toList()
    }
    return seconds?.filter { it > 0 }?.sorted()?.takeIf { it.isNotEmpty() }
}

/** A timer length as the timer picker shows it and app.ui.ac.acTimerMinutes reads it back ("2h", "30 min"). */
internal fun timerText(seconds: Int): String = if (seconds % 3600 == 0) "${seconds / 3600}h" else "${seconds / 60} min"

/**
 * Once the list's capabilities are in ([appliances], LoadCapabilitiesDone), each air conditioner among them takes the
 * choices of its capabilities; an AC whose document the cloud does not give keeps its own.
 */
internal suspend fun loadAcCapabilities(appliances: List<Any?>?, out: FlowCollector<Action2>) {
    val acs = appliances.orEmpty().filterIsInstance<WellbeingAc>()
    loadDehumidifierCapabilities(appliances, out)
    if (acs.isEmpty()) return
    val repository = GlobalContext.getOrNull()?.getOrNull<CapabilitiesRepository>() ?: return
    for (ac in acs) {
        // A document that cannot be had leaves the air conditioner as it is.
        val document = repository.documentOf(ac.id, ac) ?: continue
        val updated = acWithCapabilities(ac, document)
        if (updated != ac) out.emit(UpdateApplianceFromModel(updated))
    }
}

/**
 * Each dehumidifier among the list's [appliances] takes its capabilities as the air conditioners do ([loadAcCapabilities]):
 * the document through the app's CapabilitiesRepository, so that its settings' ranges (AirApplianceRules.targetHumidityRange:
 * its "targetHumidity" min, max and step) are its own; one whose document the cloud does not give keeps its own.
 */
private suspend fun loadDehumidifierCapabilities(appliances: List<Any?>?, out: FlowCollector<Action2>) {
    val repository = GlobalContext.getOrNull()?.getOrNull<CapabilitiesRepository>() ?: return
    for (dehumidifier in appliances.orEmpty().filterIsInstance<WellbeingDehumidifier>()) {
        val document = repository.documentOf(dehumidifier.id, dehumidifier) ?: continue
        @Suppress("UNCHECKED_CAST")
        val components = document.components.filterValues { it != null } as Map<String, Any>
        if (components.isNotEmpty()) out.emit(UpdateApplianceFromModel(dehumidifier.copy(capabilities = WellbeingCapabilities(components))))
    }
}

/** The capabilities document of [appliance] ([id]) through the app's repository; null where it cannot be had. */
private suspend fun CapabilitiesRepository.documentOf(id: String, appliance: app.appliance.model.Appliance): Capabilities? =
    capabilitiesOf(id, appliance)?.parsedCapabilities

/** The capabilities of [appliance] ([id]) through the app's repository, parsed and as the cloud's text; null where they cannot be had. */
internal suspend fun CapabilitiesRepository.capabilitiesOf(id: String, appliance: app.appliance.model.Appliance): GetCapabilitiesResult? = try {
    getCapabilities(id, true, appliance).getOrNull()
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    null
}
