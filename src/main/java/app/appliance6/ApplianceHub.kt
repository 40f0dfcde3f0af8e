/*
 * Bundles many unrelated callback and helper roles into one object that holds a kind code and a
 * payload, and most methods cast the payload to the single type they need. The roles include a
 * package-name provider, animation spring specs, image plane accessors, chunked logging, copying a
 * map with boxed arrays, payment fingerprint submission, EnumMap creation for JSON, log event
 * filtering, camera zoom limits, appliance command and status building, key-to-command mapping,
 * URL-encoded parameter storage, latch countdown and binder requests. The constructor that is used
 * decides the kind and payload, so a method works only on an instance whose payload has the type
 * it casts to. Only toString and z0 read kind; every other method relies on the payload alone.
 */
package app.appliance6

import aircon.AcMode
import wellbeing.AlertState
import wellbeing.UpdateConnectionState as ConnectionState
import acstate.FanSpeed
import wellbeing.RunState as ProbeParameterKey
import acstate.TargetTemperature
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import app.alerts.ComponentLookup
import app.alerts.ReportComponent
import app.api.Keys
import wellbeing.MelroZa3 as MelroZa
import app.appliance.model.ChipListSubtitle
import app.appliance.model.StatusIcon
import app.appliance.model.TextSubtitle
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.capabilities2.WellbeingAc
import componentvalue.EcpApplianceComponent
import componentvalue.OptionKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.dispatch2.TileProvider
import app.galririx.AcStatusPresenter
import org.koin.core.context.GlobalContext
import app.ui10.RemoteScreens
import app.ui10.StatusSubtitle
import appliance.rules.ComponentRule
import chips.StatusChip
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintRequest
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse
import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.context.DeviceType
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.JsonIOException
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter
import commands.CommandEntry
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import javax.inject.Provider
import kotlin.math.roundToInt
import kotlinx.coroutines.withContext
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Animations
import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.ui.input.key.Key
import o0.Logger2
import oB.ApplianceFlag
import options.ApplianceOption2
import org.json.JSONObject
import v3.AnalyticsTracker
import wellbeing.LineStyle

/**
 * The payload is mutable and untyped, so any method called on an instance whose payload is of
 * another type fails with ClassCastException rather than a type error at compile time.
 */
class ApplianceHub(val kind: Int, var payload: Any?) :
    Provider<Any>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCanceledListener,
    L5.a_2,
    Nz.B_2,
    Sy.o_2,
    R5.a_2,
    Animations,
    Continuation<Any?, Any?>,
    Rv.m_2,
    MenuBuilder.Callback,
    ComponentRule,
    o0.P_2,
    v.a0_2,
    q4.c_2 {

    /**
     * The extra argument is ignored; only value becomes the payload.
     */
    constructor(kind: Int, extra: Any?, value: Any?) : this(kind, value)

    /**
     * Uses kind 26, with a payload built by the dependency chain in createPayload.
     */
    constructor(context: Context) : this(26, createPayload(context))

    /**
     * initialPayload derives the payload from the kind, such as a CountDownLatch for kind 6 or an
     * empty HashMap for kind 21.
     */
    constructor(kind: Int) : this(kind, initialPayload(kind))

    /**
     * Kind 22; mergeUserSelections reads the model to find components.
     */
    constructor(model: ApplianceModel) : this(22, model)

    /**
     * Kind 14; the payload holds one spring spec per vector component, which get(index) reads
     * back.
     */
    constructor(vector: AnimationVector, dampingRatio: Float, stiffness: Float) :
        this(14, buildList(vector, dampingRatio, stiffness))

    /**
     * Reads the Context stored in field a of the Av.c_2 payload and returns its package name; a
     * null name becomes the provider-style NullPointerException instead of leaking null.
     */
    override fun get(): Any {
        val packageName = ((payload as Av.c_2).a as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * The index must be below the vector size given to the constructor, or the list lookup throws.
     */
    override fun get(index: Int): FloatAnimationSpec {
        return (payload as ArrayList<*>)[index] as FloatSpringSpec
    }

    /**
     * These three accessors need an Image.Plane payload and just forward to it.
     */
    fun getPlaneBuffer(): ByteBuffer = (payload as Image.Plane).buffer

    fun getPixelStride2(): Int = (payload as Image.Plane).pixelStride

    fun getRowStride2(): Int = (payload as Image.Plane).rowStride

    /**
     * Returns an empty string when either argument is null or the style is Hidden; Normal formats
     * through the LabelResolver payload (for 22 it fills the "Temp_DegreesOnly" label with "22"),
     * and Dashed gives "-" regardless of the value.
     */
    fun formatTemperature(style: LineStyle?, temperature: Int?): String {
        var temperatureString = ""

        if (style != null && temperature != null) {
            when (style) {
                LineStyle.Normal -> {
                    temperatureString = (payload as LabelResolver).getFormattedString(
                        Keys.keyOf("Temp_DegreesOnly"),
                        temperature.toString()
                    )
                }
                LineStyle.Dashed -> {
                    temperatureString = "-"
                }
                LineStyle.Hidden -> {
                }
            }
        }
        return temperatureString
    }

    // Messages of 2048 characters or more are logged in chunks, each with a numbered tag.
    fun logChunked(level: q4.a_2, tag: String, message: String, throwable: Throwable?) {
        // With a throwable, its stack trace is appended after ": ", so the size check below
        // measures the combined text.
        val msg = if (throwable != null) message + ": " + Log.getStackTraceString(throwable) else message
        val length = msg.length
        val chunkSize = 2048

        if (length < chunkSize) {
            // The NONE level suppresses output; priority 7 goes through Log.wtf and every other
            // priority through Log.println.
            val priority = level.a()
            if (priority != q4.a_2.NONE.a()) {
                if (priority == 7) {
                    Log.wtf(tag, msg)
                } else {
                    Log.println(priority, tag, msg)
                }
            }
            return
        }
        // upper is the index of the last chunk: a 5000-character message gives upper 2, with
        // chunks 0..2047, 2048..4095 and 4096..4999 tagged tag-0, tag-1 and tag-2.
        val upper = msg.length / chunkSize
        if (upper >= 0) {
            var chunkIndex = 0
            while (true) {
                // Only the last chunk runs to the end of the text; the rest are exactly 2048
                // characters long.
                val chunk = if (chunkIndex == upper) {
                    msg.substring(chunkIndex * chunkSize)
                } else {
                    msg.substring(chunkIndex * chunkSize, (chunkIndex + 1) * chunkSize)
                }
                val priority = level.a()
                val subtag = "$tag-$chunkIndex"
                if (priority != q4.a_2.NONE.a()) {
                    if (priority == 7) {
                        Log.wtf(subtag, chunk)
                    } else {
                        Log.println(priority, subtag, chunk)
                    }
                }
                if (chunkIndex == upper) break
                chunkIndex++
            }
        }
    }

    // Copies the entries into the payload map; primitive arrays are stored boxed, other unsupported types are rejected.
    fun boxPrimitiveArrays(bundle: HashMap<*, *>) {
        val iterator = bundle.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key as String
            val value = entry.value

            // The payload must be a mutable HashMap; keys must be Strings, and an existing key is
            // overwritten.
            val target = payload as HashMap<String, Any?>

            // Null values are stored as they are, without any type check.
            if (value == null) {
                target.put(key, value)
                continue
            }
            val valueClass = value.javaClass
            when {
                // Boxed scalars, strings and object arrays are stored by reference, not copied.
                valueClass == Boolean::class.javaObjectType -> target.put(key, value)
                valueClass == Byte::class.javaObjectType -> target.put(key, value)
                valueClass == Int::class.javaObjectType -> target.put(key, value)
                valueClass == Long::class.javaObjectType -> target.put(key, value)
                valueClass == Float::class.javaObjectType -> target.put(key, value)
                valueClass == Double::class.javaObjectType -> target.put(key, value)
                valueClass == String::class.java -> target.put(key, value)
                valueClass == Array<Boolean>::class.java -> target.put(key, value)
                valueClass == Array<Byte>::class.java -> target.put(key, value)
                valueClass == Array<Int>::class.java -> target.put(key, value)
                valueClass == Array<Long>::class.java -> target.put(key, value)
                valueClass == Array<Float>::class.java -> target.put(key, value)
                valueClass == Array<Double>::class.java -> target.put(key, value)
                valueClass == Array<String>::class.java -> target.put(key, value)
                // Each primitive array is copied element by element into a new boxed array, so [1,
                // 2] as IntArray is stored as an Array<Int?> holding 1 and 2.
                valueClass == BooleanArray::class.java -> {
                    val arr = value as BooleanArray
                    val boxed = arrayOfNulls<Boolean>(arr.size)
                    var i = 0
                    val size = arr.size
                    while (i < size) {
                        boxed[i] = arr[i]
                        i++
                    }
                    target.put(key, boxed)
                }
                valueClass == ByteArray::class.java -> {
                    val arr = value as ByteArray
                    val boxed = arrayOfNulls<Byte>(arr.size)
                    var i = 0
                    val length = arr.size
                    while (i < length) {
                        boxed[i] = arr[i]
                        i++
                    }
                    target.put(key, boxed)
                }
                valueClass == IntArray::class.java -> {
                    val arr = value as IntArray
                    val boxed = arrayOfNulls<Int>(arr.size)
                    var i = 0
                    val size = arr.size
                    while (i < size) {
                        boxed[i] = arr[i]
                        i++
                    }
                    target.put(key, boxed)
                }
                valueClass == LongArray::class.java -> {
                    val arr = value as LongArray
                    val boxed = arrayOfNulls<Long>(arr.size)
                    var i = 0
                    val length = arr.size
                    while (i < length) {
                        boxed[i] = arr[i]
                        i++
                    }
                    target.put(key, boxed)
                }
                valueClass == FloatArray::class.java -> {
                    val arr = value as FloatArray
                    val boxed = arrayOfNulls<Float>(arr.size)
                    var i = 0
                    val size = arr.size
                    while (i < size) {
                        boxed[i] = arr[i]
                        i++
                    }
                    target.put(key, boxed)
                }
                valueClass == DoubleArray::class.java -> {
                    val arr = value as DoubleArray
                    val boxed = arrayOfNulls<Double>(arr.size)
                    var i = 0
                    val size = arr.size
                    while (i < size) {
                        boxed[i] = arr[i]
                        i++
                    }
                    target.put(key, boxed)
                }
                else -> throw IllegalArgumentException("Key $key has invalid type $valueClass")
            }
        }
    }

    /**
     * True when the given level's a() is at least the threshold level held in the payload.
     */
    fun isLoggable(level: q4.a_2): Boolean = level.a() >= (payload as q4.a_2).a()

    /**
     * Builds the request, runs the service call on the service's context b, and turns the response
     * into one of three result wrappers; any other response, and any thrown error except
     * cancellation, comes back as Result.failure.
     */
    suspend fun submitFingerprint(fingerprint: String, clientKey: String, paymentData: String): Result<Any> {
        // Builds the tag from the class name without any '$' part or package, drops a trailing
        // "Kt" and adds "CO."; a name like "a.b.Foo$1" gives "CO.Foo", and an empty simple name
        // falls back to the full name.
        val logTag = {
            val name = javaClass.name
            val simpleName = name.substringBefore('$').substringAfterLast('.')
            "CO." + if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name
        }
        try {
            val minLevel = q4.a_2.DEBUG
            if (q4.b_2.b.G(minLevel)) {
                q4.b_2.b.E(minLevel, logTag(), "Submitting fingerprint automatically", null)
            }
            val requestModel = SubmitFingerprintRequest(fingerprint, paymentData)
            val service = payload as I3.d_2
            val response: SubmitFingerprintResponse = withContext(service.b) {
                service.submitFingerprint(requestModel, clientKey)
            }

            // A completed response needs non-null details; they are parsed as JSON, and malformed
            // text throws, which the catch below returns as a failure.
            if (response.type == "completed" && response.details != null) {
                val minLevel2 = q4.a_2.DEBUG
                if (q4.b_2.b.G(minLevel2)) {
                    q4.b_2.b.E(minLevel2, logTag(), "submitFingerprint: challenge completed", null)
                }
                return Result.success(J3.e_2(JSONObject(response.details)))
            } else if (response.type == "action" && response.action is RedirectAction) {
                val minLevel3 = q4.a_2.DEBUG
                if (q4.b_2.b.G(minLevel3)) {
                    q4.b_2.b.E(minLevel3, logTag(), "submitFingerprint: received new RedirectAction", null)
                }
                return Result.success(J3.f_2(response.action as RedirectAction))
            } else if (response.type == "action" && response.action is Threeds2Action) {
                val minLevel4 = q4.a_2.DEBUG
                if (q4.b_2.b.G(minLevel4)) {
                    q4.b_2.b.E(minLevel4, logTag(), "submitFingerprint: received new Threeds2Action", null)
                }
                return Result.success(J3.g(response.action as Threeds2Action))
            } else {
                val minLevel5 = q4.a_2.DEBUG
                if (q4.b_2.b.G(minLevel5)) {
                    q4.b_2.b.E(minLevel5, logTag(), "submitFingerprint: unexpected response $response", null)
                }
                throw IllegalStateException("Failed to retrieve 3DS2 fingerprint result")
            }
        } catch (iRE: CancellationException) {
            throw iRE
        } catch (iThrow: Throwable) {
            return Result.failure(iThrow)
        }
    }

    /**
     * The payload must be a Type; only a ParameterizedType whose first argument is a Class gives
     * an empty EnumMap keyed by that class (EnumMap<AcMode, X> gives EnumMap(AcMode::class.java)),
     * and everything else throws JsonIOException.
     */
    override fun K(): Any {
        val enumMapType = payload as Type
        if (enumMapType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: $enumMapType")
        }
        val keyType = enumMapType.actualTypeArguments[0]
        if (keyType is Class<*>) {
            @Suppress("UNCHECKED_CAST")
            return EnumMap<Nothing, Any>(keyType as Class<Nothing>)
        }
        throw JsonIOException("Invalid EnumMap type: $enumMapType")
    }

    override fun a(totalCaptureResult: TotalCaptureResult) {
    }

    /**
     * Passes the event to the mapper held in the payload and keeps it only if the mapper returns
     * that same instance; a null result or a different object logs a warning and returns null,
     * which drops the event.
     */
    override fun b(x: Any?): Any? {
        val logEvent = x as X5.k_2
        val mapEvent = payload as R5.a_2
        val modifiedEvent = mapEvent.b(logEvent) as X5.k_2?
        if (modifiedEvent == null) {
            val message = String.format(
                Locale.US,
                "LogEventMapper: the returned mapped object was null. This event will be dropped: %s",
                *arrayOf(logEvent)
            )
            InternalLogger.UNBOUND.log(InternalLogger.Level.WARN, InternalLogger.Target.USER, { message })
        } else {
            // The comparison is by identity, so an equal copy is still dropped.
            if (modifiedEvent !== logEvent) {
                val message = String.format(
                    Locale.US,
                    "LogEventMapper: the returned mapped object was not the same instance as the original object. This event will be dropped: %s",
                    *arrayOf(logEvent)
                )
                InternalLogger.UNBOUND.log(InternalLogger.Level.WARN, InternalLogger.Target.USER, { message })
            } else {
                return modifiedEvent
            }
        }

        return null
    }

    /**
     * Reads the camera's maximum digital zoom and clamps it to at least 1.0: a missing value or
     * 0.5 gives 1.0, while 4.0 stays 4.0.
     */
    override fun c(): Float {
        val query = payload as CameraCharacteristicsCompat
        val parameter = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
        val parameterValue = query.get(parameter) as Float?
        if (parameterValue == null) {
            return 1.0f
        }
        val baseValue = parameterValue
        if (baseValue < 1.0f) {
            return 1.0f
        }
        return baseValue
    }

    /**
     * This getter and the similar ones below return fixed defaults that do not use the payload.
     */
    override fun d(): String = ""

    override fun e(): Float = 1.0f

    override fun f(): String = ""

    /**
     * The option's own key and value come first, then one command per rule-updated component in
     * map iteration order; an option "mode"=COOL with {"fan": AUTO} gives [mode=COOL, fan=AUTO].
     */
    override fun createCommands(option: CommandEntry, flag: Boolean, componentsUpdatedByRules: Map<*, *>): List<*> {
        val definition = (option as ApplianceOption2).definition()
        val value = option.value
        val initialList = listOf(ControlCommand(definition.key, value))
        val commands = ArrayList<ControlCommand>(componentsUpdatedByRules.size)
        for (entry in componentsUpdatedByRules.entries) {
            val command = ControlCommand(
                entry.key as String,
                (entry.value as EcpApplianceComponent).currentValue
            )
            commands.add(command)
        }
        return initialList + commands
    }

    /**
     * The payload must be an Nz.C_2; the set comes from whatever app.ui11.Z4_2.c returns for it.
     */
    override fun h(): Set<*> {
        val controlType = payload as Nz.C_2
        val trigger = app.ui11.Z4_2.c(controlType)
        return (trigger as Yz.w_2).h()
    }

    /**
     * Returning false leaves the menu item unhandled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun displayItems(reportedComponents: List<*>): List<*> = RemoteScreens.toDisplayItems(reportedComponents)

    /**
     * The task's result is ignored, the payload Callable runs on each call, and any exception it
     * throws propagates to the task chain.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        val callable = payload as Callable<*>
        return callable.call()
    }

    override fun l(): String = ""

    /**
     * Modifier groups are checked in a fixed order: Shift+Ctrl, Ctrl, Shift, Alt. The first group
     * that matches decides the result, and keys it does not list go to the payload's mapping. So
     * Ctrl+Shift with key c goes to the delegate, not to DELETE_PREV_CHAR.
     */
    override fun m(event: KeyEvent): o0.O_2? {
        if (event.isShiftPressed && event.isCtrlPressed) {
            val key = Key(event.keyCode)
            return when {
                key == o0.h0_2.i -> o0.O_2.SELECT_LEFT_WORD
                key == o0.h0_2.j -> o0.O_2.SELECT_RIGHT_WORD
                key == o0.h0_2.k -> o0.O_2.SELECT_PREV_PARAGRAPH
                key == o0.h0_2.l -> o0.O_2.SELECT_NEXT_PARAGRAPH
                else -> (payload as o0.Q_2).m(event)
            }
        }
        if (event.isCtrlPressed) {
            val key2 = Key(event.keyCode)
            return when {
                key2 == o0.h0_2.i -> o0.O_2.LEFT_WORD
                key2 == o0.h0_2.j -> o0.O_2.RIGHT_WORD
                key2 == o0.h0_2.k -> o0.O_2.PREV_PARAGRAPH
                key2 == o0.h0_2.l -> o0.O_2.NEXT_PARAGRAPH
                key2 == o0.h0_2.c -> o0.O_2.DELETE_PREV_CHAR
                key2 == o0.h0_2.t -> o0.O_2.DELETE_NEXT_WORD
                key2 == o0.h0_2.s -> o0.O_2.DELETE_PREV_WORD
                key2 == o0.h0_2.h -> o0.O_2.DESELECT
                else -> (payload as o0.Q_2).m(event)
            }
        }
        if (event.isShiftPressed) {
            val key3 = Key(event.keyCode)
            return when {
                key3 == o0.h0_2.o -> o0.O_2.SELECT_LINE_LEFT
                key3 == o0.h0_2.p -> o0.O_2.SELECT_LINE_RIGHT
                else -> (payload as o0.Q_2).m(event)
            }
        }
        if (event.isAltPressed) {
            val key5 = Key(event.keyCode)
            return when {
                key5 == o0.h0_2.s -> o0.O_2.DELETE_FROM_LINE_START
                key5 == o0.h0_2.t -> o0.O_2.DELETE_TO_LINE_END
                else -> (payload as o0.Q_2).m(event)
            }
        }
        return (payload as o0.Q_2).m(event)
    }

    override fun n(): String = ""

    /**
     * URL-decodes the keys of the map in the payload's d field; two encoded keys that decode to
     * the same name become one entry in the set.
     */
    override fun names(): Set<*> {
        val boxes = payload as Nz.C_2
        val keySet = (boxes.d as Map<*, *>).keys
        val converted = keySet.map { name ->
            (name as String).decodeURLQueryComponent()
        }
        return converted.toSet()
    }

    /**
     * Encodes the name the same way q0 stores it and decodes values with '+' read as a space; an
     * unknown name returns null, not an empty list.
     */
    override fun o(name: String): List<*>? {
        val routineName = name.encodeURLParameter()
        val store = payload as Nz.C_2
        val values = store.o(routineName) ?: return null
        return values.map { value ->
            (value as String).decodeURLQueryComponent(plusIsSpace = true)
        }
    }

    /**
     * All three task listeners count down the latch payload, so a thread waiting on it (kind 6,
     * count 1) wakes on success, failure or cancellation alike.
     */
    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (payload as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (payload as CountDownLatch).countDown()
    }

    override fun p(): String = ""

    override fun q(): String = ""

    /**
     * Mirrors o: the name is encoded and values are encoded with spaces as '+', so a value "a b"
     * is stored as "a+b" and o reads it back as "a b".
     */
    override fun q0(name: String, values: Iterable<*>) {
        val routineName = name.encodeURLParameter()
        val voltValues = values.map { value ->
            (value as String).encodeURLParameter(spaceToPlus = true)
        }
        val store = payload as Nz.C_2
        store.q0(routineName, voltValues)
    }

    override fun r(): String = ""

    override fun s(g0: Camera2ImplConfig.Builder) {
    }

    override fun t(): String = ""

    /**
     * Kind 16 needs a String payload and prints, for example, Phase('init'); other kinds use the
     * default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            16 -> "Phase('" + (payload as String) + "')"
            else -> super.toString()
        }
    }

    /**
     * A kind 7 instance built from its kind returns MOBILE.
     */
    override fun u(): DeviceType = payload as DeviceType

    override fun v() {
    }

    /**
     * Looks up the model's components for the listed keys and keeps the user-selection ones as
     * value items, skipping null items. It drops items whose label already appears in the list,
     * then converts the list plus the new items. The option key x is not used.
     */
    override fun mergeUserSelections(list: ArrayList<*>, x: OptionKey): List<*> {
        val ids = ComponentLookup.joinKeys(list)
        val sensors = (payload as ApplianceModel).capabilities().componentsFor(ids).values
        return sensors.filter { s -> (s as EcpApplianceComponent).isUserSelections }
            .mapNotNull { sensor ->
                val component = sensor as EcpApplianceComponent
                RemoteScreens.toValueItem(component.currentValue, component.name)
            }
            .filter { item ->
                list.none { existing -> (existing as ReportComponent).label == item.label }
            }
            .let { filtered -> RemoteScreens.toDisplayItems(list + filtered) }
    }

    /**
     * If the nested p() check on the payload holds, the panel is closed; otherwise it opens only
     * when onPreparePanel returns true.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val onBackPressed = payload as i.D_2
        if (onBackPressed.a.a.p()) {
            onBackPressed.b.onPanelClosed(108, menu)
        } else if (onBackPressed.b.onPreparePanel(0, null, menu)) {
            onBackPressed.b.onMenuOpened(108, menu)
        }
    }

    /**
     * Title and subtitle first come from the connection state. When that gives null, which
     * includes Error with no active alert, a device-state chain runs in priority order:
     * self-clean, self-dry, auto heat, a started timer, power off, then temperature. Moving a
     * branch up or down changes which state wins when several hold at once.
     */
    fun buildStatusState(q: WellbeingAc): MelroZa {
        // Only the first active alert is used, for the title, the body and the error flag.
        val errorStatus = q.errors.firstOrNull { it.status == AlertState.Active }
        val labels = payload as LabelResolver
        val connectionState = q.connectionStatus

        val title = when (connectionState) {
            ConnectionState.WaitingForConnectionAfterOnboarding ->
                ResourceStrings.resolve(Keys.keyOf("ConnectingCloud_Header"))
            ConnectionState.ConnectionAfterOnboardingTimeout ->
                ResourceStrings.resolve(Keys.keyOf("Error_Connecting_Header"))
            ConnectionState.Updating ->
                ResourceStrings.resolve(Keys.keyOf("RVCStatus_FWUpgrade_Title"))
            ConnectionState.Error ->
                if (errorStatus != null) ResourceStrings.resolve(errorStatus.title) else null
            else -> null
        } ?: when {
            q.canSelfClean() -> ResourceStrings.resolve(Keys.keyOf("SelfClean_Title"))
            q.selfCleanLatam.isActive() -> ResourceStrings.resolve(Keys.keyOf("SelfDry_Header"))
            q.isAutoHeatEnabled() -> ResourceStrings.resolve(Keys.keyOf("Status_WarmingUp"))
            q.timer.status == ProbeParameterKey.Start -> {
                val isTimerRemote = Keys.keyOf("Timer_TurnOnIn_Remote")
                // The timer's format arguments are spread into the countdown label.
                labels.getFormattedString(isTimerRemote, *q.timer.formatArgs())
            }
            q.power.isOff() -> ResourceStrings.resolve(Keys.keyOf("Home_Air_DeviceOff_Header"))
            else -> formatTemperature(q.temperatureSensor?.lineStyle, q.temperatureSensor?.roundedValue())
        }

        val message: StatusSubtitle = when (connectionState) {
            ConnectionState.WaitingForConnectionAfterOnboarding ->
                TextSubtitle(ResourceStrings.resolve(Keys.keyOf("ConnectingCloud_Body")))
            ConnectionState.ConnectionAfterOnboardingTimeout ->
                TextSubtitle(ResourceStrings.resolve(Keys.keyOf("Error_Connecting_Body")))
            ConnectionState.Updating ->
                TextSubtitle(ResourceStrings.resolve(Keys.keyOf("AspenStatus_FWUpgrade_body")))
            ConnectionState.Error ->
                if (errorStatus != null) {
                    val params = errorStatus.bodyArgs
                    // A body with no arguments is resolved directly; otherwise its arguments fill
                    // the label.
                    if (params.isEmpty()) {
                        TextSubtitle(ResourceStrings.resolve(errorStatus.body))
                    } else {
                        TextSubtitle(labels.getFormattedString(errorStatus.body, *params.toTypedArray()))
                    }
                } else null
            else -> null
        } ?: when {
            q.canSelfClean() ->
                TextSubtitle(ResourceStrings.resolve(Keys.keyOf("SelfClean_Status_Body")))
            // Self-dry and auto heat show an empty chip row instead of status chips.
            q.selfCleanLatam.isActive() ||
                q.isAutoHeatEnabled() -> ChipListSubtitle(emptyList())
            // A started timer and the default case both show the mode chips; only the title
            // differs.
            q.timer.status == ProbeParameterKey.Start -> buildStatusIcons(q)
            q.power.isOff() -> TextSubtitle("")
            else -> buildStatusIcons(q)
        }

        // The three transitional connection states never count as an error; otherwise an active
        // alert in Error state or any error on the appliance sets the flag.
        val isError = if (connectionState != ConnectionState.WaitingForConnectionAfterOnboarding &&
            connectionState != ConnectionState.ConnectionAfterOnboardingTimeout &&
            connectionState != ConnectionState.Updating
        ) {
            (connectionState == ConnectionState.Error && errorStatus != null) || q.hasErrors
        } else {
            false
        }

        val sleepState = q.sleep.endTime()
        val timerState = q.timer
        val timerEnd = timerState.endTime
        // The sleep timer counts as running only if it has an end time earlier than the timer's
        // end, or the timer has none; no sleep end time gives false.
        val timerRunning = sleepState != null &&
            (timerEnd == null || sleepState.compareTo(timerEnd) < 0)

        // Self-clean outranks the sleep icon, which outranks the clock; the clock shows only for a
        // set timer when the sleep timer is not running.
        val icon = when {
            q.canSelfClean() -> StatusIcon("iconClean", ResourceStrings.resolve(Keys.keyOf("SelfClean_Title")))
            q.sleep.setting.isOn() && timerRunning ->
                StatusIcon("iconNighttimeSetting", ResourceStrings.resolve(Keys.keyOf("Sleep_Header")))
            timerState.status != ProbeParameterKey.NotSet && !timerRunning ->
                StatusIcon("iconClock", ResourceStrings.resolve(Keys.keyOf("Timer_Header")))
            else -> null
        }

        // Indeterminate progress is always off; renderProgress carries the error flag.
        return MelroZa(
            applianceId = q.applianceId,
            title = title,
            subtitle = message,
            renderProgress = isError,
            includeIndeterminateProgress = false,
            icon = icon
        )
    }

    /**
     * SMART adds only the mode label. DRY shows humidity when it is known, otherwise the target
     * temperature when allowed, otherwise the fan speed. Other modes show target temperature or
     * fan speed. The mode label is always the last chip, so COOL with a shown target gives [target
     * text, mode label].
     */
    fun buildStatusIcons(q: WellbeingAc): ChipListSubtitle {
        val items = kotlin.collections.buildList<StatusChip> {
            val mode = q.mode

            when (mode.value) {
                AcMode.SMART -> {
                }
                AcMode.DRY -> {
                    val humidity = q.humiditySensor
                    if (humidity?.value != null) {
                        q.humiditySensor?.let { sensor ->
                            sensor.value?.let { value ->
                                val formatted = value.toFloat().roundToInt().toString()
                                val suffix = ResourceStrings.resolve(sensor.unitKey())
                                add(StatusChip(formatted + suffix, "iconHumidity"))
                            }
                        }
                    } else if (q.derivedState.showTargetTemperature) {
                        // The presenter is fetched from Koin's global context, which throws if
                        // Koin is not started or has no such definition.
                        val statusPresenter = GlobalContext.get().get<AcStatusPresenter>()
                        val temperatureRange = q.targetTemperature.value as TargetTemperature
                        val targetText = statusPresenter.getTargetTempText(temperatureRange)
                        add(StatusChip(targetText))
                    } else {
                        val fanRange = q.fanSpeedSetting.value as FanSpeed
                        val text = ResourceStrings.resolve(fanRange.labelKey())
                        add(StatusChip(text, "iconFan"))
                    }
                }
                else -> {
                    if (q.derivedState.showTargetTemperature) {
                        val statusPresenter = GlobalContext.get().get<AcStatusPresenter>()
                        val temperatureRange = q.targetTemperature.value as TargetTemperature
                        val targetText = statusPresenter.getTargetTempText(temperatureRange)
                        add(StatusChip(targetText))
                    } else {
                        val fanRange = q.fanSpeedSetting.value as FanSpeed
                        val text = ResourceStrings.resolve(fanRange.labelKey())
                        add(StatusChip(text, "iconFan"))
                    }
                }
            }

            // mode.value must be an AcMode, or this cast fails for every mode.
            val labelText = ResourceStrings.resolve((mode.value as AcMode).labelKey())
            add(StatusChip(labelText))
        }
        return ChipListSubtitle(items)
    }

    /**
     * Kind 18 builds the parcel by hand: interface token, callback binder, an int 1, then the
     * request, sent with code 2. Other kinds let the service create the parcel and write the
     * payload through jw.h_2.c. In both cases the reply goes to the TaskCompletionSource through
     * the callback binder.
     */
    override fun z0(client: Any?, completion: Any?) {
        when (kind) {
            18 -> {
                val gmsClient = client as nw.o0_2
                val callback = completion as TaskCompletionSource<Any?>
                val token = gw.b_2(callback, 1)

                val serviceRef = gmsClient.r() as nw.q0_2
                val data = Parcel.obtain()
                data.writeInterfaceToken(serviceRef.c)
                val rawToken = nw.j.a
                data.writeStrongBinder(token)
                val request = payload as hw.z_2
                data.writeInt(1)
                request.writeToParcel(data, 0)
                serviceRef.a(data, 2)
            }
            else -> {
                val remoteService = client as jw.k_2
                val callback = completion as TaskCompletionSource<Any?>
                val token = jw.a_2(callback, 0)

                val serviceRef = remoteService.r() as jw.l_2
                val result = payload as Lv.i_2
                val data = serviceRef.b()
                val rawToken = jw.h_2.a
                data.writeStrongBinder(token)
                jw.h_2.c(data, result)
                serviceRef.c(data, 2)
            }
        }
    }

    private companion object {
        /**
         * Builds a dependency chain from one TileProvider, wrapping each stage with xx.e_2.a
         * before passing it on: logger, then analytics tracker, then the flag object that becomes
         * the payload.
         */
        private fun createPayload(context: Context): Any {
            val tileProvider = TileProvider(context, 1)
            val provider = xx.e_2.a(sx.b_2.b)
            val sxProvider = sx.d_2(tileProvider)
            val logger = xx.e_2.a(Logger2(tileProvider, provider, sxProvider))
            val analytics = xx.e_2.a(AnalyticsTracker(logger))
            return xx.e_2.a(ApplianceFlag(9, logger, analytics))
        }

        /**
         * Kind 6 gets a one-count latch for the task listeners, 7 a device type for u(), and 21 an
         * empty map for boxPrimitiveArrays. Kind 28 gets no payload, and any other kind gets an
         * empty SparseArray with initial capacity 10.
         */
        private fun initialPayload(kind: Int): Any? = when (kind) {
            6 -> CountDownLatch(1)
            7 -> DeviceType.MOBILE
            21 -> HashMap<Any, Any>()
            28 -> null
            else -> SparseArray<Any>(10)
        }

        /**
         * One spring spec per vector component, all sharing the damping ratio and stiffness, each
         * using that component as its visibility threshold; a two-component vector gives two
         * specs.
         */
        private fun buildList(vector: AnimationVector, dampingRatio: Float, stiffness: Float): List<FloatSpringSpec> {
            return (0 until vector.size).map { index ->
                FloatSpringSpec(dampingRatio, stiffness, vector[index])
            }
        }
    }
}
