/*
 * Wraps a map of capability components keyed by SettingKey keys, and answers which action a
 * trigger yields for a given value. findAction reads a component's triggers and evaluates each
 * trigger's condition tree against the value. It then merges the actions of the matching triggers
 * that target another component. The companion's evaluateCondition walks AND/OR operand trees, and
 * compareValues decides each leaf.
 */
package wellbeing

import app.capabilities.EcpCapabilitiesAction
import app.capabilities.EcpCapabilitiesStepProgramOptionBase
import app.capabilities.ComponentInfo
import app.capabilities.IntegerOperand
import app.capabilities.BooleanOperand
import app.capabilities.FloatOperand
import app.capabilities.Operand
import app.capabilities.Operator
import app.capabilities.PrimitiveString
import app.capabilities.TriggerOperand as FeedScreens

data class WellbeingCapabilities(
    val components: Map<String, Any>,
) {
    /**
     * Returns null both when the key is absent and when its entry is not a ComponentInfo.
     */
    fun getComponentState(component: SettingKey): ComponentInfo? =
        components[component.getKey()] as? ComponentInfo

    fun findAction(component: SettingKey, value: Any?, actionComponent: SettingKey): EcpCapabilitiesAction? {
        val componentInfo = getComponentState(component)
        // Only step-program option components produce a list: the uppercased keys of options whose
        // disabled flag is not true. Every other component produces an empty list, which leaves
        // leaf comparisons unrestricted.
        val disabledOptions = if (componentInfo is EcpCapabilitiesStepProgramOptionBase) {
            componentInfo.options?.filter { it.value.disabled != true }?.keys?.map { it.uppercase() } ?: emptyList()
        } else emptyList()
        // Matching triggers are flattened into key–action pairs, and only the pairs for
        // actionComponent are kept. If none remain, the result is null. Otherwise the fold lets a
        // later action's non-null field override an earlier one. For example, access "read"
        // followed by access null and disabled true gives access "read" and disabled true.
        return componentInfo?.triggers?.filter {
            evaluateCondition(value, it.condition.operand1, it.condition.operand2, it.condition.operator, false, disabledOptions)
        }?.flatMap { it.action.toList() }
            ?.filter { it.first == actionComponent.getKey() }
            ?.map { it.second }
            ?.takeIf { it.isNotEmpty() }
            ?.fold(EcpCapabilitiesAction(access = null, disabled = null, values = null, defaultValue = null)) { acc, action ->
                EcpCapabilitiesAction(
                    access = action.access ?: acc.access,
                    disabled = action.disabled ?: acc.disabled,
                    values = action.values ?: acc.values,
                    defaultValue = action.defaultValue ?: acc.defaultValue,
                )
            }
    }

    /**
     * Unlike getComponentState, this is true for any non-null entry, whatever its type.
     */
    fun hasComponent(component: SettingKey): Boolean =
        components[component.getKey()] != null

    companion object {

        private fun evaluateCondition(value: Any?, operand1: FeedScreens?, operand2: FeedScreens?, operator: Operator, haveFullMatch: Boolean, disabledOptions: List<Any?>): Boolean {
            // Leaf cases are chosen by the runtime types of value and operand2. Strings compare
            // case-insensitively, and a String value against an IntegerOperand compares against
            // the number's text, so "5" equals 5.
            return if (value is String && operand2 is PrimitiveString) {
                compareValues(value.uppercase(), operand2.value.uppercase(), operator, haveFullMatch, disabledOptions)
            } else if (value is String && operand2 is IntegerOperand) {
                compareValues(value.uppercase(), operand2.value.toString().uppercase(), operator, haveFullMatch, disabledOptions)
            } else if (value is Int && operand2 is IntegerOperand) {
                compareValues(value, operand2.value, operator, haveFullMatch, disabledOptions)
            } else if (value is Boolean && operand2 is BooleanOperand) {
                compareValues(value, operand2.value, operator, haveFullMatch, disabledOptions)
            } else if (value is Float && operand2 is FloatOperand) {
                compareValues(value, operand2.value, operator, haveFullMatch, disabledOptions)
            } else if (operand1 is Operand && operand2 is Operand) {
                // A composite node is reached only when neither leaf case applies and both
                // operands are nested Operand nodes. Any operator other than AND or OR yields
                // false.
                when (operator) {
                    // AND passes haveFullMatch true, so leaves that are skipped count as satisfied
                    // and do not block the conjunction.
                    Operator.AND -> evaluateCondition(value, operand1.firstOperand, operand1.secondOperand, operand1.operator, true, disabledOptions) &&
                            evaluateCondition(value, operand2.firstOperand, operand2.secondOperand, operand2.operator, true, disabledOptions)

                    // OR passes false, so skipped leaves never satisfy the disjunction on their
                    // own.
                    Operator.OR -> evaluateCondition(value, operand1.firstOperand, operand1.secondOperand, operand1.operator, false, disabledOptions) ||
                            evaluateCondition(value, operand2.firstOperand, operand2.secondOperand, operand2.operator, false, disabledOptions)

                    else -> false
                }
            } else {
                false
            }
        }

        private fun compareValues(value: Any?, operand2: Any?, operator: Operator, haveFullMatch: Boolean, disabledOptions: List<Any?>): Boolean {
            // A leaf is skipped when the list is non-empty and lacks operand2, and then it returns
            // haveFullMatch. For example, with list ["AUTO"], operand2 "TURBO" gives false under
            // OR and true under AND. Int operands never appear in the list of strings, so with a
            // non-empty list they are always skipped.
            return if ((disabledOptions.isEmpty() || disabledOptions.contains(operand2))) when (operator) {
                Operator.EQUALS -> value == operand2
                Operator.NOT_EQUALS -> value != operand2
                else -> haveFullMatch
            } else haveFullMatch
        }
    }
}
