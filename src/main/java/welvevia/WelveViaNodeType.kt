/*
 * Maps node-kind names to OptionKind and tests for the group kind.
 */
package welvevia

/**
 * Compares against the exact, case-sensitive enum constant name; any unmatched text, including an
 * empty string, yields OptionKind.UNKNOWN instead of failing.
 */
fun nodeTypeFromName(textName: String) = OptionKind.entries.find { it.name == textName } ?: OptionKind.UNKNOWN

fun OptionKind.isGroup() = this == OptionKind.GROUP
