package metadata

import literals.ClassLiteral
import names.ClassIdentifier
import names.SimpleName

/** Visits the elements of an array argument of a metadata annotation. */
interface ArrayArgumentVisitor {
    fun visit(value: Any?)

    fun visitEnd()
}

/** Visits the arguments of a metadata annotation. */
interface ArgumentVisitor {
    fun visitInnerClassName(name: SimpleName, literal: ClassLiteral)

    fun visitMetadataValue(name: SimpleName, value: Any?)

    fun visitNestedClass(name: SimpleName, enumClassId: ClassIdentifier, entryName: SimpleName)

    fun findClass(classId: ClassIdentifier, ds: SimpleName): ArgumentVisitor?

    fun findDataReader(ds: SimpleName): ArrayArgumentVisitor?

    fun visitEnd()
}
