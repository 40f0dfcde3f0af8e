/*
 * Four implementations of the java.lang.reflect type interfaces: parameterized, generic array,
 * wildcard and type variable. Each builds its name through typeToString, and toString returns that
 * name. Equality compares the type's parts against any implementation of the same interface,
 * except for TypeVariableImpl.
 */
package reflect

import java.lang.reflect.AnnotatedType
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlin.reflect.KTypeParameter

// The Java reflection types that TypeResolver.kt builds from a KType (toJavaType,
// createParameterizedType, projectionToType). The Kotlin standard library keeps its own copies of
// these private to its file, so the project's copies stand here, with the same behaviour.

class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: List<Type>,
) : ParameterizedType {
    /**
     * Copied into an array once, because getActualTypeArguments must return Array<Type>.
     */
    private val typeArguments = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = typeArguments

    /**
     * With an owner, the name is the owner's name, then "$", then the raw class's simple name. If
     * the owner renders as "X", raw type Entry with arguments A and B gives "X$Entry<A, B>". With
     * no arguments, the angle brackets are left out.
     */
    override fun getTypeName(): String = buildString {
        if (ownerType != null) {
            append(typeToString(ownerType))
            append("$")
            append(rawType.simpleName)
        } else {
            append(typeToString(rawType))
        }
        if (typeArguments.isNotEmpty()) {
            typeArguments.joinTo(this, prefix = "<", postfix = ">", transform = ::typeToString)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is ParameterizedType && rawType == other.rawType && ownerType == other.ownerType &&
            getActualTypeArguments().contentEquals(other.actualTypeArguments)

    /**
     * A null owner contributes 0 here, because Kotlin's nullable hashCode returns 0 for null.
     */
    override fun hashCode(): Int =
        rawType.hashCode() xor ownerType.hashCode() xor getActualTypeArguments().contentHashCode()

    override fun toString(): String = getTypeName()
}

class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    /**
     * An element type rendered as "T" gives "T[]".
     */
    override fun getTypeName(): String = typeToString(elementType) + "[]"

    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && getGenericComponentType() == other.genericComponentType

    override fun hashCode(): Int = getGenericComponentType().hashCode()

    override fun toString(): String = getTypeName()
}

class WildcardTypeImpl(private val upperBound: Type?, private val lowerBound: Type?) : WildcardType {
    /**
     * With no upper bound given, Object is reported as the only upper bound, so an upper-bound
     * array always has one element.
     */
    override fun getUpperBounds(): Array<Type> = arrayOf(upperBound ?: Any::class.java)

    override fun getLowerBounds(): Array<Type> = if (lowerBound == null) emptyArray() else arrayOf(lowerBound)

    /**
     * The lower bound takes precedence. An upper bound of Object prints as plain "?", so (null,
     * null) and (Object, null) both give "?", while (String, null) gives "? extends " plus
     * String's rendering.
     */
    override fun getTypeName(): String = when {
        lowerBound != null -> "? super ${typeToString(lowerBound)}"
        upperBound != null && upperBound != Any::class.java -> "? extends ${typeToString(upperBound)}"
        else -> "?"
    }

    /**
     * Equality goes through the getters, so (null, null) equals (Object, null).
     */
    override fun equals(other: Any?): Boolean =
        other is WildcardType && getUpperBounds().contentEquals(other.upperBounds) &&
            getLowerBounds().contentEquals(other.lowerBounds)

    override fun hashCode(): Int = getUpperBounds().contentHashCode() xor getLowerBounds().contentHashCode()

    override fun toString(): String = getTypeName()

    companion object {
        // The star projection: "?" with Object as its only upper bound.
        val STAR = WildcardTypeImpl(null, null)
    }
}

class TypeVariableImpl(private val typeParameter: KTypeParameter) : TypeVariable<GenericDeclaration> {
    override fun getName(): String = typeParameter.name

    // A type variable built from a KType has no Java declaration to point at (the standard
    // library's copy says so the same way).
    override fun getGenericDeclaration(): GenericDeclaration =
        throw NotImplementedError("getGenericDeclaration() is not yet supported for type variables created from KType: $typeParameter")

    /**
     * The bounds are rebuilt on every call from the parameter's upper bounds, requested in boxed
     * form.
     */
    override fun getBounds(): Array<Type> =
        typeParameter.upperBounds.map { it.toJavaType(forceBox = true) }.toTypedArray()

    /**
     * A type variable built from a KType carries no annotations, so this getter and the three
     * after it return empty arrays or null.
     */
    override fun getAnnotatedBounds(): Array<AnnotatedType> = emptyArray()

    override fun <T : Annotation?> getAnnotation(annotationClass: Class<T>): T? = null

    override fun getAnnotations(): Array<Annotation> = emptyArray()

    override fun getDeclaredAnnotations(): Array<Annotation> = emptyArray()

    override fun getTypeName(): String = getName()

    /**
     * Unlike the other classes here, equality requires another TypeVariableImpl with an equal
     * KTypeParameter.
     */
    override fun equals(other: Any?): Boolean =
        other is TypeVariableImpl && typeParameter == other.typeParameter

    override fun hashCode(): Int = typeParameter.hashCode()

    override fun toString(): String = getTypeName()
}
