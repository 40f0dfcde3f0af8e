package environment

/**
 * The cloud region that the stored base address belongs to. The entries are the regions that
 * region.Region names, each with its name as [code] (CYCLE.md ruling 2: no file gives the codes).
 */
enum class BackendRegion(val code: String) {
    EU("EU"),
    APMEA("APMEA"),
    LAM("LAM"),
    US("US"),
    BRAZIL("BRAZIL"),
    TURKEY("TURKEY"),
    AUSTRALIA("AUSTRALIA"),
    NEWZEALAND("NEWZEALAND"),
    OTHER("OTHER");

    companion object {
        /** The region of [code] (ignoring case); null for a missing or unknown code. */
        fun fromCode(code: String?): BackendRegion? =
            code?.let { wanted -> entries.firstOrNull { it.code.equals(wanted, ignoreCase = true) } }
    }
}
