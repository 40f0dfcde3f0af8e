package app.zallemex

import app.api.textKey
import app.appliance.model.Appliance
import app.assistant2.ProgramDispatcher
import app.components.model.ComponentKey
import app.midalor.TimelineResources
import localization.translate
import program.CyclePhase
import welvevia.WelveViaChildNode
import welvevia.WelveViaOption

/** The components the appliance reports, by key (empty while it reports none). */
val Appliance.components: Map<String, Any>
    get() = (applianceState() as? Map<*, *>)
        ?.entries
        ?.mapNotNull { (key, value) -> if (key != null && value != null) key.toString() to value else null }
        ?.toMap()
        ?: emptyMap()

/** The timeline labels of the appliance; none are loaded for it. */
val Appliance.resources: TimelineResources? get() = null

/** A reported component. */
data class ComponentEntry(val key: ComponentKey, val value: Any?)

/** The component [key] of [components], null when not reported. */
fun findComponent(components: Map<String, Any>, key: ComponentKey): ComponentEntry? =
    components[key.name]?.let { ComponentEntry(key, it) }

/** The phase's text (its key is the phase's name). */
val CyclePhase.label: String get() = translate(textKey(name))

/** The node among [nodes] that [option] names, null when none does. */
fun ProgramDispatcher.suggest(nodes: List<WelveViaChildNode>, option: WelveViaOption): WelveViaChildNode? =
    nodes.firstOrNull { it.name == option.name }
