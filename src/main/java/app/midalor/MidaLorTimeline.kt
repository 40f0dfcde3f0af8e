package app.midalor

import app.appliance.model.ApplianceType
import app.components.model.ComponentKey
import app.state.MachineState
import app.values.StringValue
import program.CyclePhase
import program.CycleSubPhase

/** A component value with its label. */
data class ResolvedValue(val label: String?)

/** A text shown on the timeline. */
data class TimelineText(val text: String)

/**
 * The labels of a laundry appliance's timeline, by component value (key "<component>_<value>").
 */
class TimelineResources(private val labels: Map<String, String> = emptyMap()) {

    fun resolve(value: StringValue, key: ComponentKey): ResolvedValue = ResolvedValue(labels["${key.name}_${value.value}"])

    fun formatAmount(amount: Int): String = amount.toString()

    fun label(key: String): String = labels[key] ?: ""
}

/** What a laundry appliance's timeline is built from (the shape the care flow's timeline builder reads). */
data class MidaLorData2(
    val applianceType: ApplianceType,
    val adTankADetergent: Int,
    val adTankBDetergent: Int,
    val adTankBElneto: Int,
    val machineState: MachineState,
    val phase: CyclePhase,
    val subPhase: CycleSubPhase,
    val remaining: Int,
    val program: String,
    val optisenseResult: Int,
    val autoDosing: Boolean,
    val resources: TimelineResources?,
)

/** One step of a laundry cycle's timeline: its [icon] code, texts, and whether it is the step now running. */
data class MidaLorStep2(
    val icon: Int,
    val title: String,
    val subtitle: String?,
    val trailer: String?,
    val active: Boolean,
)

/** The appliance-type groups of the timeline, by [ApplianceType] ordinal (see [ApplianceTypeMapping]). */
object ApplianceTypeMapping2 {
    val applianceTypeSwitch: IntArray get() = ApplianceTypeMapping.`$SwitchMap$app$appliance$model$ApplianceCategory`
}
