/*
 * Bundles many unrelated roles into one class: the integer kind set by each constructor and the
 * two untyped slots primary and secondary decide which role an instance plays. Each constructor
 * stores the objects one role needs, and the matching methods cast those slots back to the types
 * they expect. Calling a method on an instance built by a different constructor therefore fails
 * with a ClassCastException or NullPointerException. The roles include failing pending results in
 * bulk, allocating objects without constructors, building emoji spans, loading annotations from
 * Kotlin metadata protos, splitting HTTP logs, handling a WebSocket upgrade and scheduling
 * uploads. Only the FutureCallback methods onSuccess and onFailure branch on kind; every other
 * method relies only on what the slots hold.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.common.api.ApiException as StatusException
import batch.EventBatchWriter
import camera.RequestCancelledException
import androidx.camera.core.SurfaceRequest.Result as SurfaceResult
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer
import com.google.android.gms.tasks.Task
import components.RegistrarEntry
import com.google.common.util.concurrent.ListenableFuture as CancellableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.datadog.android.core.configuration.UploadFrequency
import app.connectivity.ConnectionState
import connection.ConnectionStateListener
import crash.CrashReporterContext
import datacontext.ContextProvider
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationAndConstantLoader as AnnotationLoader
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind as CallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer.Class as ClassProtoContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer
import com.datadog.android.api.InternalLogger
import discovery.DiscoveryService
import dualnodes.DualProcessorNodeRef
import androidx.emoji2.text.TypefaceEmojiRasterizer as EmojiMetadata
import emoji.EmojiProcessCallback
import androidx.emoji2.text.TypefaceEmojiSpan as EmojiSpan
import emoji.EmojiSpannable
import emojiwidget.EmojiEditableFactory
import emojiwidget.EmojiTextWatcher
import eventcodec.EventSerializer
import executors.ExecutorExtensions
import androidx.camera.core.impl.utils.futures.FutureCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import httpinternal.Util
import io.ktor.client.plugins.logging.Logger as HttpLogger
import infra.Storage
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import layoutref.AnchorRef
import logging.LogServiceExtensions
import logmodel.LogEvent
import app.connectivity2.DatadogLogger as LogService
import com.datadog.android.event.EventMapper
import messaging.DirectExecutor
import com.google.android.gms.cloudmessaging.Rpc
import messaging.RpcContinuation
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as AnnotationProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value as AnnotationValue
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor as ConstructorProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.EnumEntry as EnumEntryProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as TypeParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ValueParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import network.NetworkInfoProvider
import nodes.ProcessorNodeRef
import androidx.constraintlayout.core.parser.CLArray as ParsedArray
import androidx.constraintlayout.core.parser.CLContainer as ParsedContainer
import androidx.constraintlayout.core.parser.CLNumber as ParsedNumber
import androidx.constraintlayout.core.parser.CLObject as ParsedObject
import androidx.constraintlayout.core.parser.CLString as ParsedString
import preview.SurfaceTextureCallback
import processing.DualOutputConsumer
import androidx.camera.core.processing.util.OutConfig
import processing.OutputConsumer
import androidx.camera.core.SurfaceOutput
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.SerializerExtensionProtocol as SerializerProtocol
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt as ProtoExtensions
import provisioning.ProvisioningLogger
import provisioninglog.ProvisioningLogService
import reflection.ConstructorIdInstanceAllocator
import reflection.InstanceAllocator
import reflection.InstanceFactory
import reflection.ObjectStreamInstanceAllocator
import reflection.UnsafeInstanceAllocator
import reflection.UnsupportedInstanceAllocator
import requestfilters.RequestLogFilter
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import responsefilters.ResponseLogFilter
import scheduling.UploadScheduler
import com.datadog.android.core.persistence.Serializer
import socketclient.SocketEventHandler
import storage.DataWriter2 as DataWriter
import support.StateChecks
import support.TargetNames
import sysinfo.SystemInfoProvider
import com.google.android.gms.tasks.Continuation as TaskContinuation
import tasks.TaskSource
import timing.TimedCallback
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import upload.DataUploader
import uploadrunner.DataUploadRunnable
import util.CameraLogger
import util.SerializationExtensions
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketExtensions

class DispatchHolder : UploadScheduler, FutureCallback<Any?>, EmojiProcessCallback<Any?>, AnnotationLoader<Any, Any>,
    DataWriter<Any>, HttpLogger, Callback, TaskContinuation<Any?, Any?>, Serializer<Any>, InstanceFactory<Any> {

    /**
     * Kind 25 stores two synchronized weak maps, pending results in primary and task sources in
     * secondary, for completeAll. Their keys are weak, so an entry disappears once nothing else
     * refers to it. Kind 14 leaves both slots null. Every other kind gets a ConcurrentHashMap and
     * an AtomicInteger counter starting at 0, which getOrComputeInt uses.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                // WeakHashMap is not thread-safe on its own, so it is wrapped. Iterating the
                // wrapper still needs its lock, which is why completeAll copies each map inside
                // synchronized.
                val pendingResults = Collections.synchronizedMap(WeakHashMap<BasePendingResult<*>, Boolean>())
                val taskSources = Collections.synchronizedMap(WeakHashMap<Any, Boolean>())
                this.primary = pendingResults
                this.secondary = taskSources
            }
            14 -> {
                // no-op
            }
            else -> {
                this.primary = ConcurrentHashMap<Any, Any>()
                this.secondary = AtomicInteger(0)
            }
        }
    }

    /**
     * Prepares getStringResource: primary keeps the Resources and secondary keeps the package name
     * that owns the given resource id, which is later passed as the package for name lookups.
     */
    constructor(context: Context) {
        kind = 27
        Preconditions.checkNotNull(context)
        val resources = context.resources
        this.primary = resources
        this.secondary = resources.getResourcePackageName(2131827722)
    }

    /**
     * Picks an allocator that creates instances without running the class's constructors, for
     * getSummary. Three reflective lookups are tried in turn and the first that succeeds wins. If
     * all three throw, UnsupportedInstanceAllocator is used, and getSummary wraps whatever it
     * throws.
     */
    constructor(clazz: Class<*>) {
        kind = 28
        this.secondary = clazz
        this.primary = try {
            // Reads the static theUnsafe field of sun.misc.Unsafe and its allocateInstance(Class)
            // method. A lookup failure on either falls through to the next strategy.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val field = unsafeClass.getDeclaredField("theUnsafe")
            field.isAccessible = true
            val unsafe = field.get(null)
            
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            UnsafeInstanceAllocator(unsafe, allocateInstance)
        } catch (e: Exception) {
            try {
                // Asks ObjectStreamClass for the constructor id of Object and for its hidden
                // newInstance(Class, int), so that allocation later pairs the target class with
                // Object's constructor.
                val getConstructorIdMethod = ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorIdMethod.isAccessible = true
                val constructorId = getConstructorIdMethod.invoke(null, Any::class.java) as Int
                
                val newInstanceMethod = ObjectStreamClass::class.java.getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstanceMethod.isAccessible = true
                ConstructorIdInstanceAllocator(constructorId, newInstanceMethod)
            } catch (e2: Exception) {
                try {
                    // Third choice: the private newInstance(Class, Class) method of
                    // ObjectInputStream, made accessible before use.
                    val newInstanceMethod = ObjectInputStream::class.java.getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstanceMethod.isAccessible = true
                    ObjectStreamInstanceAllocator(newInstanceMethod)
                } catch (e3: Exception) {
                    UnsupportedInstanceAllocator()
                }
            }
        }
    }

    /**
     * Attaches an emoji text watcher to the EditText. It also installs one EmojiEditableFactory
     * shared by every EditText, created once by double-checked locking on
     * EmojiEditableFactory.lock.
     */
    constructor(editText: EditText) {
        kind = 9
        this.primary = editText
        val stringWatcher = EmojiTextWatcher(editText)
        this.secondary = stringWatcher
        editText.addTextChangedListener(stringWatcher)
        if (EmojiEditableFactory.instance == null) {
            synchronized(EmojiEditableFactory.lock) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from each creating a factory.
                if (EmojiEditableFactory.instance == null) {
                    val editableFactory = EmojiEditableFactory()
                    try {
                        // Loads DynamicLayout's ChangeWatcher class without initializing it. Any
                        // Throwable is swallowed, so the factory is still published with
                        // watcherClass left unset.
                        EmojiEditableFactory.watcherClass =
                            Class.forName("android.text.DynamicLayout\$ChangeWatcher", false, EmojiEditableFactory::class.java.classLoader)
                    } catch (_: Throwable) {
                    }
                    EmojiEditableFactory.instance = editableFactory
                }
            }
        }
        // From now on, Editables that the EditText creates come from the shared factory.
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * The InputMethodManager is looked up on the first getInputMethodManager call, not here.
     * LazyThreadSafetyMode.NONE adds no locking, so two threads reading it first at the same
     * moment could each run the lookup.
     */
    constructor(view: View) {
        kind = 0
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE) {
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Tags longer than 23 characters make checkArgument throw with the formatted message. A null
     * or empty sessionId is stored as null, so prefixWith then returns the tag unchanged.
     */
    constructor(tag: String, sessionId: String?) {
        kind = 26
        Preconditions.checkArgument(tag.length <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23)
        this.primary = tag
        this.secondary = if (sessionId != null && sessionId.length > 0) sessionId else null
    }

    constructor(logService: LogService, provisioningLogService: ProvisioningLogService) {
        kind = 8
        this.primary = logService
        this.secondary = provisioningLogService
    }

    /**
     * Generic form for kinds without a dedicated constructor. For example, kind 2 expects a
     * Completer in primary and a cancellable future in secondary. Kinds 15 and 17 expect an
     * OutConfig in primary and a node reference in secondary.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same slots as the three-argument form, but secondary is passed first.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Only the callback is stored, in primary; secondary stays null.
     */
    constructor(first: Long, second: Long, callback: TimedCallback) {
        kind = 13
        this.primary = callback
    }

    /**
     * The flag starts false. Secondary captures whatever default uncaught exception handler is set
     * at construction time, which is null if none has been set.
     */
    constructor(crashReporterContext: CrashReporterContext) {
        kind = 22
        this.primary = AtomicBoolean(false)
        this.secondary = Thread.getDefaultUncaughtExceptionHandler()
    }

    /**
     * The serializer may be null; write passes it along to
     * SerializationExtensions.serializeToByteArray as it stands.
     */
    constructor(serializer: EventSerializer?, internalLogger: InternalLogger) {
        kind = 10
        this.primary = serializer
        this.secondary = internalLogger
    }

    /**
     * The executor is stored in primary and is also handed to the upload runnable, so the runnable
     * and startScheduling use the same executor.
     */
    constructor(
        networkInfoProvider: NetworkInfoProvider,
        storage: Storage,
        dataUploader: DataUploader?,
        systemInfoProvider: SystemInfoProvider,
        executor: ScheduledThreadPoolExecutor?,
        uploadFrequency: UploadFrequency,
        contextProvider: ContextProvider
    ) {
        kind = 1
        this.primary = executor
        this.secondary = DataUploadRunnable(
            networkInfoProvider,
            storage,
            dataUploader,
            systemInfoProvider,
            executor,
            uploadFrequency,
            contextProvider
        )
    }

    /**
     * Primary holds the factory; secondary holds a per-class cache that getOrCreateCached fills
     * lazily.
     */
    constructor(compute: (Class<*>) -> Any) {
        kind = 19
        this.primary = compute
        this.secondary = ConcurrentHashMap<Class<*>, Any>()
    }

    /**
     * The protocol says which proto extension carries each kind of annotation list. The
     * AnnotationDeserializer turns each annotation proto into an annotation object, and every load
     * method below uses this pair.
     */
    constructor(module: ModuleDescriptor, notFoundClasses: NotFoundClasses, protocol: SerializerProtocol) {
        kind = 7
        this.primary = protocol
        this.secondary = AnnotationDeserializer(module, notFoundClasses)
    }

    /**
     * Only root (secondary) and content (primary) are kept.
     */
    constructor(
        root: ConstraintLayout,
        content: View,
        progressBar: ProgressBar,
        firstText: AppCompatTextView,
        secondText: AppCompatTextView
    ) {
        kind = 21
        this.secondary = root
        this.primary = content
    }

    /**
     * Maps the index to the key setAnchorConstraint writes under: -2 gives "start", -1 "end", 0
     * "left" and 1 "right". Any other index, such as 5, logs an error and falls back to "start".
     */
    constructor(index: Int, parsedObject: ParsedObject) {
        kind = 16
        this.primary = parsedObject
        this.secondary = when (index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
    }

    /**
     * Fixed at construction; onSuccess and onFailure dispatch on it.
     */
    val kind: Int
    /**
     * Role-specific object; its expected type depends on the constructor used. handleEmoji assigns
     * it after construction.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null

    /**
     * Fails the tracked results in bulk. With includeAll true every entry is failed; otherwise
     * only entries whose map value is true are failed. Example: {A=true, B=false} with includeAll
     * false fails only A. Pending results go through forceFailureUnlessReady with the status. Task
     * sources get trySetException with an ApiException built from the same status.
     */
    fun completeAll(includeAll: Boolean, status: Status) {
        val pendingResults = this.primary as MutableMap<*, *>
        // Copies are taken under each map's lock, so iteration cannot race with concurrent puts or
        // removals, and the failure callbacks run outside the lock.
        val primary = synchronized(pendingResults) { HashMap(pendingResults) }
        val taskSources = this.secondary as MutableMap<*, *>
        val secondary = synchronized(taskSources) { HashMap(taskSources) }
        
        primary.forEach { (pendingResult, isAutoReleaseHandled) ->
            if (includeAll || isAutoReleaseHandled as Boolean) {
                (pendingResult as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        
        secondary.forEach { (taskCompletionSource, isAutoReleaseHandled) ->
            if (includeAll || isAutoReleaseHandled as Boolean) {
                (taskCompletionSource as TaskSource).trySetException(StatusException(status))
            }
        }
    }

    /**
     * With sessionId "S1-" and tag "Net" this returns "S1-Net"; with no session it returns "Net".
     */
    fun prefixWith(tag: String): String {
        val sessionId = this.secondary as String? ?: return tag
        return "$sessionId$tag"
    }

    /**
     * Creates an instance of the stored class through the chosen allocator. Any Exception is
     * rethrown as a RuntimeException naming the class.
     */
    override fun getSummary(): Any? {
        val clazz = this.secondary as Class<*>
        try {
            return (this.primary as InstanceAllocator).newInstance(clazz)
        } catch (e: Exception) {
            throw RuntimeException("Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
        }
    }

    /**
     * Collects registrar class names from the meta-data of the service component named by the
     * DiscoveryService. A missing PackageManager, missing service info or missing package all lead
     * to the empty list.
     */
    fun discoverRegistrars(): ArrayList<RegistrarEntry> {
        val result = ArrayList<RegistrarEntry>()
        val service = this.secondary as DiscoveryService
        val context = this.primary as Context
        val serviceClass = service.serviceClass as Class<*>

        val bundle: android.os.Bundle? = try {
            val packageManager = context.packageManager
            if (packageManager == null) {
                android.util.Log.w("ComponentDiscovery", "Context has no PackageManager.")
                null
            } else {
                val componentName = ComponentName(context, serviceClass)
                val serviceInfo = packageManager.getServiceInfo(componentName, 128)
                if (serviceInfo == null) {
                    android.util.Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                    null
                } else {
                    // metaData is null when the component declares none, which also yields the
                    // empty list below.
                    serviceInfo.metaData
                }
            }
        } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
            android.util.Log.w("ComponentDiscovery", "Application info not found.")
            null
        }

        val list: List<String> = if (bundle == null) {
            android.util.Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            emptyList()
        } else {
            val filtered = mutableListOf<String>()
            for (key in bundle.keySet()) {
                // A key counts only when its value is exactly the registrar marker string and it
                // starts with the 31-character prefix. The substring drops that prefix, so
                // "com.google.firebase.components:x.Y" yields "x.Y". The result follows the order
                // of the Bundle's key set.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key) && key.startsWith("com.google.firebase.components:")) {
                    filtered.add(key.substring(31))
                }
            }
            filtered
        }

        for (className in list) {
            result.add(RegistrarEntry(0, className))
        }
        return result
    }

    /**
     * Check-then-act without a lock: two threads missing at once may both run the factory.
     * putIfAbsent keeps only the first stored value, and the losing thread returns that value, so
     * all callers see one instance per class.
     */
    fun getOrCreateCached(key: Class<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val cache = this.secondary as ConcurrentHashMap<Class<*>, Any>
        var value: Any? = cache.get(key)
        if (value == null) {
            @Suppress("UNCHECKED_CAST")
            val factory = this.primary as (Class<*>) -> Any
            val created = factory.invoke(key)
            value = created
            val existing = cache.putIfAbsent(key, created)
            if (existing != null) {
                value = existing
            }
        }
        return value
    }

    /**
     * Assigns each new key the next counter value, so keys seen first as "a", "b", "a" get 0, 1,
     * 0. The lock-free read serves known keys. On a miss, the map is re-read under its lock, so
     * the counter advances only once per new key.
     */
    fun getOrComputeInt(key: String): Int {
        @Suppress("UNCHECKED_CAST")
        val map = this.primary as ConcurrentHashMap<String, Int>
        // Hands out the next sequence number for a key seen for the first time
        val producer: (String) -> Int = { (this.secondary as AtomicInteger).getAndIncrement() }
        val cachedValue = map[key]
        if (cachedValue == null) {
            synchronized(map) {
                var value = map[key]
                if (value == null) {
                    val computed = producer.invoke(key)
                    map.putIfAbsent(key, computed)
                    value = computed
                }
                return value
            }
        }
        return cachedValue
    }

    /**
     * The first call performs the system-service lookup deferred by the view constructor.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (this.secondary as Lazy<*>).value as InputMethodManager
    }

    fun getStringResource(name: String): String? {
        val resources = this.primary as Resources
        val pkg = this.secondary as String
        // getIdentifier returns 0 when the package has no string resource of that name, and that
        // case maps to null instead of an exception from getString.
        val id = resources.getIdentifier(name, "string", pkg)
        if (id == 0) {
            return null
        }
        return resources.getString(id)
    }

    /**
     * Writes a four-element array [anchor id, side name, constantOffset, alpha] into the parsed
     * object under the key held in secondary. The side name comes from the anchor's own index,
     * using the same mapping and fallback as the ParsedObject constructor.
     */
    fun setAnchorConstraint(anchor: AnchorRef, constantOffset: Float = 0f, alpha: Float = 0f) {
        val verticalSide = when (anchor.index) {
            -2 -> "start"
            -1 -> "end"
            0 -> "left"
            1 -> "right"
            else -> {
                Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
                "start"
            }
        }
        
        // Starts from an empty character buffer; the elements are added one by one below.
        val constraints: ParsedContainer = ParsedArray(charArrayOf())
        constraints.add(ParsedString.from(anchor.id.toString()))
        constraints.add(ParsedString.from(verticalSide))
        constraints.add(ParsedNumber(constantOffset))
        constraints.add(ParsedNumber(alpha))
        
        (this.primary as ParsedObject).put(this.secondary as String, constraints)
    }

    /**
     * No default values are loaded; every property yields null.
     */
    override fun loadAnnotationDefaultValue(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        return null
    }

    /**
     * Function protos pass for any callable kind. Property protos pass only with PROPERTY,
     * PROPERTY_GETTER or PROPERTY_SETTER. Any other proto or pairing throws. After the checks the
     * mapped list is empty, so the result is always an empty list.
     */
    override fun loadExtensionReceiverParameterAnnotations(container: ProtoContainer, proto: MessageLite, kind: CallableKind): List<Any> {
        if (proto !is FunctionProto) {
            if (proto !is PropertyProto) {
                throw IllegalStateException("Unknown message: $proto")
            }
            when (kind) {
                CallableKind.PROPERTY, CallableKind.PROPERTY_GETTER, CallableKind.PROPERTY_SETTER -> {
                }
                else -> throw IllegalStateException("Unsupported callable kind with property proto for receiver annotations: $kind")
            }
        }
        val annotations = emptyList<AnnotationProto>()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.map { deserializer.deserializeAnnotation(it, container.nameResolver as NameResolver) }
    }

    /**
     * A missing enumEntryAnnotation extension is treated as no annotations, giving an empty list.
     */
    override fun loadEnumEntryAnnotations(container: ProtoContainer, proto: EnumEntryProto): List<Any> {
        val protocol = this.primary as SerializerProtocol
        @Suppress("UNCHECKED_CAST")
        val annotations = proto.getExtension(protocol.enumEntryAnnotation) as List<AnnotationProto>? ?: emptyList()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.map { deserializer.deserializeAnnotation(it, container.nameResolver as NameResolver) }
    }

    /**
     * Chooses the extension by proto type and, for properties, by callable kind. For example, a
     * property proto with PROPERTY_GETTER reads propertyGetterAnnotation. Unsupported kinds or
     * proto types throw IllegalStateException.
     */
    override fun loadCallableAnnotations(container: ProtoContainer, proto: MessageLite, kind: CallableKind): List<Any> {
        val protocol = this.primary as SerializerProtocol
        val list = when (proto) {
            is ConstructorProto -> proto.getExtension(protocol.constructorAnnotation)
            is FunctionProto -> proto.getExtension(protocol.functionAnnotation)
            is PropertyProto -> when (kind) {
                CallableKind.PROPERTY -> proto.getExtension(protocol.propertyAnnotation)
                CallableKind.PROPERTY_GETTER -> proto.getExtension(protocol.propertyGetterAnnotation)
                CallableKind.PROPERTY_SETTER -> proto.getExtension(protocol.propertySetterAnnotation)
                else -> throw IllegalStateException("Unsupported callable kind with property proto")
            }
            else -> throw IllegalStateException("Unknown message: $proto")
        }
        @Suppress("UNCHECKED_CAST")
        val annotations = list as List<AnnotationProto>? ?: emptyList()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.map { deserializer.deserializeAnnotation(it, container.nameResolver as NameResolver) }
    }

    /**
     * Serializes the log event with the stored serializer and logger. When serialization returns
     * null, the method returns false without touching the writer. Otherwise the bytes are written
     * under this object's lock, so concurrent writes through this instance do not interleave, and
     * the writer's result is returned.
     */
    override fun write(writer: EventBatchWriter, element: Any): Boolean {
        val event = element as LogEvent
        val bytes = SerializationExtensions.serializeToByteArray(this.primary as EventSerializer?, event, this.secondary as InternalLogger)
        return if (bytes == null) {
            false
        } else {
            synchronized(this) {
                writer.write(bytes)
            }
        }
    }

    /**
     * Annotations are read from the parameter proto itself; the enclosing callable and the index
     * play no part.
     */
    override fun loadValueParameterAnnotations(
        container: ProtoContainer,
        callableProto: MessageLite,
        kind: CallableKind,
        parameterIndex: Int,
        proto: ValueParameterProto
    ): List<Any> {
        val protocol = this.primary as SerializerProtocol
        @Suppress("UNCHECKED_CAST")
        val annotations = proto.getExtension(protocol.parameterAnnotation) as List<AnnotationProto>? ?: emptyList()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.map { deserializer.deserializeAnnotation(it, container.nameResolver as NameResolver) }
    }

    /**
     * Null until handleEmoji adds its first span; after that, the spannable that holds all spans.
     */
    override fun getResult(): Any? {
        return this.primary as EmojiSpannable?
    }

    override fun loadAnnotation(proto: AnnotationProto, nameResolver: NameResolver): Any {
        return (this.secondary as AnnotationDeserializer).deserializeAnnotation(proto, nameResolver)
    }

    /**
     * The mapped list is empty, so this always returns an empty list.
     */
    override fun loadPropertyBackingFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any> {
        val annotations = emptyList<AnnotationProto>()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.map { deserializer.deserializeAnnotation(it, container.nameResolver as NameResolver) }
    }

    /**
     * Like the backing-field variant, this always returns an empty list.
     */
    override fun loadPropertyDelegateFieldAnnotations(container: ProtoContainer, proto: PropertyProto): List<Any> {
        val annotations = emptyList<AnnotationProto>()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.map { deserializer.deserializeAnnotation(it, container.nameResolver as NameResolver) }
    }

    /**
     * Splits an HTTP log message at the "BODY START" / "BODY END" markers. Everything before the
     * first marker is logged as headers, and a non-blank body is logged separately between markers
     * at level 6. The full message is then written to the provisioning log if it matches a request
     * or response filter, or if logAll is set.
     */
    override fun log(message: String) {
        val bodyStart = message.indexOf("BODY START")
        // The marker is 10 characters. For "HEAD\nBODY START{x}BODY END", bodyStart is 5, so
        // everything from 15 on is cut, leaving "HEAD\nBODY START", and removeSuffix trims it to
        // "HEAD\n". Without the marker the whole message is used.
        val headers = (if (bodyStart == -1) message else message.replaceRange(10 + bodyStart, message.length, "").toString())
            .removeSuffix("BODY START")
        val logService = this.primary as LogService
        LogServiceExtensions.log(logService, headers)
        // Takes the text between the markers, "{x}" in the example. When "BODY START" is absent,
        // substringAfter falls back to the whole message.
        var body: String? = message.substringAfter("BODY START", message).substringBefore("BODY END")
        if (body!!.trim().toString().length <= 0) {
            body = null
        }
        if (body != null) {
            LogServiceExtensions.logWithLevel(logService, "BODY START\n$body\nBODY END", null, 6)
        }
        val provisioningLogger = this.secondary as ProvisioningLogger
        // Request and response matches are written even when logAll is off, and the early return
        // stops the same message being written twice.
        if (RequestLogFilter.entries.any { it.matcher.matches(message) }) {
            provisioningLogger.write(message)
            return
        }
        if (ResponseLogFilter.entries.any { it.matcher.matches(message) }) {
            provisioningLogger.write(message)
            return
        }
        if (!provisioningLogger.logAll) {
            return
        }
        provisioningLogger.write(message)
    }

    /**
     * Kind 2 with a RequestCancelledException cancels the stored future without interrupting it.
     * Any other failure completes the Completer with null, so the failure is not passed on. Kinds
     * 15 and 17 only log, at debug for a CancellationException when targets equals 2, otherwise as
     * a warning with the readable target name. Every other kind rethrows t wrapped in
     * IllegalStateException.
     */
    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> {
                if (t is RequestCancelledException) {
                    StateChecks.checkState(null, (this.secondary as CancellableFuture<*>).cancel(false))
                } else {
                    @Suppress("UNCHECKED_CAST")
                    StateChecks.checkState(null, (this.primary as Completer<Any?>).set(null))
                }
            }
            15 -> {
                val targets = (this.primary as OutConfig).targets
                if (targets == 2 && t is CancellationException) {
                    CameraLogger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLogger.warn(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.humanReadableName(targets),
                        t
                    )
                }
            }
            17 -> {
                val targets = (this.primary as OutConfig).targets
                if (targets == 2 && t is CancellationException) {
                    CameraLogger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    CameraLogger.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.humanReadableName(targets),
                        t
                    )
                }
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", t)
        }
    }

    /**
     * isSuccessful is checked before reading the result, since reading a failed task's result
     * throws. When the reply bundle contains "google.messenger", a second RPC is started with the
     * stored request bundle and its continued task is returned. Otherwise the original task object
     * itself is the result.
     */
    override fun then(task: Task<Any?>): Any? {
        val rpc = this.primary as Rpc
        var result: Any? = task
        if (task.isSuccessful) {
            val bundle = task.result as Bundle?
            if (bundle != null && bundle.containsKey("google.messenger")) {
                result = rpc.startRpc(this.secondary as Bundle).continueWith(DirectExecutor.INSTANCE, RpcContinuation.INSTANCE)
            }
        }
        return result
    }

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // When flag bit 4 is set, the emoji gets no span, but true is still returned so processing
        // goes on with the rest of the text.
        if ((metadata.flags and 4) > 0) {
            return true
        }
        if (this.primary == null) {
            // Created only for the first emoji found. An existing Spannable is wrapped as is; any
            // other CharSequence is first copied into a SpannableString.
            this.primary = EmojiSpannable(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        val span = EmojiSpan(metadata)
        (this.primary as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Reads the runnable's current delay each time, so a delay the runnable has changed applies to
     * the next run it schedules.
     */
    override fun startScheduling() {
        val runnable = this.secondary as DataUploadRunnable
        val delay = runnable.currentDelayMs
        val unit = TimeUnit.MILLISECONDS
        ExecutorExtensions.scheduleSafe(this.primary as ScheduledThreadPoolExecutor, "Data upload", delay, unit, runnable)
    }

    /**
     * A property without a compileTimeValue extension has no constant, so null is returned.
     * Otherwise the value is resolved against the expected type with the container's names.
     */
    override fun loadPropertyConstant(container: ProtoContainer, proto: PropertyProto, expectedType: KotlinType): Any? {
        val protocol = this.primary as SerializerProtocol
        val value = ProtoExtensions.getExtensionOrNull(proto, protocol.compileTimeValue) as AnnotationValue?
        return if (value == null) {
            null
        } else {
            (this.secondary as AnnotationDeserializer).resolveValue(expectedType, value, container.nameResolver as NameResolver)
        }
    }

    /**
     * When the mapper returns null the event is dropped and null is returned; otherwise the mapped
     * model is serialized.
     */
    override fun serialize(model: Any): String? {
        val mapped = (this.primary as EventMapper<Any>).map(model) ?: return null
        @Suppress("UNCHECKED_CAST")
        return (this.secondary as Serializer<Any>).serialize(mapped)
    }

    /**
     * A failed connect call fails the WebSocket with the IOException.
     */
    override fun onFailure(call: Call, e: IOException) {
        (this.primary as RealWebSocket).failWebSocket(e)
    }

    /**
     * Completes a WebSocket upgrade. If the upgrade check or stream creation throws IOException,
     * the socket is failed, the response is closed and the exchange body is marked complete.
     * Otherwise Sec-WebSocket-Extensions is parsed into WebSocketExtensions, the socket is closed
     * with 1010 on unsupported values, and the reader and writer are started.
     */
    override fun onResponse(call: Call, response: Response) {
        val exchange = response.exchange
        val streams = try {
            (this.primary as RealWebSocket).checkUpgradeSuccess(response, exchange)
            exchange!!.newWebSocketStreams()
        } catch (e: IOException) {
            (this.primary as RealWebSocket).failWebSocket(e)
            Util.closeQuietly(response)
            exchange?.bodyComplete(true, true, null)
            return
        }
        val headers = response.headers
        var perMessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unknownValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        // Header names are compared ignoring case, and every Sec-WebSocket-Extensions header is
        // parsed into the same flags.
        for (i in 0 until headers.size) {
            if (!headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                continue
            }
            val header = headers.value(i)
            var pos = 0
            while (pos < header.length) {
                // extensionEnd bounds the current comma-separated extension, and tokenEnd ends its
                // name at the first semicolon inside it. pos then moves past that semicolon to the
                // first parameter.
                val extensionEnd = Util.delimiterOffset(header, ',', pos)
                val tokenEnd = Util.delimiterOffset(header, ';', pos, extensionEnd)
                val token = Util.trimSubstring(pos, header, tokenEnd)
                pos = tokenEnd + 1
                if (token.equals("permessage-deflate", ignoreCase = true)) {
                    // A second permessage-deflate in the response marks the values unknown.
                    if (perMessageDeflate) {
                        unknownValues = true
                    }
                    while (pos < extensionEnd) {
                        val parameterEnd = Util.delimiterOffset(header, ';', pos, extensionEnd)
                        val equalsIndex = Util.delimiterOffset(header, '=', pos, parameterEnd)
                        val name = Util.trimSubstring(pos, header, equalsIndex)
                        // A parameter without "=" has a null value. Quoted values lose their
                        // surrounding quotes, so client_max_window_bits="15" yields "15".
                        val value = if (equalsIndex < parameterEnd) {
                            Util.trimSubstring(equalsIndex + 1, header, parameterEnd).removeSurrounding("\"")
                        } else {
                            null
                        }
                        pos = parameterEnd + 1
                        if (name.equals("client_max_window_bits", ignoreCase = true)) {
                            if (clientMaxWindowBits != null) {
                                unknownValues = true
                            }
                            // A missing or non-numeric value leaves null and falls through to mark
                            // the values unknown. For example, "client_max_window_bits=abc" is
                            // treated as unknown.
                            clientMaxWindowBits = value?.toIntOrNull()
                            if (clientMaxWindowBits != null) {
                                continue
                            }
                        } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                            if (clientNoContextTakeover) {
                                unknownValues = true
                            }
                            // The no_context_takeover flags must not carry a value; one like "=1"
                            // marks the values unknown while the flag is still set.
                            if (value != null) {
                                unknownValues = true
                            }
                            clientNoContextTakeover = true
                            continue
                        } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                            if (serverMaxWindowBits != null) {
                                unknownValues = true
                            }
                            serverMaxWindowBits = value?.toIntOrNull()
                            if (serverMaxWindowBits != null) {
                                continue
                            }
                        } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                            if (serverNoContextTakeover) {
                                unknownValues = true
                            }
                            if (value != null) {
                                unknownValues = true
                            }
                            serverNoContextTakeover = true
                            continue
                        }
                        // Unknown parameter or a value that is not a number
                        unknownValues = true
                    }
                    // Set only after the parameters are parsed, so a repeated permessage-deflate
                    // is caught by the check above.
                    perMessageDeflate = true
                    continue
                }
                // Unknown extension
                unknownValues = true
            }
        }
        val extensions = WebSocketExtensions(
            perMessageDeflate,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unknownValues
        )
        (this.primary as RealWebSocket).extensions = extensions
        // Closes with code 1010 when any unknown value was seen, when client_max_window_bits was
        // sent at all, or when server_max_window_bits lies outside 8..15. Example:
        // server_max_window_bits=16 triggers the close; 12 alone does not.
        if (unknownValues || (clientMaxWindowBits != null || serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)) {
            val webSocket = this.primary as RealWebSocket
            synchronized(webSocket) {
                // Queued messages are cleared under the socket's lock before close, so nothing
                // that was already queued is sent.
                webSocket.messageAndCloseQueue.clear()
                webSocket.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }
        try {
            // The stream name joins the user agent with the redacted request URL.
            val name = Util.userAgent + " WebSocket " + (this.secondary as Request).url.redact()
            (this.primary as RealWebSocket).initReaderAndWriter(name, streams)
            // The listener's handler is told CONNECTED only after the reader and writer exist.
            // loopReader then reads frames on this callback's thread, and any exception along the
            // way fails the socket.
            val handler = (this.primary as RealWebSocket).listener.handler as SocketEventHandler
            val state = ConnectionState.CONNECTED
            (handler.stateListener as ConnectionStateListener).onStateChanged(state)
            (this.primary as RealWebSocket).loopReader()
        } catch (e: Exception) {
            (this.primary as RealWebSocket).failWebSocket(e)
        }
    }

    /**
     * Kind 2 completes the Completer with null. Kinds 15 and 17 pass the SurfaceOutput to their
     * node's consumer. Any other kind treats the result as a SurfaceRequest result: a code of 3
     * fails the state check with the "provided twice" message. The SurfaceTexture is then released
     * and the implementation's pending surfaceTextureToRelease is cleared.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                StateChecks.checkState(null, (this.primary as Completer<Any?>).set(null))
            }
            15 -> {
                val output = result as SurfaceOutput
                ((this.secondary as ProcessorNodeRef).consumer as OutputConsumer).accept(output)
            }
            17 -> {
                val output = result as SurfaceOutput
                ((this.secondary as DualProcessorNodeRef).consumer as DualOutputConsumer).accept(output)
            }
            else -> {
                StateChecks.checkState(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceResult).code != 3
                )
                CameraLogger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (this.primary as SurfaceTexture).release()
                val implementation = (this.secondary as SurfaceTextureCallback).implementation
                if (implementation.surfaceTextureToRelease != null) {
                    implementation.surfaceTextureToRelease = null
                }
            }
        }
    }

    /**
     * The name resolver comes as an argument here, not from a container; a missing extension gives
     * an empty list sized to zero.
     */
    override fun loadTypeAnnotations(proto: TypeProto, nameResolver: NameResolver): ArrayList<Any> {
        val protocol = this.primary as SerializerProtocol
        @Suppress("UNCHECKED_CAST")
        val annotations = proto.getExtension(protocol.typeAnnotation) as List<AnnotationProto>? ?: emptyList()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.mapTo(ArrayList<Any>(annotations.size)) { deserializer.deserializeAnnotation(it, nameResolver) }
    }

    /**
     * Annotations come from the class proto held by the container and are resolved with the
     * container's names.
     */
    override fun loadClassAnnotations(container: ClassProtoContainer): ArrayList<Any> {
        val protocol = this.primary as SerializerProtocol
        @Suppress("UNCHECKED_CAST")
        val annotations = container.classProto.getExtension(protocol.classAnnotation) as List<AnnotationProto>? ?: emptyList()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.mapTo(ArrayList<Any>(annotations.size)) {
            deserializer.deserializeAnnotation(it, container.nameResolver as NameResolver)
        }
    }

    /**
     * Same pattern as loadTypeAnnotations, reading the typeParameterAnnotation extension.
     */
    override fun loadTypeParameterAnnotations(proto: TypeParameterProto, nameResolver: NameResolver): ArrayList<Any> {
        val protocol = this.primary as SerializerProtocol
        @Suppress("UNCHECKED_CAST")
        val annotations = proto.getExtension(protocol.typeParameterAnnotation) as List<AnnotationProto>? ?: emptyList()
        val deserializer = this.secondary as AnnotationDeserializer
        return annotations.mapTo(ArrayList<Any>(annotations.size)) { deserializer.deserializeAnnotation(it, nameResolver) }
    }

    companion object {
        /**
         * An empty list maps to emptyTypeAttributes(); only a non-empty list is handed to
         * typeAttributesOf.
         */
        @JvmStatic
        fun wrapListOrEmpty(items: List<*>): TypeAttributes {
            return if (items.isEmpty()) emptyTypeAttributes() else typeAttributesOf(items)
        }
    }
}
