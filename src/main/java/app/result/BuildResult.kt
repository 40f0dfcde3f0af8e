package app.result

import app.capabilities.Capabilities
import app.warnings.WarningList
import componentvalue.EcpApplianceComponent
import properties.PropertyModel
import properties.Rule

/**
 * An appliance's state machine as built from its [capabilities]: its components by name
 * ([componentDictionary]), the rules of the components that have some ([rules], each with the
 * model of its component), the rule engine's model of each component's user selection
 * ([userSelectionsUpdates]), the components of the current program ([userOptions], built for
 * [programCode]) and the [warnings] of the build.
 */
data class BuildResult(
    val capabilities: Capabilities,
    val componentDictionary: Map<String, EcpApplianceComponent>,
    val rules: List<Pair<PropertyModel, Array<Rule>>>,
    val userSelectionsUpdates: Map<String, PropertyModel>,
    val userOptions: Map<String, EcpApplianceComponent>,
    val programCode: String,
    val warnings: WarningList,
)
