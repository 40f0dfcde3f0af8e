package robot

/**
 * A robot cleaner as the cleaning command reads it: its product model, its map info, whether its
 * mop is attached and the rules that tie its capabilities together.
 */
data class RobotDevice(
    val productModel: ProductModel? = null,
    val mapInfo: RobotMapInfo? = null,
    val mopInstalled: Boolean? = null,
    val capabilityRules: CapabilityRules? = null,
)

/** The maps a robot holds. */
data class RobotMapInfo(val maps: List<Any>? = null)

/** The robot product models callers name. */
enum class ProductModel {
    WellbeingMidas,
}

/** The robot capabilities callers name. */
enum class Capability {
    MopInstalled,
    WaterPumpRate,
}

/** What a rule gives for a capability: its [value]. */
data class RuleResult(val value: Any?)

/**
 * The rules between a robot's capabilities: for a capability at a value, the result for another
 * capability ([rules] keyed by the capability, its value and the other capability).
 */
data class CapabilityRules(val rules: Map<Triple<Capability, Any, Capability>, RuleResult> = emptyMap()) {
    fun resolve(capability: Capability, value: Any, target: Capability): RuleResult? = rules[Triple(capability, value, target)]
}
