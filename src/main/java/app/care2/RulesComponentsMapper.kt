/*
 * Wraps the rules engine as a function from component data to a per-component signal map, always
 * applying the same rule set.
 */
package app.care2

import app.optimistic.ApplianceRepository

@OptIn(ExperimentalCouplingApi::class)
class RulesComponentsMapper(
    val rulesEngine: SolroNixMapper,
    val ruleSet: ApplianceRepository
) : (List<CompatibleData>) -> Map<Component, ConnectivitySignal> {
    override fun invoke(components: List<CompatibleData>): Map<Component, ConnectivitySignal> {
        return rulesEngine.buildComponentMap(ruleSet, components)
    }
}
