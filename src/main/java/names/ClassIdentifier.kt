package names

/** A dotted name. */
data class QualifiedName(val value: String) {
    fun asString(): String = value

    fun isRoot(): Boolean = value.isEmpty()

    override fun toString(): String = value
}

/** A class by its package and its name inside the package ("Outer.Inner"). */
data class ClassIdentifier(val packageName: String, val relativeName: String) {
    fun packageName(): QualifiedName = QualifiedName(packageName)

    fun relativeName(): QualifiedName = QualifiedName(relativeName)
}

/** A simple name. */
data class SimpleName(val identifier: String) {
    fun identifier(): String = identifier
}
