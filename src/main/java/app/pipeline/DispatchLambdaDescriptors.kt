package app.pipeline

// The declaration and type model that DispatchLambda's kinds 0 (else), 7 to 9 and 12 to 14 and 27
// act on: descriptors read from class metadata, types with their constructors, type parameters and
// their erasure.

// ---- types ----

/** How a type argument varies. */
enum class Variance {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE,
}

/** A type argument; a null type is a star projection. */
class TypeProjection(val type: TypeNode?, val variance: Variance) {
    val isStar: Boolean get() = type == null
}

/** Refines types for a module; the plain refiner returns each type as it is. */
open class TypeRefiner {
    open fun refineType(type: TypeNode): TypeNode = type
}

/** A type: its constructor (a class name, a type parameter or an intersection) and arguments. */
open class TypeNode(
    val constructor: Any,
    val arguments: List<TypeProjection> = emptyList(),
    val nullable: Boolean = false,
) {
    open fun refine(refiner: TypeRefiner): TypeNode = refiner.refineType(this)

    override fun equals(other: Any?): Boolean =
        other is TypeNode && other.constructor == constructor && other.arguments.map { it.type } == arguments.map { it.type } &&
            other.nullable == nullable

    override fun hashCode(): Int = constructor.hashCode() * 31 + nullable.hashCode()

    override fun toString(): String =
        if (arguments.isEmpty()) "$constructor" else "$constructor<${arguments.joinToString { it.type?.toString() ?: "*" }}>"
}

/** A declared type parameter; its own type is a type whose constructor is the parameter itself. */
class TypeParameter(
    val name: String,
    var upperBounds: List<TypeNode> = emptyList(),
    private val originalParameter: TypeParameter? = null,
) {
    fun original(): TypeParameter = originalParameter ?: this

    fun typeConstructor(): Any = original()

    fun defaultType(): TypeNode = TypeNode(typeConstructor())

    override fun toString(): String = name
}

/** The type parameters that a type reaches through its arguments and bounds. */
object TypeParameterCollector {
    fun collect(type: TypeNode, baseType: TypeNode, to: MutableSet<TypeParameter>, visited: Set<TypeParameter>?) {
        val parameter = type.constructor as? TypeParameter
        if (parameter != null) {
            if (type.constructor != baseType.constructor) {
                to += parameter
                return
            }
            for (bound in parameter.upperBounds) {
                collect(bound, baseType, to, visited)
            }
            return
        }
        for (argument in type.arguments) {
            val argumentType = argument.type ?: continue
            val argumentParameter = argumentType.constructor as? TypeParameter
            if (argumentParameter != null && visited != null && visited.contains(argumentParameter)) {
                continue
            }
            if (argumentType.constructor == baseType.constructor || (argumentParameter != null && argumentParameter in to)) {
                continue
            }
            collect(argumentType, baseType, to, visited)
        }
    }
}

/** Star projections. */
object TypeUtils {
    fun starProjection(parameter: TypeParameter, attributes: ErasureAttributes): TypeProjection =
        TypeProjection(null, Variance.OUT_VARIANCE)
}

/** Projections of erased types. */
object ProjectionFactory {
    fun computeProjection(
        parameter: TypeParameter,
        attributes: ErasureAttributes,
        eraser: UpperBoundEraser,
        erasedType: TypeNode,
    ): TypeProjection = TypeProjection(erasedType, Variance.OUT_VARIANCE)
}

/** Replaces the types whose constructors are keys of [substitutions]. */
class ConstructorSubstitution(val substitutions: Map<Any, TypeProjection>, val approximateContravariant: Boolean)

/** Substitutes types through a constructor substitution, arguments included. */
class TypeSubstitutor(val substitution: ConstructorSubstitution) {
    fun substitute(type: TypeNode): TypeNode {
        val replaced = substitution.substitutions[type.constructor]
        if (replaced != null) {
            return replaced.type ?: TypeNode("kotlin.Any", nullable = true)
        }
        if (type.arguments.isEmpty()) {
            return type
        }
        val arguments = type.arguments.map { argument ->
            val argumentType = argument.type ?: return@map argument
            val argumentReplacement = substitution.substitutions[argumentType.constructor]
            argumentReplacement ?: TypeProjection(substitute(argumentType), argument.variance)
        }
        return TypeNode(type.constructor, arguments, type.nullable)
    }
}

/** What an erasure has passed through, and the type it falls back to. */
data class ErasureAttributes(
    val visitedTypeParameters: Set<TypeParameter>? = null,
    val defaultType: TypeNode? = null,
)

/** A type parameter to erase under given attributes. */
data class ErasureKey(val typeParameter: TypeParameter, val attributes: ErasureAttributes)

/** Erases type parameters to their upper bounds; results are cached by key. */
class UpperBoundEraser(private val anyType: TypeNode = TypeNode("kotlin.Any", nullable = true)) {
    private val cache = HashMap<ErasureKey, TypeNode>()

    fun defaultErasedType(attributes: ErasureAttributes): TypeNode = attributes.defaultType ?: anyType

    fun erasedType(parameter: TypeParameter, attributes: ErasureAttributes): TypeNode {
        val key = ErasureKey(parameter, attributes)
        cache[key]?.let { return it }
        val erased = DispatchLambda(14, this).invoke(key) as TypeNode
        cache[key] = erased
        return erased
    }

    /** The leading bound, substituted; bounds are not intersected. */
    fun erasedUpperBounds(
        substitutor: TypeSubstitutor,
        upperBounds: List<TypeNode>,
        attributes: ErasureAttributes,
    ): Set<TypeNode> {
        val first = upperBounds.firstOrNull() ?: return emptySet()
        val parameter = first.constructor as? TypeParameter
        val erased = if (parameter != null && attributes.visitedTypeParameters?.contains(parameter) != true) {
            substitutor.substitute(erasedType(parameter, attributes))
        } else {
            substitutor.substitute(first)
        }
        return setOf(erased)
    }
}

/** An intersection of supertypes, with the type that stands for it when one is known. */
class IntersectionConstructor(supertypes: Collection<TypeNode>) {
    val supertypes: List<TypeNode> = LinkedHashSet(supertypes).toList()
    var alternative: TypeNode? = null

    fun createType(): TypeNode = alternative ?: TypeNode(this)

    override fun equals(other: Any?): Boolean = other is IntersectionConstructor && other.supertypes.toSet() == supertypes.toSet()

    override fun hashCode(): Int = supertypes.toSet().hashCode()
}

/** A class's supertypes, and the list of them left once cycles are removed. */
class Supertypes(val allSupertypes: Collection<TypeNode>) {
    var withoutCycles: List<TypeNode> = allSupertypes.toList()
}

/** A type constructor whose supertypes are computed lazily, with loop detection. */
open class SupertypeConstructor(
    val name: String,
    private val defaultSupertypeType: TypeNode? = null,
) {
    private var computing = false

    /** Fails when the supertypes of this constructor are asked for while being computed. */
    fun loopChecker() {
        check(!computing) { "Supertype loop at $name" }
    }

    fun defaultSupertype(): TypeNode? = defaultSupertypeType

    /** The supertypes without this constructor itself, which would be a cycle. */
    open fun processSupertypes(supertypes: List<TypeNode>): List<TypeNode> {
        computing = true
        try {
            return supertypes.filter { it.constructor != this }
        } finally {
            computing = false
        }
    }

    override fun toString(): String = name
}

// ---- descriptors ----

/** How a callable member came to be. */
enum class MemberKind {
    DECLARATION,
    FAKE_OVERRIDE,
    DELEGATION,
    SYNTHESIZED,
}

/** A class declaration by its qualified name. */
open class ClassDeclaration(val qualifiedName: String)

/** A callable member, its kind and the declaration that contains it. */
open class CallableMember(
    val name: String,
    private val memberKind: MemberKind,
    private val container: Any?,
) {
    fun kind(): MemberKind = memberKind

    fun containingDeclaration(): Any? = container
}

/** Qualified names of declarations. */
object DescriptorNames {
    fun qualifiedNameOf(declaration: ClassDeclaration): String = declaration.qualifiedName
}

/** The JVM classes that map to Kotlin built-in classes. */
object JvmMappings {
    val prefix: String = "java."

    val classMappings: Map<String, String> = mapOf(
        "java.lang.Object" to "kotlin.Any",
        "java.lang.String" to "kotlin.String",
        "java.lang.CharSequence" to "kotlin.CharSequence",
        "java.lang.Throwable" to "kotlin.Throwable",
        "java.lang.Cloneable" to "kotlin.Cloneable",
        "java.lang.Number" to "kotlin.Number",
        "java.lang.Comparable" to "kotlin.Comparable",
        "java.lang.Enum" to "kotlin.Enum",
        "java.lang.annotation.Annotation" to "kotlin.Annotation",
        "java.lang.Iterable" to "kotlin.collections.Iterable",
        "java.util.Iterator" to "kotlin.collections.Iterator",
        "java.util.Collection" to "kotlin.collections.Collection",
        "java.util.List" to "kotlin.collections.List",
        "java.util.Set" to "kotlin.collections.Set",
        "java.util.ListIterator" to "kotlin.collections.ListIterator",
        "java.util.Map" to "kotlin.collections.Map",
        "java.util.Map.Entry" to "kotlin.collections.Map.Entry",
    )
}

/** Where a declaration comes from; [none] when unknown. */
class SourceRef private constructor(val path: String?) {
    companion object {
        val none: SourceRef = SourceRef(null)

        fun of(path: String): SourceRef = SourceRef(path)
    }
}

/** A package name. */
data class PackageName(val qualifiedName: String) {
    fun child(name: String): PackageName = PackageName(if (qualifiedName.isEmpty()) name else "$qualifiedName.$name")

    override fun toString(): String = qualifiedName
}

/** A class id: its package and its (possibly nested) relative name, parts separated by dots. */
data class ClassIdent(val packageFqName: PackageName, val relativeName: String) {
    fun packageName(): PackageName = packageFqName

    fun shortName(): String = relativeName.substringAfterLast('.')

    fun outerClassId(): ClassIdent? =
        if (relativeName.contains('.')) ClassIdent(packageFqName, relativeName.substringBeforeLast('.')) else null
}

/** Resolves the string and name indices of a class's metadata. */
class NameResolver(private val strings: List<String>) {
    fun getString(index: Int): String = strings[index]
}

/** The version requirement table of a class's metadata. */
class RequirementTable(val requirements: List<Any>)

/** The parts of a class's metadata that deserialization reads. */
class ClassProto(
    val typeTable: List<TypeNode> = emptyList(),
    val versionRequirementTable: RequirementTable = RequirementTable(emptyList()),
    val nestedClassNames: List<String> = emptyList(),
)

/** The metadata of one class, where it was found. */
class ClassData(
    val nameResolver: NameResolver,
    val classProto: ClassProto,
    val metadataVersion: IntArray,
    val sourceElement: SourceRef,
)

/** A class to deserialize, with its metadata when the caller already has it. */
data class ClassKey(val classId: ClassIdent, val classData: ClassData?)

/** The types a class's metadata refers to by index. */
class TypeTable(val types: List<TypeNode>) {
    operator fun get(index: Int): TypeNode = types[index]
}

/** The version requirements of a class; [empty] when it has none. */
class VersionRequirements(val requirements: List<Any> = emptyList()) {
    companion object {
        val empty: VersionRequirements = VersionRequirements()
    }
}

/** The names a deserialized scope declares classes under. */
class DeserializedScope(private val names: Set<String>) {
    fun classNames(): Set<String> = names
}

/** A package fragment. */
interface PackageFragment {
    val packageName: PackageName
}

/** A package fragment read from metadata, initialized with the components that read it. */
class DeserializedFragment(
    override val packageName: PackageName,
    private val scope: DeserializedScope,
) : PackageFragment {
    var components: DeserializationComponents? = null
        private set

    fun initialize(components: DeserializationComponents) {
        this.components = components
    }

    fun memberScope(): Any = scope
}

/** Finds the package fragments that declare a package. */
class FragmentProvider(private val fragments: List<PackageFragment>) {
    lateinit var components: DeserializationComponents

    fun findFragment(name: PackageName): DeserializedFragment? =
        fragments.firstOrNull { it is DeserializedFragment && it.packageName == name } as DeserializedFragment?

    fun fragmentsOf(name: PackageName): List<PackageFragment> = fragments.filter { it.packageName == name }
}

/** Package fragments by package. */
object PackageFragments {
    fun fragmentsOf(provider: FragmentProvider, name: PackageName): List<PackageFragment> = provider.fragmentsOf(name)
}

/** Creates classes directly, ahead of metadata. */
fun interface ClassFactory {
    fun createClass(classId: ClassIdent): Any?
}

/** Finds the metadata of a class. */
fun interface ClassDataFinder {
    fun findClassData(classId: ClassIdent): ClassData?
}

/** The context a class is deserialized in. */
class DeserializationContext(
    val components: DeserializationComponents,
    val containingDeclaration: PackageFragment,
    val nameResolver: NameResolver,
    val typeTable: TypeTable,
    val versionRequirements: VersionRequirements,
    val metadataVersion: IntArray,
    val containerSource: Any?,
)

/** What deserialization works with. */
class DeserializationComponents(
    val classFactories: List<ClassFactory>,
    val classDataFinder: ClassDataFinder,
    val packageFragmentProvider: FragmentProvider,
) {
    fun createContext(
        fragment: PackageFragment,
        nameResolver: NameResolver,
        typeTable: TypeTable,
        versionRequirements: VersionRequirements,
        metadataVersion: IntArray,
        containerSource: Any?,
    ): DeserializationContext =
        DeserializationContext(this, fragment, nameResolver, typeTable, versionRequirements, metadataVersion, containerSource)
}

/** A class read from metadata. */
class DeserializedClass(
    val context: DeserializationContext,
    val classProto: ClassProto,
    val nameResolver: NameResolver,
    val metadataVersion: IntArray,
    val sourceElement: SourceRef,
) {
    private val scope = DeserializedScope(classProto.nestedClassNames.toSet())

    fun classScope(): DeserializedScope = scope
}

/** Deserializes classes by id, once each. */
class ClassDeserializer(val components: DeserializationComponents) {
    private val classes = HashMap<ClassKey, Any?>()

    fun deserializeClass(classId: ClassIdent, classData: ClassData?): Any? {
        val key = ClassKey(classId, classData)
        if (classes.containsKey(key)) {
            return classes[key]
        }
        val created = DispatchLambda(8, this).invoke(key)
        classes[key] = created
        return created
    }

    companion object {
        /** Class ids that never deserialize. */
        val skippedClassIds: Set<ClassIdent> = setOf(ClassIdent(PackageName("kotlin"), "Cloneable"))
    }
}

// ---- built-ins (the else kind) ----

/** The built-in types of a module. */
class BuiltIns {
    fun arrayType(variance: Variance, elementType: TypeNode): TypeNode =
        TypeNode("kotlin.Array", listOf(TypeProjection(elementType, variance)))
}

/** A module of descriptors. */
class DescriptorModule(private val builtIns: BuiltIns = BuiltIns()) {
    fun builtIns(): BuiltIns = builtIns
}

/** An array constant, with the type of its elements. */
class ConstantValue(val value: List<Any?>, private val elementType: TypeNode) {
    fun elementType(): TypeNode = elementType
}
