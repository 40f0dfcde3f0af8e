package app.alerts

import componentvalue.OptionKey

/**
 * Lookups in the list of components that an appliance reports.
 */
object ComponentLookup {

    /** The first reported component named [key], or null when the appliance reports none. */
    @JvmStatic
    fun find(key: String, components: List<ReportComponent>): ReportComponent? =
        components.firstOrNull { it.label() == key }

    /** The program the components report, or null when they report no program as text. */
    @JvmStatic
    fun findProgramName(components: List<ReportComponent>): String? =
        find(OptionKey.Program.key, components)?.payload as? String

    /**
     * Whether the reported component [reported] shows the state [expected] asks for: the same
     * name and the same value, compared as text (an expected state is written as text, while a
     * report carries typed values).
     */
    @JvmStatic
    fun matches(reported: ReportComponent, expected: ReportComponent): Boolean =
        reported.label() == expected.label() && reported.payload?.toString() == expected.payload?.toString()
}
