package app.dispatch6

import app.capabilities.Capabilities
import componentvalue.EcpApplianceComponent
import programs.ProgramCatalog
import rules.Rule
import rules.RuleComponent

/**
 * What the parsing of an appliance's capabilities gives: the [capabilities] read, the components
 * by path, the rule components with their rules (and by name), further values, the selected
 * program and the program catalog.
 */
data class Outcome(
    val capabilities: Capabilities,
    val components: Map<String, EcpApplianceComponent>,
    val rules: List<Pair<RuleComponent, Array<Rule>>>,
    val rulesByName: Map<String, RuleComponent>,
    val extras: Map<String, Any?>,
    val selectedProgram: String,
    val programCatalog: ProgramCatalog,
)
