/*
 * One single-argument function object serves many unrelated callbacks, and the integer kind chosen
 * at construction picks which one runs. Each call casts both the argument and the captured value
 * to the types its branch expects, so a kind paired with the wrong captured object fails with a
 * ClassCastException. Branches cover several areas: writing TLS ClientHello bytes, copying Compose
 * graphics-layer properties, mapping navigation back-stack entries, and steps of type erasure and
 * class deserialization. Other branches handle file operations, download progress, completing or
 * cancelling coroutine jobs, and configuring a Ktor client. The object keeps no state of its own
 * beyond kind and captured; any shared state is reached through the captured object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.pipeline

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.pipeline.FragmentProvider
import app.pipeline.JvmMappings
import app.pipeline.BuilderAction
import app.pipeline.CipherSession
import app.pipeline.ClientConfig
import app.pipeline.UpperBoundEraser
import app.pipeline.ConnectionHandle
import app.pipeline.ConstantValue
import app.pipeline.DeserializedClass
import app.pipeline.DeserializedScope
import app.pipeline.ClassDeserializer
import app.pipeline.ClassKey
import app.pipeline.CallableMember
import app.pipeline.ClassDeclaration
import app.pipeline.DescriptorModule
import app.pipeline.MemberKind
import app.pipeline.PackageFragments
import app.pipeline.SourceRef
import app.pipeline.TypeParameter
import app.pipeline.DownloadTask
import app.pipeline.Hex
import app.pipeline.UpdateEvent
import app.pipeline.DeserializedFragment
import app.pipeline.CallbackState
import androidx.compose.ui.graphics.GraphicsLayerScope as LayerModifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import app.pipeline.DefaultResponseValidator
import io.ktor.client.plugins.HttpTimeout as HttpTimeouts
import io.ktor.client.plugins.HttpTimeoutConfig as TimeoutConfig
import io.ktor.client.plugins.HttpCallValidatorConfig as ValidatorConfig
import app.core.DispatchHolder
import java.io.File
import java.io.FileFilter
import java.net.SocketTimeoutException
import io.ktor.client.network.sockets.SocketTimeoutException as SocketTimeoutError
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job as CancellableJob
import app.pipeline.CancellationErrors
import kotlinx.coroutines.CompletableJob as JobHandle
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.core.state.WidgetFrame
import app.pipeline.VersionRequirements
import app.pipeline.PackageName
import app.pipeline.DescriptorNames
import app.pipeline.BackStackEntries
import androidx.navigation.NavBackStackEntry as BackStackEntry
import app.pipeline.ControllerNavigatorState
import app.pipeline.DeepLink
import androidx.navigation.NavOptions as NavigationOptions
import app.pipeline.RouteNavigator as Navigator
import app.pipeline.QueryParam
import app.pipeline.NodeBuilder
import app.pipeline.UpdatableNode
import app.pipeline.StateObserver
import app.pipeline.ByteArrayWrites
import app.pipeline.ShortWrites
import app.pipeline.TextWrites
import kotlinx.io.Source as Packet
import kotlinx.io.Buffer as PacketBuilder
import app.pipeline.Progress
import app.pipeline.ProjectionFactory
import app.pipeline.TypeRefiner
import io.ktor.client.request.HttpRequestData as RequestData
import app.pipeline.SaveableHolder
import app.pipeline.ReadMap
import app.pipeline.TypeTable
import io.ktor.network.tls.CipherSuite
import app.pipeline.TlsClientHandshake
import app.pipeline.TlsVersion
import app.pipeline.ExtensionType
import app.pipeline.NamedCurves
import app.pipeline.PointFormats
import app.pipeline.SignatureAlgorithms
import app.pipeline.ConstructorSubstitution
import app.pipeline.IntersectionConstructor
import app.pipeline.SupertypeConstructor
import app.pipeline.Supertypes
import app.pipeline.TypeNode
import app.pipeline.TypeSubstitutor
import app.pipeline.TypeUtils
import app.pipeline.Variance
import app.pipeline.TypeParameterCollector

/**
 * Lambda arity 1 matches the single invoke parameter; kind selects the branch, and any value
 * outside the listed kinds falls through to the array-type branch at the end.
 */
class DispatchLambda(
    val kind: Int,
    val captured: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes the kind to 26, so invoke maps back-stack entries through this navigator.
     */
    constructor(navigator: Navigator, options: NavigationOptions) : this(26, navigator)

    /**
     * Every branch returns a value; callbacks with no result return Unit, and lookup branches may
     * return null to mean no result.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            // Writes the sending cipher's IV as raw bytes into the packet being built, with no
            // length prefix in front of it.
            28 -> {
                val sb = input as PacketBuilder
                val scc = captured as CipherSession
                val iv = scc.sendCipher.iv
                ByteArrayWrites.writeFully(sb, iv, 0, iv.size)
                return Unit
            }
            // Matches only members of kind DECLARATION whose containing class's qualified name is
            // a key in the JVM class mappings; every other member yields false.
            27 -> {
                val d = input as CallableMember
                var matches = false
                if (d.kind() == MemberKind.DECLARATION) {
                    val container = d.containingDeclaration() as ClassDeclaration
                    JvmMappings.prefix
                    if (JvmMappings.classMappings.containsKey(DescriptorNames.qualifiedNameOf(container))) {
                        matches = true
                    }
                }
                return matches
            }
            // Maps a back-stack entry through the navigator; a null destination or a null navigate
            // result drops the entry by returning null.
            26 -> {
                val entry = input as BackStackEntry
                val target = entry.destination ?: return null
                entry.arguments()
                val navigator = captured as Navigator
                val rootEntry = navigator.navigate(target) ?: return null
                // When the navigator hands back the same destination, the original entry is reused
                // as is; otherwise a new entry is created for the returned destination, with its
                // default arguments merged into the old entry's arguments.
                return if (rootEntry == target) {
                    entry
                } else {
                    val state = navigator.state()
                    val arguments = rootEntry.withDefaultArgs(entry.arguments())
                    val controller = (state as ControllerNavigatorState).controller
                    BackStackEntries.create(
                        controller.context,
                        rootEntry,
                        arguments,
                        controller.hostLifecycleState(),
                        controller.viewModelStore,
                    )
                }
            }
            // Returns true when the name ep is not one of the deep link's argument names: path
            // arguments, every query parameter's argument names, and fragment arguments, in that
            // order. Reading value forces the lazy query and fragment lists.
            25 -> {
                val ep = input as String
                val c = captured as DeepLink
                val pathArgs = c.pathArgs
                val entries = ((c.queryArgs as Lazy<*>).value as Map<*, *>).values
                val poolTags = ArrayList<Any?>()
                for (param in entries) {
                    poolTags.addAll((param as QueryParam).argumentNames)
                }
                val valid = pathArgs + poolTags + ((c.fragmentArgs as Lazy<*>).value as List<*>)
                return !valid.contains(ep)
            }
            // Copies every layer property from base onto the reusable scope, overwriting earlier
            // values.
            24 -> {
                val p = input as ReusableGraphicsLayerScope
                val base = captured as LayerModifier
                p.scaleX = base.scaleX
                p.scaleY = base.scaleY
                p.alpha = base.alpha
                p.translationX = base.translationX
                p.translationY = base.translationY
                p.shadowElevation = base.shadowElevation
                p.rotationX = base.rotationX
                p.rotationY = base.rotationY
                p.rotationZ = base.rotationZ
                val delay = base.cameraDistance
                // Camera distance and compositing strategy are written only when they differ, and
                // only then is their bit OR-ed into mutatedFields, so an unchanged value leaves
                // the mask alone.
                if (p.cameraDistance != delay) {
                    p.mutatedFields = p.mutatedFields or 2048
                    p.cameraDistance = delay
                }
                p.transformOrigin = base.transformOrigin
                p.shape = base.shape
                p.clip = base.clip
                val renderEffect: Any? = null
                if (renderEffect != null) {
                    p.mutatedFields = p.mutatedFields or 0x20000
                }
                p.ambientShadowColor = base.ambientShadowColor
                p.spotShadowColor = base.spotShadowColor
                val strategy = base.compositingStrategy
                if (p.compositingStrategy != strategy) {
                    p.mutatedFields = p.mutatedFields or 32768
                    p.compositingStrategy = strategy
                }
                return Unit
            }
            // Builds the body of a TLS ClientHello into c: the version as two bytes, the client
            // random, a 32-byte session ID, the cipher suite list, compression methods and
            // extensions. The record and handshake headers are not written here.
            23 -> {
                val c = input as PacketBuilder
                val version = TlsVersion.TLS12
                val input_ = captured as TlsClientHandshake
                val config = input_.config
                val cipherSuites = config.cipherSuites as List<CipherSuite>
                val sessionId = ByteArray(32)
                val random = input_.clientRandom
                // Every length field below is written as a 16-bit short, so each count must fit in
                // 32767 or toShort would wrap it.
                ShortWrites.writeShort(c, version.code().toShort())
                ByteArrayWrites.writeFully(c, random, 0, random.size)
                c.writeByte(32.toByte()) // session ID length
                ByteArrayWrites.writeFully(c, sessionId, 0, 32) // session ID of zero bytes
                // The cipher suite list length is in bytes at two bytes per suite, so 3 suites
                // give 6.
                ShortWrites.writeShort(c, (cipherSuites.size * 2).toShort())
                for (suite in cipherSuites) {
                    ShortWrites.writeShort(c, suite.code)
                }
                // Writes one compression method, value 0, which TLS defines as no compression.
                c.writeByte(1.toByte())
                c.writeByte(0.toByte())
                val extensions = ArrayList<Packet>()

                // signature algorithms extension
                val algorithms = SignatureAlgorithms.supported
                // Each extension is built in its own buffer so that its total size can be added up
                // before the extensions block is written; on any exception the buffer is closed
                // and the error is rethrown.
                val algorithmsBuilder = PacketBuilder()
                val algorithmsExtension = try {
                    ShortWrites.writeShort(algorithmsBuilder, ExtensionType.SIGNATURE_ALGORITHMS.code())
                    val algorithmsLen = algorithms.size * 2
                    // The extension size covers the two-byte list length plus the list, so 10
                    // algorithms give a list of 20 and an extension of 22.
                    ShortWrites.writeShort(algorithmsBuilder, (algorithmsLen + 2).toShort()) // extension size
                    ShortWrites.writeShort(algorithmsBuilder, algorithmsLen.toShort()) // list size
                    for (algorithm in algorithms) {
                        // Each algorithm takes two bytes, a hash code followed by a signature
                        // code, which is why the list length is size * 2.
                        algorithmsBuilder.writeByte(algorithm.hash.code())
                        algorithmsBuilder.writeByte(algorithm.sign.code())
                    }

                    algorithmsBuilder.build()
                } catch (e: Throwable) {
                    algorithmsBuilder.close()
                    throw e
                }
                extensions.add(algorithmsExtension)

                // elliptic curves extension
                val namedGroups = NamedCurves.supported
                val curvesBuilder = PacketBuilder()
                val curvesExtension = try {
                    // 16382 curves give a list of 32764 bytes and an extension size of 32766, the
                    // largest that still fits in a positive short.
                    require(namedGroups.size <= 16382) { "Too many named curves provided: at most 16382 could be provided" }
                    ShortWrites.writeShort(curvesBuilder, ExtensionType.ELLIPTIC_CURVES.code())
                    val namedGroupsLen = namedGroups.size * 2
                    ShortWrites.writeShort(curvesBuilder, (2 + namedGroupsLen).toShort()) // extension size
                    ShortWrites.writeShort(curvesBuilder, namedGroupsLen.toShort()) // list length
                    for (supported in namedGroups) {
                        ShortWrites.writeShort(curvesBuilder, supported.code())
                    }

                    curvesBuilder.build()
                } catch (e: Throwable) {
                    curvesBuilder.close()
                    throw e
                }
                extensions.add(curvesExtension)

                // EC point format extension
                val formats = PointFormats.supported
                val formatsBuilder = PacketBuilder()
                val formatsExtension = try {
                    ShortWrites.writeShort(formatsBuilder, ExtensionType.EC_POINT_FORMAT.code())
                    val size = formats.size
                    // Unlike the lists above, the point format list length is a single byte, so
                    // the extension size is 1 + size; with 1 format it is 2.
                    ShortWrites.writeShort(formatsBuilder, (1 + size).toShort()) // extension size
                    formatsBuilder.writeByte(size.toByte()) // list length
                    for (format in formats) {
                        formatsBuilder.writeByte(format.code())
                    }

                    formatsBuilder.build()
                } catch (e: Throwable) {
                    formatsBuilder.close()
                    throw e
                }
                extensions.add(formatsExtension)

                // The server name extension is added only when a server name is configured; the
                // other three extensions are always sent.
                val hostname = config.serverName as String?
                if (hostname != null) {
                    val nameBuilder = PacketBuilder()
                    val nameExtension = try {
                        // The limit keeps hostname.length + 5 within a positive short: 32761
                        // characters give 32766.
                        require(hostname.length < 32762) { "Server name length limit exceeded: at most 32762 characters allowed" }
                        ShortWrites.writeShort(nameBuilder, ExtensionType.SERVER_NAME.code())

                        // For an 11-character hostname the extension size is 16 (2-byte list
                        // length, 1-byte type, 2-byte name length, 11 name bytes) and the list
                        // size is 14. The lengths count characters, so they equal the written
                        // bytes only when writeText produces one byte per character.
                        ShortWrites.writeShort(nameBuilder, (hostname.length + 5).toShort()) // extension size
                        ShortWrites.writeShort(nameBuilder, (hostname.length + 3).toShort()) // list size
                        nameBuilder.writeByte(0.toByte()) // server name type
                        ShortWrites.writeShort(nameBuilder, hostname.length.toShort())
                        TextWrites.writeText(nameBuilder, hostname)

                        nameBuilder.build()
                    } catch (e: Throwable) {
                        nameBuilder.close()
                        throw e
                    }
                    extensions.add(nameExtension)
                }

                // The total length is read from remaining() before any extension packet is
                // written, because writePacket drains them.
                var encodedExtensionLen = 0
                for (extension in extensions) {
                    encodedExtensionLen += extension.remaining().toInt()
                }
                ShortWrites.writeShort(c, encodedExtensionLen.toShort())
                for (extension in extensions) {
                    c.writePacket(extension)
                }

                return Unit
            }
            22 -> {
                (captured as ConnectionHandle).release()
                return Unit
            }
            21 -> {
                return (captured as CallbackState).result
            }
            // Finds the innermost cause of the failure and rewraps only a java.net socket timeout.
            // The message then carries the request URL and its socket timeout, or "unknown" when
            // no timeout setting is attached. The new error keeps the outer throwable as its
            // cause, and every other throwable, including null, is returned unchanged.
            0 -> {
                val throwable = input as Throwable?
                var rootCause: Throwable? = throwable
                // Stops at the first throwable whose cause is null, so a null input leaves
                // rootCause null and falls through to the else branch.
                while (rootCause?.cause != null) {
                    rootCause = rootCause.cause
                }
                return if (rootCause is SocketTimeoutException) {
                    val request = captured as RequestData
                    HttpTimeouts.key
                    val socketTimeout =
                        (request.timeoutCapability() as TimeoutConfig?)?.socketTimeoutMillis ?: "unknown"
                    SocketTimeoutError(
                        "Socket timeout has expired [url=${request.url}, socket_timeout=$socketTimeout] ms",
                        throwable,
                    )
                } else throwable
            }
            // Applies a shadow modifier to a graphics layer; the elevation value is in dp and is
            // multiplied by density to get pixels, so 4 dp at density 2.5 gives an elevation of
            // 10.
            20 -> {
                val draw = input as GraphicsLayerScope
                val layer = captured as ShadowGraphicsLayerElement
                val elevation = layer.elevation.value
                draw.shadowElevation = draw.density * elevation
                draw.shape = layer.shape
                draw.clip = layer.clip
                draw.ambientShadowColor = layer.ambientColor
                draw.spotShadowColor = layer.spotColor
                return Unit
            }
            // Runs the captured builder action on the node builder and only afterwards calls
            // finish, so whatever the action configures is in place before finishing.
            19 -> {
                val request = input as NodeBuilder
                (captured as BuilderAction).invoke(request)
                request.finish()
                return Unit
            }
            // Hands out sequence numbers; getAndIncrement returns the value before the increment,
            // so the first call yields the counter's starting value.
            18 -> {
                val holder = captured as DispatchHolder
                return (holder.counter as AtomicInteger).getAndIncrement()
            }
            // Appends the hex text of the number's low byte; toByte keeps only the low 8 bits of
            // larger values.
            17 -> {
                val hex = Hex.byteToHex((input as Number).toByte())
                (captured as StringBuilder).append(hex)
                return Unit
            }
            // Copies constraint-layout frame properties onto a graphics layer, where NaN marks a
            // property as unset and leaves the layer's current value in place.
            16 -> {
                val draw = input as GraphicsLayerScope
                val layer = captured as WidgetFrame
                // The transform origin changes only if at least one pivot is set; a missing pivot
                // on the other axis defaults to 0.5, the centre.
                if (!(layer.pivotX.isNaN() && layer.pivotY.isNaN())) {
                    draw.transformOrigin = TransformOrigin(
                        if (layer.pivotX.isNaN()) 0.5f else layer.pivotX,
                        if (layer.pivotY.isNaN()) 0.5f else layer.pivotY,
                    )
                }
                if (!layer.rotationX.isNaN()) {
                    draw.rotationX = layer.rotationX
                }
                if (!layer.rotationY.isNaN()) {
                    draw.rotationY = layer.rotationY
                }
                if (!layer.rotationZ.isNaN()) {
                    draw.rotationZ = layer.rotationZ
                }
                if (!layer.translationX.isNaN()) {
                    draw.translationX = layer.translationX
                }
                if (!layer.translationY.isNaN()) {
                    draw.translationY = layer.translationY
                }
                if (!layer.translationZ.isNaN()) {
                    // The frame's translationZ is applied as shadow elevation; it is not added to
                    // any other translation.
                    draw.shadowElevation = layer.translationZ
                }
                // Scale works the same way as pivot: both axes are written once either is set, and
                // a missing axis defaults to 1, no scaling.
                if (!(layer.scaleX.isNaN() && layer.scaleY.isNaN())) {
                    draw.scaleX = if (layer.scaleX.isNaN()) 1f else layer.scaleX
                    draw.scaleY = if (layer.scaleY.isNaN()) 1f else layer.scaleY
                }
                if (!layer.alpha.isNaN()) {
                    draw.alpha = layer.alpha
                }
                return Unit
            }
            // Records a state read into the observer's current scope while holding its lock. The
            // current scope map and scope must be set, or the !! assertions throw.
            15 -> {
                val state = captured as StateObserver
                synchronized(state.lock) {
                    val scopeMap = state.currentScopeMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentReads
                    // The read map for a scope is created on the first read and stored both as the
                    // current map and in scopeReads under that scope, so later reads in the same
                    // scope reuse it.
                    if (reads == null) {
                        reads = ReadMap()
                        scopeMap.currentReads = reads
                        scopeMap.scopeReads.put(scope, reads)
                    }
                    scopeMap.recordRead(input, token, scope, reads)
                }

                return Unit
            }
            // Computes the erased type of a type parameter. If the parameter is already in the
            // visited set, which happens on a recursive bound, the default erased type is used so
            // that the recursion ends.
            14 -> {
                val key = input as ErasureKey
                val typeParameter = key.typeParameter
                val eraser = captured as UpperBoundEraser
                val attributes = key.attributes
                val visited = attributes.visitedTypeParameters
                val erased = if (visited != null && visited.contains(typeParameter.original())) {
                    eraser.defaultErasedType(attributes)
                } else {
                    val defaultType = typeParameter.defaultType()
                    // Collects the type parameters reachable from the parameter's default type, in
                    // insertion order; each one is mapped from its type constructor either to a
                    // star projection, when it was already visited, or to a projection of its own
                    // erasure.
                    val parameters = LinkedHashSet<TypeParameter>()
                    TypeParameterCollector.collect(defaultType, defaultType, parameters, visited)
                    val substitutions = parameters.associateBy({ it.typeConstructor() }) { parameter ->
                        if (visited != null && visited.contains(parameter)) {
                            TypeUtils.starProjection(parameter, attributes)
                        } else {
                            val currentVisited = attributes.visitedTypeParameters
                            ProjectionFactory.computeProjection(
                                parameter,
                                attributes,
                                eraser,
                                eraser.erasedType(
                                    parameter,
                                    attributes.copy(
                                        visitedTypeParameters = if (currentVisited != null) {
                                            currentVisited + typeParameter
                                        } else {
                                            setOf(typeParameter)
                                        },
                                    ),
                                ),
                            )
                        }
                    }
                    val substitutor = TypeSubstitutor(ConstructorSubstitution(substitutions, false))
                    val upperBounds = typeParameter.upperBounds
                    // The upper bounds are erased through this substitution; an empty result falls
                    // back to the default erased type, and more than one bound fails the require.
                    val bounds = eraser.erasedUpperBounds(substitutor, upperBounds, attributes)
                    if (bounds.isNotEmpty()) {
                        require(bounds.size == 1) { "Should only be one computed upper bound if no need to intersect all bounds" }
                        bounds.single()
                    } else {
                        eraser.defaultErasedType(attributes)
                    }
                }
                return erased
            }
            // Refines each supertype of the intersection with the refiner. When at least one
            // supertype exists, a new intersection is built from the refined list and given the
            // refined alternative; otherwise the original intersection makes the type.
            13 -> {
                val l = input as TypeRefiner
                val intersection = captured as IntersectionConstructor

                var changed = false
                val refined = intersection.supertypes.map {
                    changed = true
                    it.refine(l)
                }

                var refinedIntersection: IntersectionConstructor? = null
                if (changed) {
                    val alternative = intersection.alternative?.refine(l)
                    refinedIntersection = IntersectionConstructor(IntersectionConstructor(refined).supertypes)
                    refinedIntersection.alternative = alternative
                }
                return (refinedIntersection ?: intersection).createType()
            }
            // Sets the cycle-free supertypes of a type constructor. When no supertypes were found,
            // the constructor's default supertype is used if it has one, or an empty list
            // otherwise.
            12 -> {
                val supertypes = input as Supertypes
                val typeConstructor = captured as SupertypeConstructor
                typeConstructor.loopChecker()
                var all: Collection<TypeNode> = supertypes.allSupertypes
                if (all.isEmpty()) {
                    val defaultSupertype = typeConstructor.defaultSupertype()
                    val fallback = if (defaultSupertype != null) listOf(defaultSupertype) else null
                    all = fallback ?: emptyList()
                }
                // A collection that is already a List is passed on as is; only other collections
                // are copied.
                val list = all as? List<TypeNode> ?: all.toList()
                supertypes.withoutCycles = typeConstructor.processSupertypes(list)
                return Unit
            }
            11 -> {
                val f = input as UpdateEvent
                (captured as UpdatableNode).update(f)
                return Unit
            }
            // With no saveable registry present, every value counts as saveable.
            10 -> {
                val registry = (captured as SaveableHolder).registry
                return if (registry != null) registry.canBeSaved(input) else true
            }
            9 -> {
                return SourceRef.none
            }
            // Resolves a class key to a deserialized class, returning null whenever a step cannot
            // find it. Registered factories are asked first, and the first non-null class wins.
            8 -> {
                val key = input as ClassKey
                val deserializer = captured as ClassDeserializer
                val components = deserializer.components

                // a registered factory may provide the class directly
                for (factory in components.classFactories) {
                    val created = factory.createClass(key.classId)
                    if (created != null) {
                        return created
                    }
                }

                val classId = key.classId
                if (classId in ClassDeserializer.skippedClassIds) {
                    return null
                }
                // Class data carried on the key is preferred; the finder is asked only when the
                // key has none.
                val classData = key.classData
                    ?: components.classDataFinder.findClassData(classId)
                    ?: return null
                val outerClassId = classId.outerClassId()
                val metadataVersion = classData.metadataVersion
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                val context = if (outerClassId == null) {
                    // top-level class: look it up in the fragments of its package
                    val fragment = PackageFragments.fragmentsOf(components.packageFragmentProvider, classId.packageName())
                        .firstOrNull { candidate ->
                            candidate !is DeserializedFragment ||
                                (candidate.memberScope() as DeserializedScope).classNames().contains(classId.shortName())
                        } ?: return null
                    val typeTable = TypeTable(classProto.typeTable)
                    val requirementTable = classProto.versionRequirementTable
                    // An empty requirement table maps to the shared empty VersionRequirements
                    // rather than a new instance.
                    val versionRequirements = if (requirementTable.requirements.size == 0) {
                        VersionRequirements.empty
                    } else {
                        VersionRequirements(requirementTable.requirements)
                    }
                    deserializer.components.createContext(
                        fragment,
                        nameResolver,
                        typeTable,
                        versionRequirements,
                        metadataVersion,
                        null,
                    )
                } else {
                    // nested class: the outer class must be deserialized and know its name
                    val outerClass = deserializer.deserializeClass(outerClassId, null) as? DeserializedClass
                        ?: return null
                    if (!outerClass.classScope().classNames().contains(classId.shortName())) {
                        return null
                    }
                    outerClass.context
                }
                return DeserializedClass(context, classProto, nameResolver, metadataVersion, classData.sourceElement)
            }
            // Finds the package fragment for a name and initializes it with the provider's
            // components before returning it; a missing fragment returns null without
            // initialization.
            7 -> {
                val input_ = input as PackageName
                val resolver_ = captured as FragmentProvider
                val declaration = resolver_.findFragment(input_)
                if (declaration != null) {
                    declaration.initialize(resolver_.components)
                }
                return declaration
            }
            // Renames the input file to the captured destination and returns renameTo's Boolean,
            // which is false on failure rather than an exception.
            6 -> {
                val file = input as File
                return file.renameTo(captured as File)
            }
            // Lists the directory's entries that the captured filter accepts; java.io.File returns
            // null when the path is not a directory or cannot be read.
            5 -> {
                val dir = input as File
                return dir.listFiles(captured as FileFilter)
            }
            // Publishes download progress. The count is multiplied by 100 before the integer
            // division, so 512 of 2048 bytes gives 51200 / 2048 = 25 percent rather than 0.
            4 -> {
                val count = (input as Number).toLong()
                val ctx = captured as DownloadTask

                val percentage = (100 * count / ctx.totalBytes).toInt()
                val progress = Progress(count, percentage)
                ctx.progressState.updateState(null, progress)
                return Unit
            }
            3 -> {
                (captured as CancellableJob).cancel(null)
                return Unit
            }
            // Completes the captured job from a completion result: a throwable completes it
            // exceptionally with an "Engine failed" error wrapping that cause, while null
            // completes it normally.
            2 -> {
                val result = input as Throwable?
                val call = captured as JobHandle
                if (result != null) {
                    call.completeExceptionally(CancellationErrors.create("Engine failed", result))
                } else {
                    call.complete()
                }
                return Unit
            }
            // Copies expectSuccess from the client config into the call validator config and
            // appends a default response validator to the validators already registered.
            1 -> {
                val factory = input as ValidatorConfig
                factory.expectSuccess = (captured as ClientConfig).expectSuccess
                factory.responseValidators.add(DefaultResponseValidator(2, null))
                return Unit
            }
            else -> {
                // Builds the invariant array type for the constant's element type from the
                // module's built-ins.
                val module = input as DescriptorModule
                return module.builtIns().arrayType(Variance.INVARIANT, (captured as ConstantValue).elementType())
            }
        }
    }
}
