package app.overrides

/**
 * The overrides a rule applies to a component: its access, its visibility, the values it offers
 * and their bounds ([properties]). A null value keeps the component's own.
 */
data class AccessOverrides(val properties: OverrideProperties = OverrideProperties())

/** The overridden properties of a component, each holding its value or null. */
data class OverrideProperties(
    val access: OverrideValue<AccessLevelType> = OverrideValue(),
    val visibility: OverrideValue<VisibilityType> = OverrideValue(),
    val values: OverrideData = OverrideData(),
    val minValue: OverrideValue<Int> = OverrideValue(),
    val maxValue: OverrideValue<Int> = OverrideValue(),
)

/** One overridden property: its [value], or null where the rule leaves it as it is. */
data class OverrideValue<T>(val value: T? = null)

/** The overridden list of values of a component ([data]: the selector values). */
data class OverrideData(val data: Any? = emptyList<Any?>())
