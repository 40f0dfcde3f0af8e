package appliance.clean

import app.program.ProgramId

/**
 * What the program decides from an appliance's id (or product number) alone: which appliances
 * take a special path (wrapped text and program sources, delegating state rules, fallback text
 * keys, the bundled matrix capabilities, local and demo resources), and the program codes the
 * option commands send. No file names the appliances of a special path, so [specialIds] is empty
 * (placeholder) and every id takes the ordinary path.
 */
object ApplianceIdUtils {
    /** The appliance ids (and product numbers) that take the special path; none is given. */
    val specialIds: Set<String> = emptySet()

    /**
     * The program codes by program: a program's code is its position in [ProgramId], its value
     * the program's wire value (placeholder codes: no file gives them).
     */
    val cache: Map<Int, String> = ProgramId.entries.associate { it.ordinal to it.value }

    /** Whether [id] takes the special path. */
    fun isSpecialId(id: String?): Boolean = id != null && id in specialIds

    /** Whether the appliance named [name] is a known one that may also start on an ON command. */
    fun isKnown(name: String?): Boolean = isSpecialId(name)

    /** Whether the appliance [id] is a known one, which gets its own display entry. */
    fun isKnownAppliance(id: String?): Boolean = isSpecialId(id)

    /** Whether the text source of the appliance [id] gets wrapped. */
    fun needsWrapper(id: String?): Boolean = isSpecialId(id)

    /** Whether the program catalog of the appliance with product number [pnc] gets wrapped. */
    fun isWrappedPnc(pnc: String?): Boolean = isSpecialId(pnc)

    /** Whether the appliance [id] gets delegating state rules. */
    fun usesDelegatingRules(id: String?): Boolean = isSpecialId(id)

    /** Whether the appliance [id] wraps its health state in fallback text keys. */
    fun usesFallbackKeys(id: String?): Boolean = isSpecialId(id)

    /** Whether the appliance [id] loads the bundled matrix capabilities. */
    fun isMatrixAppliance(id: String?): Boolean = isSpecialId(id)

    /** Whether the appliance [id] takes demo resources. */
    fun isVirtualId(id: String?): Boolean = isSpecialId(id)

    /** Whether the appliance [id] is served by the local repository. */
    fun isLocalId(id: String?): Boolean = isSpecialId(id)

    /** The components the appliance [applianceId] reports, as they go on to its components manager. */
    fun <T> collect(applianceId: String?, components: List<T>): List<T> = components
}
