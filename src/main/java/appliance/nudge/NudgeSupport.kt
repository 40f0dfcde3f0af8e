package appliance.nudge

import app.analytics.AnalyticsEvent
import app.appliance13.ApplianceModel
import app.program.ProgramId
import app.util.toCodeValue as codeValueOf
import appliance.clean.componentState
import appliance.clean.programState
import componentvalue.EcpApplianceComponent
import options.ApplianceOption
import options.ApplianceOption2

/*
 * What the lower temperature nudge reads of an appliance, in the call form it uses: the current
 * components and the current program selection (as the command tracker reads them).
 */

/** The components an appliance reports now. */
class CurrentComponents(private val components: Map<String, Any>) {
    fun current(): Map<String, Any> = components
}

/** The program an appliance has selected now. */
class CurrentProgram(private val program: ApplianceOption?) {
    fun current(): ApplianceOption? = program
}

/** The appliance's components by name. */
internal fun ApplianceModel.componentsState(): CurrentComponents = CurrentComponents(componentState.components)

/** The appliance's selected program. */
internal fun ApplianceModel.programState(): CurrentProgram = CurrentProgram(programState.selectedProgram)

/** The component an option stands for. */
internal fun ApplianceOption2.component(): EcpApplianceComponent = component

/** The values a selector offers (its keys). */
internal fun ApplianceOption.supportedValues(): List<String> = keys

/** The code of a value as the nudge compares it ("40" for "40_CELSIUS"); an empty value gives an empty code. */
internal fun String?.toCodeValue(): String = this?.codeValueOf().orEmpty()

/** The program's id as its selection reports it. */
internal fun ProgramId.key(): String = value

/** An analytics event of kind [mask] named [name], with its [parameters] as attributes. */
internal fun AnalyticsEvent(mask: Int, name: String, parameters: Map<String, *>?): AnalyticsEvent =
    app.analytics.AnalyticsEvent(mask, name, parameters)
