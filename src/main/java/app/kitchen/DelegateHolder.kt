/*
 * Wraps one untyped delegate and implements many unrelated callback and adapter interfaces on top
 * of it. Each method casts that delegate to the single type it needs, such as a pager controller,
 * byte sink, class loader, observer set, field encrypter or engine builder. The constructor that
 * was called fixes what the delegate is, so a given instance supports only the methods that match
 * it, and any other call fails on its cast. Pager methods read and write layout and scroll state,
 * the tag and varint writers send bytes to a sink, and the metadata visitor methods store values
 * in a header reader and hand out array collectors bound to this holder.
 */
package app.kitchen

import adapters.IndexedObserver
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.lifecycle.LifecycleOwner
import async.CompleterResolver
import async.ResultCompleter
import binding.Service
import callbacks.ChangeListener
import card.PlainCard
import com.google.common.util.concurrent.FutureCallback as ResultCallback
import chain.ResultChain
import checks.Guards
import collections.ListHelpers
import construction.InstanceFactory
import crypto.EngineBuilder
import crypto.EnginePolicy
import app.care.dryer.ContainerHolder
import encrypted.EncryptedCard
import encrypted.EncryptionException
import encryption.FieldEncrypter
import failure.FailureHandler
import futures.AsyncTransform
import futures.PendingResult
import handlers.EventReceiver
import handles.CloseableHandle
import header.ArrayCollector
import header.HeaderReader
import inject.ValueProvider
import injection.Container
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import com.google.gson.JsonIOException as JsonTypeException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Security
import java.util.EnumSet
import java.util.concurrent.TimeUnit
import javax.crypto.NoSuchPaddingException
import androidx.compose.ui.layout.Remeasurement
import lazylayout.AnimateScrollScope
import lazylayout.ItemRangeTracker
import literals.ClassLiteral
import lookup.KotlinClassResult
import measurement.EventHandler
import measurement.EventRecorder
import measurement.TimeWindow
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import modules.ServiceModule
import monitoring.Monitor
import names.ClassIdentifier
import names.SimpleName
import observers.SourceObservers
import pager.PageLayout
import pager.PagerController
import pager.VisiblePage
import pager.getFloatValue
import pager.setFloatValue
import pager.setIntValue
import quirks.QuirkRegistry
import services.SharedService
import sink.ByteChunk
import sink.ByteSink
import sources.ObservableSource
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import timing.Defaults
import util.ClassLoading
import util.FutureHelpers
import util.NullChecks
import util.ReflectClasses
import validation.StateChecks
import views.ViewWrapper
import wire.FieldKind

class DelegateHolder : LogSink, ResultCallback<Void?>, EventHandler, ValueProvider, CompleterResolver, EnginePolicy,
    InstanceFactory, FailureHandler, AsyncTransform, AnimateScrollScope, ArgumentVisitor {

    /**
     * A constructor sets this, and every delegating method reads it. The no-argument constructor
     * leaves it null, so those methods then fail on their cast and only the empty visitor methods
     * still work.
     */
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    constructor(monitor: Monitor?) {
        Guards.notNull(monitor)
        this.delegate = monitor
    }

    constructor(view: View) {
        // The wrapper is built from the view, and its view property is then set to the same view.
        // The wrapper, not the view, becomes the delegate.
        val vh = ViewWrapper(view)
        vh.view = view
        delegate = vh
    }

    constructor(number: Int) {

        // Each recognised number picks a different delegate: 16 gives an observer set, 21 the
        // SharedService from the container's scope, 27 the registered cropping quirk, and 28 a
        // time window in minutes. Any other number falls back to an empty HashSet.
        this.delegate = when (number) {
            16 -> SourceObservers()
            21 -> (ContainerHolder.instance().container as Container).scope.get(
                SharedService::class, null, null
            ) as SharedService
            27 -> QuirkRegistry.quirks.get(
                ExtraCroppingQuirk::class.java
            )
            28 -> TimeWindow(Defaults.INTERVAL, TimeUnit.MINUTES)
            else -> HashSet<Any?>()
        }
    }

    constructor()

    /**
     * Inner class names are ignored.
     */
    override fun visitInnerClassName(name: SimpleName, literal: ClassLiteral) {
    }

    /**
     * Needs the delegate to be a parameterized Type whose first argument is a Class. For
     * EnumSet<Color> it returns an empty EnumSet of Color. A raw type, or a wildcard or
     * type-variable argument, throws.
     */
    override fun createEmptyEnumSet(): Any {
        val type = delegate as Type
        if (type !is ParameterizedType)
            throw JsonTypeException("Invalid EnumSet type: $type")
        val innerType = type.actualTypeArguments[0]
        if (innerType !is Class<*>)
            throw JsonTypeException("Invalid EnumSet type: $type")
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(innerType as Class<Nothing>)
    }

    // Forwards the entry to both wrapped sinks.
    override fun log(
        priority: Int,
        tag: String?,
        t: Throwable?,
        logs: LinkedHashMap<String, Any?>?,
        tags: HashSet<String?>?,
        time: Long?
    ) {

        // Expects an array of at least two sinks. Only the first two receive the entry, in array
        // order.
        val implementations = delegate as Array<LogSink>
        for (index in 0 until 2)
            implementations[index].log(priority, tag, t, logs, tags, time)
    }

    override fun getCount(): Int {
        return (delegate as PagerController).pageCount()
    }

    /**
     * Clears the observer set first, so calling this again replaces earlier registrations instead
     * of adding to them. Each non-null source gets its own IndexedObserver (index 4, 5 or 6) with
     * the same presenter, owner and change listener. Null sources are skipped.
     */
    fun observeSources(
        parentHintIndex: ObservableSource?,
        routeHintIndex: ObservableSource?,
        invoiceHintIndex: ObservableSource?,
        lifecycleOwner: LifecycleOwner,
        onChanged: ChangeListener?,
        presenter: EventReceiver?
    ) {
        val stateObserver = delegate as SourceObservers; stateObserver.clear()
        val owner = lifecycleOwner
        if (parentHintIndex != null) {
            val parentObserver = IndexedObserver(4, presenter)
            val sourceParent = parentHintIndex
            stateObserver.observe(
                sourceParent, owner, onChanged, parentObserver
            )
        }
        if (routeHintIndex != null) {
            val routeObserver =
                IndexedObserver(5, presenter)
            val sourceRoute = routeHintIndex
            stateObserver.observe(
                sourceRoute, owner, onChanged, routeObserver
            )
        }
        if (invoiceHintIndex != null) {
            val invoiceObserver =
                IndexedObserver(6, presenter)
            val sourceInvoice = invoiceHintIndex
            stateObserver.observe(
                sourceInvoice,
                owner,
                onChanged,
                invoiceObserver
            )
        }
    }

    /**
     * The completer can be attached only once. The check fails when the chain already holds one,
     * so a second call never replaces it. The returned label embeds the chain's string form.
     */
    override fun setResult(completer: ResultCompleter?): Any {
        val p = delegate as ResultChain
        StateChecks.check("The result can only set once!", p.completer == null)
        p.completer = completer
        return "FutureChain[$p]"
    }

    /**
     * Takes the index of the last entry in the layout's visible-page list.
     */
    override fun getLeadingIndex(): Int {
        return (ListHelpers.lastElement(
            (delegate as PagerController).layoutInfo().visiblePages as List<*>
        ) as VisiblePage).index
    }

    /**
     * Encrypts each present field under its own name with the same public key. Number and cvc are
     * optional independently of each other. Expiry month and year must both be present or both
     * absent, and one without the other throws EncryptionException. An IllegalStateException from
     * the encrypter is rethrown as EncryptionException, keeping its message or a fixed placeholder
     * when it has none.
     */
    fun encryptCard(card: PlainCard, publicKey: String): EncryptedCard {
        try {
            val number = card.number
            val encrypter = delegate as FieldEncrypter
            val encryptedNumber = if (number != null) encrypter.encryptField("number", number, publicKey) else null
            val expiryMonth = card.expiryMonth
            val expiryYear = card.expiryYear
            val encryptedExpiryMonth: String?
            val encryptedExpiryYear: String?
            if (expiryMonth != null && expiryYear != null) {
                encryptedExpiryMonth = encrypter.encryptField("expiryMonth", expiryMonth, publicKey)
                encryptedExpiryYear = encrypter.encryptField("expiryYear", expiryYear, publicKey)
            } else {
                if (expiryMonth != null || expiryYear != null) {
                    throw EncryptionException("Both expiryMonth and expiryYear need to be set for encryption.", null)
                }
                encryptedExpiryMonth = null
                encryptedExpiryYear = null
            }
            val cvc = card.cvc
            val encryptedCvc = if (cvc != null) encrypter.encryptField("cvc", cvc, publicKey) else null
            return EncryptedCard(encryptedNumber, encryptedExpiryMonth, encryptedExpiryYear, encryptedCvc)
        } catch (e: IllegalStateException) {
            throw EncryptionException(e.message ?: "No message.", e)
        }
    }

    fun loadClassMetadata(classId: ClassIdentifier, jvmMetadataVersion: MetadataVersion): KotlinClassResult? {
        // Builds a binary class name by joining nested names with '$' and adding the package
        // prefix unless the package is the root. For package a.b and relative name Outer.Inner,
        // the key is a.b.Outer$Inner.
        val scope = classId.relativeName().asString().replace('.', '$')
        val key = if (!classId.packageName().isRoot()) "${classId.packageName()}.$scope" else scope
        // The result is null when the delegate class loader cannot load the class, or when no
        // reflective wrapper can be created for it.
        val loadedClass = ClassLoading.tryLoadClass(delegate as ClassLoader, key)
        if (loadedClass != null) {
            val reflectClass = ReflectClasses.create(loadedClass)
            if (reflectClass != null) {
                return KotlinClassResult(reflectClass)
            }
        }
        return null
    }

    override fun get(): Any? {
        val service = (delegate as ServiceModule).service as Service?
        NullChecks.checkProvided(service)
        return service
    }

    fun clearObservers() {
        (delegate as SourceObservers).clear()
    }

    /**
     * Moves the pager to a page and an in-page offset. Progress becomes both the current page and
     * the nearest-range anchor. The offset is stored as a fraction of one page plus spacing, so 50
     * with a page-plus-spacing size of 200 gives 0.25.
     */
    override fun updateProgress(progress: Int, _buffer_: Int) {
        val pager = delegate as PagerController
        val fraction = _buffer_.toFloat() / pager.pageSizeWithSpacing()
        val position = pager.scrollPosition
        (position.currentPageState as IntState).setIntValue(progress)
        (position.nearestRange as ItemRangeTracker).update(progress)
        (position.offsetFractionState as FloatState).setFloatValue(fraction)
        position.lastKnownKey = null
        // A remeasure is forced only when a Remeasurement is currently held; a null state skips
        // it.
        val remeasurement = pager.remeasurementState.value as Remeasurement?
        remeasurement?.forceRemeasure()
    }

    fun writeMessage(value: ByteChunk) {
        (delegate as ByteSink).write(value)
    }

    /**
     * Any failure closes the handle held as delegate without looking at the exception. onSuccess
     * does nothing.
     */
    override fun onFailure(exception: Throwable?) {
        (delegate as CloseableHandle).close()
    }

    override fun getOffset(): Int {
        return (delegate as PagerController).firstVisiblePageOffset
    }

    /**
     * Wraps the list in an already-completed pending result. A null or non-list input fails on the
     * cast.
     */
    override fun convertList(input: Any?): PendingResult {
        return FutureHelpers.immediate(input as List<*>)
    }

    override fun visitEnd() {
    }

    /**
     * Packs the field number above a three-bit wire type and writes the result as a varint. Field
     * 1 with wire type 2 gives (1 shl 3) or 2 = 10, written as the single byte 0x0A.
     */
    fun writeTag(fieldNumber: Int, fieldEncoding: FieldKind) {
        writeVarint32(fieldNumber shl 3 or fieldEncoding.wireType())
    }

    /**
     * Returns null for every class, offering no nested visitor.
     */
    override fun findClass(classId: ClassIdentifier, ds: SimpleName): ArgumentVisitor? {
        return null
    }

    override fun onSuccess(result: Void?) {
    }

    /**
     * Only two names are used. For version, the value is stored only when it is an IntArray. For
     * multifileClassName, the value is stored as a String, or as null when it is not one. All
     * other names are dropped.
     */
    override fun visitMetadataValue(name: SimpleName, value: Any?) {
        val ds_name = name.identifier()
        val reader = delegate as HeaderReader
        if ("version" == ds_name) {
            if (value is IntArray) reader.metadataVersion = value
        } else if ("multifileClassName" == ds_name) {
            reader.multifileClassName = value as? String
        }
    }

    override fun logEvent(name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(name)
        val recorder = delegate as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Returns the laid-out offset when the target page is among the visible pages. Otherwise it
     * estimates the offset from the page distance to the current page, minus the part of the
     * current page already scrolled. A target before the current page gives a negative distance.
     */
    override fun computeOffset(value: Int): Float {
        val p = delegate as PagerController
        val pages = p.layoutInfo().visiblePages as List<*>
        var item: VisiblePage? = null
        for (index in 0 until pages.size) {
            val page = pages[index] as VisiblePage
            if (page.index == value) {
                item = page
                break
            }
        }
        if (item == null) {
            // Estimated from whole pages when the target page is not laid out.
            val distance = (value - p.currentPage()).toFloat()
            val pageSize = p.pageSize()
            return distance * ((p.layoutState.value as PageLayout).spacing + pageSize) -
                (p.scrollPosition.offsetFractionState as FloatState).getFloatValue() * p.pageSizeWithSpacing()
        } else return item.offset.toFloat()
    }

    override fun getDepth(): Int {
        return (delegate as PagerController).firstVisiblePage
    }

    // Varint: 7 bits per byte, high bit set while more bytes follow.
    fun writeVarint32(value: Int) {
        var remaining = value
        val sink = delegate as ByteSink
        // Loops while bits above the low seven remain, so 300 is written as 0xAC then 0x02. ushr
        // shifts in zeros, so a negative value takes five bytes and the loop always ends.
        while (remaining and 0x7f.inv() != 0) {
            sink.writeByte((remaining and 0x7f) or 0x80)
            remaining = remaining ushr 7
        }
        sink.writeByte(remaining)
    }

    fun writeVarint64(value: Long) {
        var remaining = value
        val sink = delegate as ByteSink
        // Uses the same scheme over 64 bits, so a negative Long takes ten bytes. Only the low
        // seven bits of the truncated Int are written, so toInt() drops nothing that matters.
        while (remaining and 0x7fL.inv() != 0L) {
            sink.writeByte((remaining.toInt() and 0x7f) or 0x80)
            remaining = remaining ushr 7
        }
        sink.writeByte(remaining.toInt())
    }

    /**
     * Nested enum class entries are ignored.
     */
    override fun visitNestedClass(name: SimpleName, enumClassId: ClassIdentifier, entryName: SimpleName) {
    }

    // Tries the preferred providers first, then the default lookup.
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getCipher(method: String): Any? {
        val codegroups = ArrayList<Provider>()

        // Collects whichever of the two named providers are installed, in array order, and skips
        // any that are missing.
        for (id in arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")) {
            val group = Security.getProvider(id)
            group?.let {
                codegroups.add(it)
            }
        }
        var ex: Exception? = null
        val builder = delegate as EngineBuilder
        // The first provider whose create call succeeds is used. An exception from one provider is
        // caught so the next one is tried.
        for (provider in codegroups) {
            try {
                return builder.create(method, provider)
            } catch (e: Exception) {
                if (ex == null) ex = e
            }
        }
        // Reached when no installed provider succeeded or none was installed. It creates with a
        // null provider, and any exception from this call propagates.
        return builder.create(method, null)
    }

    /**
     * Hands out collectors bound to this holder. "data" and "filePartClassNames" share kind 0,
     * "strings" uses kind 1, and any other name returns null.
     */
    override fun findDataReader(ds: SimpleName): ArrayArgumentVisitor? {
        val readerType = ds.identifier()
        return when (readerType) {
            "data", "filePartClassNames" -> ArrayCollector(this, 0)
            "strings" -> ArrayCollector(this, 1)
            else -> null
        }
    }

}
