package welvevia

/**
 * The node types under the names the assisted cooking search model gives them: a cooking program
 * node opens the programs list below it (as a [OptionKind.GROUP] does in the programs screen), a
 * setting suggestion opens the suggested settings (as a [OptionKind.NAVIGATION] does).
 */
object WelveViaNodeType2 {
    @JvmField
    val COOKING_PROGRAM: OptionKind = OptionKind.GROUP

    @JvmField
    val SETTING_SUGGESTION: OptionKind = OptionKind.NAVIGATION

    /** True only for a group node. */
    @JvmStatic
    fun isGroup(kind: OptionKind?): Boolean = OptionKind.isGroup(kind)
}
