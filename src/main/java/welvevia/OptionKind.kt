package welvevia

/**
 * Kind of a node in the tree of assisted cooking programs; the constant name is the node type
 * that the program data gives (see nodeTypeFromName).
 */
enum class OptionKind {
    GROUP,
    NAVIGATION,
    SELECT,
    OPTION,
    INFO,
    UNKNOWN;

    companion object {
        /** Groups open a list of further nodes rather than a program. */
        fun isGroup(kind: OptionKind?): Boolean = kind == GROUP
    }
}
