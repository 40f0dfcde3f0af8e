/*
 * Bundles many small lambdas into one class: the kind fixed at construction picks which branch of
 * invoke runs, and each branch casts its single argument to the type it expects. A branch either
 * returns Unit after a cast or a semantics or navigation setter, returns a new copy of a fan-speed
 * view state, or builds a string from the argument. A wrong argument type throws
 * ClassCastException, and since every cast is to a non-nullable type, a null argument throws in
 * every branch.
 */
package app.ui.content

import app.api.Keys
import app.bottomsheet.ModalBottomSheetState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.di.lambdas.DateTimePickerData
import com.google.android.gms.maps.model.LatLng
import mapsmodel.MapItem
import androidx.navigation.NavOptionsBuilder
import provisioning.ecp.ListItemData
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.hood.autofan.HoodAutoFanSpeedViewState

// Single-argument callbacks selected by kind
class MapActionFunction(val kind: Int) : (Any?) -> Any? {

    // The resolver is not used; this form always yields the link semantics callback
    constructor(resolver: LabelResolver) : this(19)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as MapItem
                Unit
            }

            1 -> {
                value as MapItem
                Unit
            }

            2 -> {
                value as MapItem
                Unit
            }

            3 -> ScanStatus(value as LatLng)

            // Kinds 4 and 27 do the same thing: they mark the semantics node with the Button role.
            4 -> {
                (value as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }

            // Pops the navigation back stack up to the destination whose route is home before
            // navigating.
            5 -> {
                (value as NavOptionsBuilder).popUpTo("home")
                Unit
            }

            6 -> {
                value as ClassSerialDescriptorBuilder
                Unit
            }

            // Kinds 7 and 11 both hide the view state, and 10 and 12 both show it; each returns a
            // copy and leaves the argument unchanged.
            7 -> (value as HoodAutoFanSpeedViewState).copy(isVisible = false)

            8 -> (value as HoodAutoFanSpeedViewState).copy(isConfirmed = false)

            // Ignores the fields of the argument and returns a state built from default values,
            // after checking the argument's type.
            9 -> {
                value as HoodAutoFanSpeedViewState
                HoodAutoFanSpeedViewState()
            }

            10 -> (value as HoodAutoFanSpeedViewState).copy(isVisible = true)

            11 -> (value as HoodAutoFanSpeedViewState).copy(isVisible = false)

            12 -> (value as HoodAutoFanSpeedViewState).copy(isVisible = true)

            // Hides and confirms in one copy, unlike 7, which only hides, and 8, which only clears
            // the confirmation.
            13 -> (value as HoodAutoFanSpeedViewState).copy(isVisible = false, isConfirmed = true)

            14 -> {
                value as SemanticsPropertyReceiver
                Unit
            }

            15 -> {
                (value as SemanticsPropertyReceiver).contentDescription = ""
                Unit
            }

            16 -> {
                value as SemanticsPropertyReceiver
                Unit
            }

            17 -> {
                value as Float
                Unit
            }

            18 -> {
                value as SemanticsPropertyReceiver
                Unit
            }

            // Also the branch chosen by the LabelResolver constructor; both labels are looked up
            // by key through ResourceStrings on every call, not once at construction.
            19 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription =
                    ResourceStrings.getString2(Keys.keyOf("Readerlabel_OpenInBrowser"))
                receiver.stateDescription =
                    ResourceStrings.getString2(Keys.keyOf("RecipeLink_Label"))
                Unit
            }

            // Kinds 20 and 21 append the string argument unchanged to a fixed URL prefix, with no
            // escaping of its characters.
            20 -> "https://madeby.google.com/home-app/?deeplink=setup/ha_linking?agent_id=" + (value as String)

            21 -> "https://alexa.amazon.com/spa/index.html#skills/dp/" + (value as String)

            22 -> (value as ListItemData).value()

            23 -> {
                value as DateTimePickerData
                Unit
            }

            24 -> {
                value as ModalBottomSheetState
                Unit
            }

            25 -> {
                value as SemanticsPropertyReceiver
                Unit
            }

            26 -> {
                (value as SemanticsPropertyReceiver).contentDescription = ""
                Unit
            }

            27 -> {
                (value as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }

            28 -> {
                value as SemanticsPropertyReceiver
                Unit
            }

            else -> {
                // Any kind above 28 or below 0 lands here and only checks the argument type.
                value as SemanticsPropertyReceiver
                Unit
            }
        }
    }
}
