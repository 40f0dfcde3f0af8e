/*
 * Turns composable content into a map marker icon and emits marker nodes into a map composition,
 * along with two small standalone helpers. ComposeMarkerBitmap attaches a temporary ComposeView to
 * the host view, measures it, lays it out and draws it into an ARGB bitmap. It then converts the
 * bitmap to a BitmapDescriptor through the maps descriptor factory and remembers the result, keyed
 * on the host view, the parent composition context, the content and the caller's keys. The
 * descriptor is handed to MarkerNode, which records change checks for its arguments and creates or
 * reuses a node through MarkerNodeFactory. MarkerNode then pushes each property to the node
 * through Updater setters, and both functions register restart lambdas so Compose can rerun them
 * with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui10

import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composer
import adapters.FactoryLambda
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.RemoteException
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalView
import callbacks.DefaultCallback
import com.google.android.gms.common.internal.Preconditions
import kotlin.jvm.internal.SpreadBuilder
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.maps.model.LatLng
import androidx.compose.runtime.internal.composableLambda
import java.time.Month
import java.util.Arrays
import com.google.maps.android.compose.MapApplier
import mapcompose.MarkerClickHandlers
import mapcompose.MarkerComposableRestart
import mapcompose.MarkerContentLambda
import mapcompose.MarkerMeasure
import mapcompose.MarkerNodeFactory
import mapcompose.MarkerRestart
import mapcompose.MarkerSetter
import com.google.maps.android.compose.MarkerState
import mapfactory.BitmapDescriptorFactoryHolder
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.RuntimeRemoteException
import mapsinternal.BitmapDescriptorFactoryProxy
import mapsinternal.ParcelHelper
import markerdefaults.MarkerDefaults
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.dynamic.IObjectWrapper

/**
 * Renders composable content off-screen into a bitmap and shows it as the icon of a map marker.
 * The bitmap is rebuilt whenever one of [keys] changes.
 */
fun ComposeMarkerBitmap(
    keys: Array<Any?>,
    state: MarkerState,
    title: String?,
    alpha: Float,
    anchor: Long,
    draggable: Boolean,
    flat: Boolean,
    infoWindowAnchor: Long,
    rotation: Float,
    snippet: String?,
    tag: Any?,
    contentDescription: String?,
    visible: Boolean,
    zIndex: Float,
    onClick: Function1<Any?, Any?>?,
    onInfoWindowClick: Function1<Any?, Any?>?,
    onInfoWindowClose: Function1<Any?, Any?>?,
    onInfoWindowLongClick: Function1<Any?, Any?>?,
    composer: Composer,
    changedFlags: Int,
    changedFlags1: Int,
) {
    val defaultContent = MarkerDefaults.content
    composer.startRestartGroup(1649920301)
    // The anchor is packed into a Long via Offset.packedValue. (0.5, 1.0) places the horizontal
    // center of the icon's bottom edge on the position, and the info window anchor below it is
    // centered on the top edge.
    val defaultAnchor = Offset(0.5f, 1.0f).packedValue
    val defaultInfoWindowAnchor = Offset(0.5f, 0.0f).packedValue
    val defaultOnClick = DefaultCallback(29)
    val defaultOnInfoWindowClick = MarkerClickHandlers(0)
    val defaultOnInfoWindowClose = MarkerClickHandlers(1)
    val defaultOnInfoWindowLongClick = MarkerClickHandlers(2)
    val keysCopy = Arrays.copyOf(keys, keys.size)
    val content = composableLambda(composer, -1211332052, true, MarkerContentLambda(7))
    val measureSpec = MarkerMeasure.unspecifiedSpec
    composer.startReplaceableGroup(1871105836)
    val view = composer.consume(LocalView) as ViewGroup
    val parentContext = adapters.ComposeBridge.rememberCompositionContext(composer, 0)
    val currentContent = adapters.ComposeBridge.rememberUpdatedState(content, composer, 0)
    // The bitmap depends on the host view, the parent composition, the content and the caller's keys
    val spread = SpreadBuilder(4)
    spread.add(view)
    spread.add(parentContext)
    spread.add(currentContent.value as Function2<Any?, Any?, Any?>)
    spread.addSpread(keysCopy)
    // The key array holds the three fixed entries followed by every caller key, so two caller keys
    // give five entries.
    val allKeys = spread.toArray(arrayOfNulls<Any?>(spread.size()))
    composer.startReplaceableGroup(-568225417)
    var invalid = false
    // The non-short-circuit `or` makes changed() run for every key on every pass, which keeps the
    // composer's slot positions the same whether or not an earlier key already changed.
    for (key in allKeys) {
        invalid = invalid or composer.changed(key)
    }
    var remembered = composer.rememberedValue()
    // The expensive render and descriptor creation happen only on the first composition or after a
    // key changes; otherwise the stored descriptor is reused.
    if (invalid || remembered === Composer.Empty) {
        val root = currentContent.value as Function2<Any?, Any?, Any?>
        val canvas = Canvas()
        val context = view.context
        val composeView = ComposeView(context)
        composeView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        composeView.setParentCompositionContext(parentContext)
        @Suppress("UNCHECKED_CAST")
        composeView.setContent(root as @androidx.compose.runtime.Composable () -> Unit)
        // The temporary view is attached to the host so its content can compose under
        // parentContext before it is measured, and it is removed again once the bitmap has been
        // drawn.
        view.addView(composeView)
        composeView.draw(canvas)

        val spec = MarkerMeasure.unspecifiedSpec
        // MarkerMeasure.unspecifiedSpec is used for both width and height.
        composeView.measure(spec, spec)

        // A zero width or height ends here with an IllegalStateException from error(), before any
        // bitmap is allocated.
        if (composeView.measuredWidth == 0 || composeView.measuredHeight == 0) {
            error("The ComposeView was measured to have a width or height of zero. Make sure that the content has a non-zero size.")
        }
        // Laying out at the origin with the measured size makes the draw below fill the bitmap
        // exactly.
        composeView.layout(0, 0, composeView.measuredWidth, composeView.measuredHeight)

        // Create bitmap
        val bitmap = Bitmap.createBitmap(
            composeView.measuredWidth,
            composeView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        // The bitmap matches the measured size at 4 bytes per pixel, so a 48 x 64 view needs
        // 12,288 bytes.
        composeView.draw(Canvas(bitmap))

        // Clean up
        view.removeView(composeView)

        // The bitmap is written into the parcel obtained from the factory proxy, and the strong
        // binder read from the reply is wrapped into the descriptor. The reply is recycled once
        // the binder has been read.
        val bitmapDescriptor = try {
            val factory = BitmapDescriptorFactoryHolder.factory
            // If the factory holder has not been filled, this throws a NullPointerException with
            // the given message.
            Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized")
            val proxy: x_2 = factory as BitmapDescriptorFactoryProxy
            val data = proxy.J()
            ParcelHelper.writeParcelable(data, bitmap)
            val reply = proxy.I(data, 6)
            val wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder())
            reply.recycle()
            BitmapDescriptor(wrapper)
        } catch (e: RemoteException) {
            // Only RemoteException is translated, into the unchecked RuntimeRemoteException, so
            // callers need no checked handling.
            throw RuntimeRemoteException(e)
        }
        composer.updateRememberedValue(bitmapDescriptor)
        remembered = bitmapDescriptor
    }
    composer.endReplaceableGroup()
    val icon = remembered as BitmapDescriptor
    composer.endReplaceableGroup()
    MarkerNode(
        state, "", 1.0f, defaultAnchor, false, false, icon, defaultInfoWindowAnchor, 0.0f, null, null, null, true,
        0.0f, defaultOnClick, defaultOnInfoWindowClick, defaultOnInfoWindowClose, defaultOnInfoWindowLongClick,
        null, null, composer,
        ((changedFlags shr 3) and 0x7fffe) or (changedFlags and 0x1c00000) or (changedFlags and 0xe000000) or
            (changedFlags and 0x70000000),
        (changedFlags1 and 0x70) or 8 or (changedFlags1 and 0x380) or (changedFlags1 and 0x1c00) or
            (0xe000 and changedFlags1) or (0x70000 and changedFlags1) or (0x380000 and changedFlags1) or
            (0x1c00000 and changedFlags1),
    )
    // endRestartGroup returns null when the body read no state that would require a rerun;
    // otherwise the scope stores a lambda that calls this function again with the same arguments
    // and flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(MarkerComposableRestart(
            keys, state, "", 1.0f, defaultAnchor, false, false, defaultInfoWindowAnchor, 0.0f, null, null, null,
            true, 0.0f, defaultOnClick, defaultOnInfoWindowClick, defaultOnInfoWindowClose,
            defaultOnInfoWindowLongClick, changedFlags, changedFlags1
        ))
    }
}

/**
 * Emits a marker node into the map composition and keeps its properties in sync.
 */
fun MarkerNode(
    state: MarkerState,
    title: String?,
    alpha: Float,
    anchor: Long,
    draggable: Boolean,
    flat: Boolean,
    icon: BitmapDescriptor?,
    infoWindowAnchor: Long,
    rotation: Float,
    snippet: String?,
    tag: Any?,
    contentDescription: String?,
    visible: Boolean,
    zIndex: Float,
    onClick: Function1<Any?, Any?>?,
    onInfoWindowClick: Function1<Any?, Any?>?,
    onInfoWindowClose: Function1<Any?, Any?>?,
    onInfoWindowLongClick: Function1<Any?, Any?>?,
    infoContent: Function3<Any?, Any?, Any?, Any?>?,
    infoWindow: Function3<Any?, Any?, Any?, Any?>?,
    composer: Composer,
    changedFlags: Int,
    changedFlags1: Int,
) {
    composer.startRestartGroup(1052021632)
    // Each masked field of the caller's change flags is tested against zero, and only then is the
    // matching argument handed to changed() or changedInstance(). The lambdas use changedInstance,
    // which compares by identity.
    if ((changedFlags and 0xe) == 0) {
        composer.changed(state)
    }
    if ((changedFlags and 0x70) == 0) {
        composer.changed(title)
    }
    if ((changedFlags and 0x380) == 0) {
        composer.changed(alpha)
    }
    if ((changedFlags and 0x1c00) == 0) {
        composer.changed(anchor)
    }
    if ((changedFlags and 0xe000) == 0) {
        composer.changed(draggable)
    }
    if ((changedFlags and 0x70000) == 0) {
        composer.changed(flat)
    }
    if ((changedFlags and 0x380000) == 0) {
        composer.changed(icon)
    }
    if ((changedFlags and 0x1c00000) == 0) {
        composer.changed(infoWindowAnchor)
    }
    if ((changedFlags and 0xe000000) == 0) {
        composer.changed(rotation)
    }
    if ((changedFlags and 0x70000000) == 0) {
        composer.changed(snippet)
    }
    if ((changedFlags1 and 0x70) == 0) {
        composer.changed(contentDescription)
    }
    if ((changedFlags1 and 0x380) == 0) {
        composer.changed(visible)
    }
    if ((changedFlags1 and 0x1c00) == 0) {
        composer.changed(zIndex)
    }
    if ((changedFlags1 and 0xe000) == 0) {
        composer.changedInstance(onClick)
    }
    if ((changedFlags1 and 0x70000) == 0) {
        composer.changedInstance(onInfoWindowClick)
    }
    if ((changedFlags1 and 0x380000) == 0) {
        composer.changedInstance(onInfoWindowClose)
    }
    if ((changedFlags1 and 0x1c00000) == 0) {
        composer.changedInstance(onInfoWindowLongClick)
    }
    composer.startDefaults()
    var currentInfoContent = infoContent
    var currentInfoWindow = infoWindow
    // Defaults are skipped only when bit 0 of changedFlags is set and the composer reports them
    // valid; otherwise both info composables are set to null before use.
    if ((changedFlags and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
    } else {
        currentInfoContent = null
        currentInfoWindow = null
    }
    composer.endDefaults()
    val applier = composer.applier
    // The factory below receives the nullable cast, but the check after it stops any applier other
    // than MapApplier through invalidApplier before a node is started.
    val mapApplier = applier as? MapApplier
    val compositionContext = adapters.ComposeBridge.rememberCompositionContext(composer, 0)
    val factory = MarkerNodeFactory(
        mapApplier, tag, compositionContext, state, onClick, onInfoWindowClick, onInfoWindowClose,
        onInfoWindowLongClick, currentInfoContent, currentInfoWindow, title, alpha, anchor, draggable, flat, icon,
        infoWindowAnchor, rotation, snippet, contentDescription, visible, zIndex
    )
    composer.startReplaceableGroup(1886828752)
    if (applier !is MapApplier) {
        invalidApplier()
        throw NullPointerException()
    }
    composer.startNode()
    // On first insertion the factory lambda builds the node; on later passes useNode keeps the
    // existing one, and the setters below update it.
    if (composer.inserting) {
        composer.createNode(FactoryLambda(9, factory))
    } else {
        composer.useNode()
    }
    // Updater.set runs its setter when the node is being inserted or the value differs from the
    // one stored last time. The sequence of these calls must stay fixed, because each value is
    // matched by position.
    Updater<Any?>(composer).set(onClick, MarkerSetter(19) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(onInfoWindowClick, MarkerSetter(20) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(onInfoWindowClose, MarkerSetter(21) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(onInfoWindowLongClick, MarkerSetter(22) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(currentInfoWindow, MarkerSetter(23) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(currentInfoContent, MarkerSetter(24) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(alpha, MarkerSetter(25) as Any?.(Any?) -> Unit)
    // The packed Long anchors are turned back into Offset values before they are compared and
    // applied.
    Updater<Any?>(composer).set(Offset(anchor), MarkerSetter(26) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(draggable, MarkerSetter(27) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(flat, MarkerSetter(9) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(icon, MarkerSetter(10) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(Offset(infoWindowAnchor), MarkerSetter(11) as Any?.(Any?) -> Unit)
    // The position is read from MarkerState on every pass, so a new position reaches the node
    // through its setter.
    val position = state.position as LatLng
    Updater<Any?>(composer).set(position, MarkerSetter(12) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(rotation, MarkerSetter(13) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(snippet, MarkerSetter(14) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(tag, MarkerSetter(15) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(contentDescription, MarkerSetter(16) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(visible, MarkerSetter(17) as Any?.(Any?) -> Unit)
    Updater<Any?>(composer).set(zIndex, MarkerSetter(18) as Any?.(Any?) -> Unit)
    composer.endNode()
    composer.endReplaceableGroup()
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the possibly nulled info composables, not the original
        // arguments.
        scope.updateScope(MarkerRestart(
            state, title, alpha, anchor, draggable, flat, icon, infoWindowAnchor, rotation, snippet, tag,
            contentDescription, visible, zIndex, onClick, onInfoWindowClick, onInfoWindowClose,
            onInfoWindowLongClick, currentInfoContent, currentInfoWindow, changedFlags, changedFlags1
        ))
    }
}

/** One-based number of the month. */
fun Month.monthNumber(): Int = ordinal + 1

/** Whether the code point belongs to one of the Unicode punctuation categories. */
fun isPunctuation(codePoint: Int): Boolean {
    // Seven category codes from Character.getType count as punctuation; any other category,
    // including unassigned code points, gives false.
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}
