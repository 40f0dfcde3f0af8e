/*
 * Bundles many unrelated no-argument callbacks into one Function0 class: id picks a branch of
 * invoke, and payload is cast to the input that branch needs, so a payload of the wrong type fails
 * with ClassCastException. The branches range from building a user agent and moving files to
 * collecting declaration names, hashing a map and running change handlers. Apart from id and
 * payload the class holds no state. Several branches change their payload, for example by clearing
 * an initializer, clearing handler buckets or committing a back stack.
 */
package app.reflect.lambda

import kotlin.jvm.internal.Lambda
import java.io.File
import java.security.cert.X509Certificate
import java.util.Locale
import agent.UserAgentSource
import brush.ShaderCache
import builtins.BuiltinsInitializer
import checkout.StatusRefresher
import classes.ClassRegistry
import com.google.firebase.messaging.n_2
import connection.TlsConnection
import declarations.SimpleFunctionSymbol
import deserialization.Filters
import deserialized.LazyAnnotatedMember
import deserialized.MemberNamesScope
import deserialized.ProtoClass
import device.ConnectivityState
import errors.ErrorKind
import errors.ErrorTypes
import holders.ValueHolder
import lazytypes.LazyListHolder
import lists.compact
import logging.LogWriter
import logging.Severity
import names.SymbolName
import navigation.BackStackOwner
import navigation.NavigationGraph
import overrides.OverrideResolver
import payments.Refreshable
import popup.PopupHost
import reflection.PropertyRef0
import reflection.PropertyRef0Accessor
import reflection.PropertyRef1
import reflection.PropertyRef1Accessor
import reflection.PropertyRef2
import reflection.PropertyRef2Accessor
import reflection.ReflectType
import reflection.ReflectTypes
import reflection.ReflectedCallable
import reflection.TypeParameterRef
import saveable.SaveableHolder
import scopes.FunctionsScope
import scopes.OverrideCollector
import scopes.SubstitutedScope
import snapshots.ChangeObserver
import storage.FileLookup
import storage.MoveFilesTask
import support.Files2
import support.NameLookup
import symbols.CallableSymbol
import symbols.FunctionSymbol
import symbols.PropertySymbol
import symbols.TypeContext
import logging.LogAudience
import logging.LogLevel as LogLevel2
import types.LazySupertypes
import types.StarProjectionHolder
import types.Substitutor
import typecheck.SupertypeState
import types.TypeOps

/**
 * Extends the Kotlin Lambda base with arity 0 and implements Function0, so an instance can be
 * passed wherever a no-argument function returning Any? is expected.
 */
class SwitchingLambda(val id: Int, val payload: Any) : Lambda<Any?>(0), kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                val context = payload as UserAgentSource
                // An unset http.agent property becomes an empty string, which then takes the
                // fallback path.
                val sysUa = System.getProperty("http.agent") ?: ""
                // Keeps tabs and printable ASCII from space through tilde, so any other character
                // is dropped; a value that is blank after filtering is replaced by one built from
                // the SDK version and device details.
                val sanitized = sysUa.filter { it == '\t' || (' ' <= it && it < 127.toChar()) }
                if (sanitized.isBlank()) {
                    // Fallback
                    val template = context.template as ConnectivityState
                    val version = template.osVersion()
                    val model = template.deviceModel()
                    val os = template.deviceBuildId()

                    return "Datadog/${context.sdkVersion as String} (Linux; U; Android $version; $model Build/$os)"
                } else {
                    return sanitized
                }
            }
            1 -> {
                val context = payload as FunctionsScope
                val fromCurrent = context.declaredFunctions()
                // Collects the overrides that the resolver generates through the
                // OverrideCollector; 3 is only the starting capacity.
                val fakeOverrides = ArrayList<CallableSymbol>(3)
                val containingClass = context.containingClass
                val fromSupertypes = containingClass.typeConstructor.supertypes
                        .flatMap { it.memberScope.contributedDescriptors() }
                // Supertype members are grouped by name, then split into functions and
                // non-functions; only function groups are matched against the class's own
                // functions of that name, and the other groups get an empty list.
                val byName = fromSupertypes.filterIsInstance<CallableSymbol>().groupBy { it.name }
                for ((name, group) in byName) {
                    for ((isFunction, descriptors) in group.groupBy { it is FunctionSymbol }) {
                        OverrideResolver.DEFAULT.generateOverrides(
                                name,
                                descriptors,
                                if (isFunction) fromCurrent.filter { it.name == name } else emptyList(),
                                containingClass,
                                OverrideCollector(fakeOverrides, context)
                        )
                    }
                }
                // Declared functions come first, followed by the generated overrides.
                return fromCurrent + fakeOverrides.compact()
            }
            2 -> {
                val context = payload as SubstitutedScope
                return context.transformSegments(context.tokens.contributedDescriptors())
            }
            3 -> {
                val context = payload as Substitutor
                val substitution = context.substitution()
                return Substitutor(substitution)
            }
            4 -> {
                val context = payload as ValueHolder
                return context.value
            }
            5 -> {
                val context = payload as ShaderCache
                // Returns null when the packed value equals this constant or the value is deleted;
                // otherwise the value is passed to the encryptor's schemes.
                if (context.ptr.value.packed != 9205357640488583168L) {
                    val state = context.ptr
                    if (!state.value.isDeleted()) {
                        val size = state.value
                        return context.encryptor.schemes(size)
                    }
                }
                return null
            }
            6 -> {
                val context = payload as TlsConnection
                // Throws NullPointerException when chain is null and ClassCastException if any
                // peer certificate is not an X509Certificate.
                return context.chain!!.peerCertificates.map { it as X509Certificate }
            }
            7 -> {
                val context = payload as ClassRegistry
                // Keeps only keys whose relative name's parent is the root and that are not in the
                // hard-coded filter set, then converts each one to its string form.
                return context.parent.entries.keys
                        .filter { it.relativeName.parent().isRoot() && !Filters.HARDCODED_FILTERS.contains(it) }
                        .map { it.string() }
            }
            8 -> {
                val context = payload as StatusRefresher
                val checkout = context.checkout
                if (checkout is Refreshable) {
                    val severity = Severity.DEBUG
                    // The tag is built only when debug logging is enabled.
                    if (LogWriter.current.isLoggable(severity)) {
                        val name = StatusRefresher::class.java.name
                        // Example: a class name of x.y.StatusRefresher$1 gives StatusRefresher and
                        // the tag CO.StatusRefresher; a trailing Kt would be removed, and an empty
                        // simple name falls back to the full class name.
                        val simpleName = name.substringBefore('$').substringAfterLast('.')
                        val globalTag = "CO." + (if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else name)
                        LogWriter.current.log(severity, globalTag, "Refreshing status", null)
                    }
                    checkout.refresh()
                }
                // Returns Unit whether or not the checkout was refreshable, so callers cannot tell
                // whether a refresh happened.
                return Unit
            }
            9 -> {
                val context = payload as MoveFilesTask
                val directory = context.source
                val fileName = context.name
                val logger = context.owner.logger

                // Each check returns false on its first failure; a missing source is logged at
                // INFO to maintainers only, while the later failures are logged at ERROR to
                // maintainers and telemetry.
                if (!Files2.exists(directory)) {
                    logger.logToTarget(
                            LogLevel2.INFO,
                            LogAudience.MAINTAINER,
                            String.format(Locale.US, "Unable to move files; source directory does not exist: %s", directory.path),
                            null
                    )
                    return false
                }

                if (!Files2.safeCall(directory, false) { it.isDirectory }) {
                    logger.log(
                            LogLevel2.ERROR,
                            listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY),
                            String.format(Locale.US, "Unable to move files; file is not a directory: %s", directory.path),
                            null
                    )
                    return false
                }

                // The destination is created when absent; if it already exists it must be a
                // directory.
                if (!Files2.exists(fileName)) {
                    if (!Files2.mkdirs(fileName)) {
                        logger.log(
                                LogLevel2.ERROR,
                                listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY),
                                String.format(Locale.US, "Unable to move files; could not create directory: %s", fileName.path),
                                null
                        )
                        return false
                    }
                } else if (!Files2.safeCall(fileName, false) { it.isDirectory }) {
                    logger.log(
                            LogLevel2.ERROR,
                            listOf(LogAudience.MAINTAINER, LogAudience.TELEMETRY),
                            String.format(Locale.US, "Unable to move files; file is not a directory: %s", fileName.path),
                            null
                    )
                    return false
                }

                // A null listing becomes an empty array, so the loop is skipped and the move
                // reports true.
                val files = Files2.safeCall(directory, null) { it.listFiles() } ?: emptyArray()
                for (file in files) {
                    val destination = File(fileName, file.name)
                    // Stops at the first failed rename and returns false; files moved before it
                    // stay in the destination.
                    if (!Files2.safeCall(file, false) { it.renameTo(destination) }) {
                        return false
                    }
                }
                return true
            }
            10 -> {
                val context = payload as FileLookup
                return context.ref.resolve(context.name)
            }
            11 -> {
                val context = payload as n_2
                // A HashSet, so a name found both in the supertypes and in the class proto is kept
                // once.
                val result = HashSet<SymbolName>()
                val protoClass = context.x as ProtoClass
                for (supertype in protoClass.typeConstructor.supertypes) {
                    for (member in supertype.memberScope.contributedDescriptors()) {
                        // Only function and property members of supertypes contribute names; other
                        // descriptors are skipped.
                        if (member is SimpleFunctionSymbol || member is PropertySymbol) {
                            result.add(member.name)
                        }
                    }
                }
                val classProto = protoClass.classProto
                for (function in classProto.functionList) {
                    // Each proto function's name field is resolved through the deserialization
                    // context's name resolver, and the same is done for properties below.
                    result.add(NameLookup.nameOf(protoClass.deserContext.nameResolver, function.name))
                }
                for (property in classProto.propertyList) {
                    result.add(NameLookup.nameOf(protoClass.deserContext.nameResolver, property.name))
                }
                return result + result
            }
            12 -> {
                val context = payload as MemberNamesScope
                val extra = context.extraNames()
                // A null from extraNames makes the whole result null; otherwise the declared
                // names, the proto's byName keys and the extra names are combined with plus.
                return if (extra == null) null else context.declaredNames() + context.protoData.byName.keys + extra
            }
            13 -> {
                val context = payload as LazyAnnotatedMember
                val deserContext = context.deserContext
                // Loads the annotations for this member's proto, resolving names through the same
                // context, and copies them into a list.
                return deserContext.components.annotationLoader
                        .loadAnnotations(context.proto, deserContext.nameResolver)
                        .toList()
            }
            14 -> {
                val context = payload as SaveableHolder
                val saver = context.saver
                // An uninitialized value fails with IllegalArgumentException before the saver is
                // called.
                val value = context.value ?: throw IllegalArgumentException("Value should be initialized")
                return saver.save(context, value)
            }
            15 -> {
                val context = payload as LazySupertypes
                return SupertypeState(context.computeSupertypes())
            }
            16 -> {
                val context = payload as StarProjectionHolder
                return TypeOps.transformArguments(context.parameter as TypeContext)
            }
            17 -> {
                val context = payload
                // Passes the payload's string form, whatever its type, along with the
                // CANNOT_COMPUTE_ERASED_BOUND kind.
                return ErrorTypes.create(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, context.toString())
            }
            18 -> {
                // The whole pass repeats for as long as ChangeObserver.hasPendingChanges returns
                // true after it.
                do {
                    val context = payload as ChangeObserver
                    synchronized(context.index) {
                        // The candidates flag blocks a nested pass on the same thread, which the
                        // reentrant lock alone would allow; finally resets it even when a handler
                        // throws.
                        if (!context.candidates) {
                            context.candidates = true
                            try {
                                val scopes = context.index
                                val size = scopes.size
                                if (size > 0) {
                                    val content = scopes.content
                                    var i = 0
                                    do {
                                        val scope = content[i]
                                        val set = scope.buckets
                                        val elements = set.elements
                                        val metadata = set.metadata
                                        // Each metadata Long packs eight one-byte slot entries;
                                        // the final Long is never read, and with fewer than two
                                        // Longs lastIndex is negative, so the set is only cleared.
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            var slotIndex = 0
                                            while (true) {
                                                var slot = metadata[slotIndex]
                                                // Visit only the occupied slots of each group of eight
                                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                    // count is 8 for every word before lastIndex and 7
                                                    // for the word at lastIndex; with lastIndex 2, words
                                                    // 0 and 1 scan eight slots, word 2 scans seven, and
                                                    // the loop then breaks.
                                                    val count = 8 - ((slotIndex - lastIndex).inv() ushr 31)
                                                    for (j in 0 until count) {
                                                        if ((slot and 0xffL) < 128L) {
                                                            // A byte below 128 marks an occupied slot, and its
                                                            // element sits at slotIndex times 8 plus j; for
                                                            // example, word 1, byte 3 is element 11.
                                                            scope.handler.invoke(elements[(slotIndex shl 3) + j])
                                                        }
                                                        slot = slot shr 8
                                                    }
                                                    if (count != 8) {
                                                        break
                                                    }
                                                }
                                                if (slotIndex == lastIndex) {
                                                    break
                                                }
                                                slotIndex++
                                            }
                                        }
                                        // Each set is cleared after its handler has seen every
                                        // element, so the next pass starts empty.
                                        set.clear()
                                    } while (++i < size)
                                }
                            } finally {
                                context.candidates = false
                            }
                        }
                    }
                } while (ChangeObserver.hasPendingChanges(context))
                return Unit
            }
            19 -> {
                val context = payload as PopupHost
                val window = PopupHost.anchorCoordinatesOf(context)
                val exists = if (window == null || !window.isAttached()) null else window
                // True only when the anchor coordinates exist and are attached, and the popup
                // content size is known.
                val available = exists != null && context.popupContentSize != null
                return available
            }
            20 -> {
                val context = payload as LazyListHolder
                // Null when no item factory is set; a factory result that is neither null nor a
                // List throws ClassCastException at the cast.
                return context.itemFactory?.invoke() as List<*>?
            }
            21 -> {
                val context = payload as ReflectedCallable
                return ReflectTypes.of(context.projectedType())
            }
            22 -> {
                val context = payload as PropertyRef0
                return PropertyRef0Accessor(context)
            }
            23 -> {
                val context = payload as PropertyRef1
                return PropertyRef1Accessor(context)
            }
            24 -> {
                val context = payload as PropertyRef2
                return PropertyRef2Accessor(context)
            }
            25 -> {
                val context = payload as TypeParameterRef
                // Wraps each upper bound of the descriptor, passing null as the second argument.
                return context.descriptor.upperBounds.map { ReflectType(it, null) }
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val context = payload as Map<String, Any?>
                // Sums, over all entries, the value hash xor 127 times the key hash, so entry
                // order does not matter; arrays hash by content and a null value throws. Example:
                // key "a" (hash 97) with value 1 gives 1 xor 12319 = 12318.
                return context.entries.fold(0) { acc, (key, rawValue) ->
                    val hash = when (val value = rawValue!!) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    }

                    acc + (hash xor (key.hashCode() * 127))
                }
            }
            27 -> {
                return NavigationGraph()
            }
            28 -> {
                val context = payload as BuiltinsInitializer
                // A missing initializer throws AssertionError; after a successful run the field is
                // cleared, so a second call also throws, while an initializer that throws stays
                // set.
                val initializer = context.initializer ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                return initializer.invoke().also {
                    context.initializer = null
                }
            }
            else -> {
                // Any id other than 0 through 28 commits the BackStackOwner payload and returns
                // Unit.
                val context = payload as BackStackOwner
                context.commit()
                return Unit
            }
        }
    }
}
