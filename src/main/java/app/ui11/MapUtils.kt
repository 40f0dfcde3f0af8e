/*
 * Holds a shared Maps camera-factory delegate plus helpers for borders, a collapsible section
 * header and Datadog device parsing. The camera methods read cameraUpdateFactory, which must be
 * assigned before they are called. They null-check their argument, call the delegate and wrap its
 * result in a CameraUpdate. SectionHeader remembers its expanded flag in composition, while
 * parseDevice maps JSON fields onto ResourceEvent.Device.
 */
package app.ui11

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import actions.HeaderAction
import android.os.Parcel
import android.os.RemoteException

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import headers.SectionHeaderRestart
import panels.PanelFill
import panels.PanelStyle
import panels.Panels
import sections.SectionHeaderContent
import theme.AppTheme
import tokens.Dimensions
import com.datadog.android.rum.model.ResourceEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding

object MapUtils {

    /**
     * Shared mutable delegate for newCameraPosition and newLatLng; while it is null, both throw
     * NullPointerException.
     */
    @JvmField
    var cameraUpdateFactory: com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate? = null

    /**
     * width is taken in dp. color holds the bits of a packed Color and is reinterpreted through
     * toULong.
     */
    @JvmStatic
    fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(androidx.compose.ui.unit.Dp(width), SolidColor(androidx.compose.ui.graphics.Color(color.toULong())))

    // Titled section whose expanded state is remembered across recompositions.
    @JvmStatic
    fun SectionHeader(
        modifier: Modifier?,
        title: String,
        action: HeaderAction?,
        content: androidx.compose.runtime.internal.ComposableLambda?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Paired with endRestartGroup after the if/else.
        composer.startRestartGroup(771834953)
        val modifierDefault = defaults and 1
        var currentModifier = modifier
        // When bit 1 of defaults is set, modifier was not passed. Its pair is marked 6, and it is
        // replaced by Modifier below.
        var dirty = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(title)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // A set 0x200 bit tells this function to compare action by instance; otherwise it is
            // compared with changed.
            dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(action) else composer.changedInstance(action)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
        }
        // 0x493 keeps bit 0 plus the low bit of each of the four pairs. 1170 = 2+16+128+1024 means
        // no argument changed.
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            composer.startReplaceGroup(1061698270)
            // The first composition stores a state of false under structural equality; later
            // compositions read the same state back, so the section starts collapsed and keeps its
            // toggled value.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
                composer.updateRememberedValue(remembered)
            }
            val expanded = remembered as androidx.compose.runtime.MutableState<Boolean>
            composer.endReplaceGroup()
            // The bottom padding comes from the theme dimensions. The content lambda receives
            // expanded, so the header can read and toggle it.
            Panels.Panel(
                (currentModifier ?: Modifier).padding(bottom = androidx.compose.ui.unit.Dp((AppTheme.defaults.dimensions as Dimensions).sectionBottomPadding())),
                PanelStyle(PanelFill.DEFAULT, null, 6), false,
                androidx.compose.runtime.internal.composableLambda(composer, -1600907316, true, SectionHeaderContent(title, action, expanded, content, 13)), composer,
                3072, 4
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // currentModifier is already Modifier here when it was defaulted.
            scope.updateScope(SectionHeaderRestart(currentModifier, title, action, content, changed, defaults, 2))
        }
    }

    @JvmStatic
    fun parseDevice(json: com.google.gson.JsonObject): ResourceEvent.Device {
        try {
            // type is required: when it is missing, get returns null, asString throws
            // NullPointerException, and this becomes JsonParseException.
            val type: String = json.get("type").asString
            val deviceType = ResourceEvent.DeviceType.fromJson(type)
            // name, model, brand and architecture are optional and become null when absent.
            val name = json.get("name")?.asString
            val model = json.get("model")?.asString
            val brand = json.get("brand")?.asString
            val architecture = json.get("architecture")?.asString
            return ResourceEvent.Device(deviceType, name, model, brand, architecture)
        } catch (e: IllegalStateException) {
            throw com.google.gson.JsonParseException("Unable to parse json into type Device", e)
        } catch (e: NumberFormatException) {
            throw com.google.gson.JsonParseException("Unable to parse json into type Device", e)
        } catch (e: NullPointerException) {
            throw com.google.gson.JsonParseException("Unable to parse json into type Device", e)
        }
    }

    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition?): com.google.android.gms.maps.CameraUpdate {
        // Checked before the delegate, so a null argument is reported even when the factory is
        // unset.
        cameraPosition ?: throw NullPointerException("cameraPosition must not be null") // Preconditions.checkNotNull body
        try {
            val delegate: com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate? = cameraUpdateFactory
            delegate ?: throw NullPointerException("CameraUpdateFactory is not initialized") // Preconditions.checkNotNull body
            // The delegate is the binder proxy: it writes the argument, makes transaction 7 and reads the wrapper back.
            val wrapper = delegate!!.newCameraPosition(cameraPosition)
            // Wraps the delegate's result as a public CameraUpdate.
            return com.google.android.gms.maps.CameraUpdates.of(wrapper)
        } catch (e: RemoteException) {
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
        }
    }

    @JvmStatic
    fun newLatLng(latLng: LatLng?): com.google.android.gms.maps.CameraUpdate {
        // Same order as newCameraPosition: the argument is checked first, then the delegate.
        latLng ?: throw NullPointerException("latLng must not be null") // Preconditions.checkNotNull body
        try {
            val delegate: com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate? = cameraUpdateFactory
            delegate ?: throw NullPointerException("CameraUpdateFactory is not initialized") // Preconditions.checkNotNull body
            // The delegate is the binder proxy: it writes the argument, makes transaction 8 and reads the wrapper back.
            val wrapper = delegate!!.newLatLng(latLng)
            // Wraps the delegate's result as a public CameraUpdate.
            return com.google.android.gms.maps.CameraUpdates.of(wrapper)
        } catch (e: RemoteException) {
            // Turns the checked RemoteException into an unchecked one.
            throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
        }
    }
}
