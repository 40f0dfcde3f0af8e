/*
 * Packs many unrelated one-argument functions into a single Function1 class, and the integer id
 * given at construction picks which body runs. Each branch casts its argument to the type it
 * expects. It then does one of three things: returns a changed copy of a view state, mutates a
 * builder or list in place and returns Unit, or pulls out a value such as a sort key or SSID.
 * Callers must pair each id with an argument of the matching type, or the cast throws
 * ClassCastException.
 */
package app.dalvolia

import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.api.Keys
import app.auth.gigya.ConsumerPreferences
import app.connectivity2.ResourceStrings
import app.filter3.HobFilterViewState
import app.provisioning.alljoyn.AJWifiScanItem
import hob.fanspeed.HobFanSpeedViewState
import items.ListItem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import meatball.RoutineListState as MeatballAction
import meatball.MeatballOption
import meatball.ApplianceFlag as MeatballRightItem
import menu.ApplianceMenuConfig
import ota.ApplianceOtaState

@Suppress("KotlinConstantConditions", "SENSELESS_COMPARISON")
class LambdaFunction<in T, out R>(@JvmField val id: Int) : Function1<T, R> {
  /**
   * The config argument is not read; this constructor only selects id 14.
   */
  constructor(config: ApplianceMenuConfig) : this(14)
  // The id selects which of the bundled lambda bodies runs.
  override fun invoke(viewState: T): R {
    when (id) {
      14 -> {
        // Options are appended, so entries already in the list stay ahead of these five, and a
        // second call adds them again.
        val options = viewState as MutableList<MeatballOption>
        // Each title is looked up through ResourceStrings on every invoke rather than once at
        // construction.
        options.add(MeatballOption(
          MeatballRightItem(false), 
          action = MeatballAction.CybeleMapLayers, 
          title = ResourceStrings.getString(Keys.keyOf("Title_MapView")), 
          accessibilityTag = "WelveMexTypeDependent map layers button"))
        options.add(
          MeatballOption(MeatballRightItem(false), action = MeatballAction.CybeleCarpetSettings,
          title = ResourceStrings.getString(Keys.keyOf("Carpet_Header")), 
          accessibilityTag = "WelveMexTypeDependent carpet settings button"))
        options.add(
          MeatballOption(MeatballRightItem(false), action = MeatballAction.CybeleMopEdges,
          title = ResourceStrings.getString(Keys.keyOf("MopEdges_Header")),
          accessibilityTag = "WelveMexTypeDependent mop edges settings button"))
        options.add(
          MeatballOption(MeatballRightItem(false), action = MeatballAction.CybeleObstacleSettings, 
          title = ResourceStrings.getString(Keys.keyOf("Obstacles_Title")),
          accessibilityTag = "WelveMexTypeDependent obstacle settings button"))
        options.add(
          MeatballOption(MeatballRightItem(false), action = MeatballAction.CybeleDirtSettings, 
          title = ResourceStrings.getString(Keys.keyOf("MapView_Dirt")), 
          accessibilityTag = "WelveMexTypeDependent dirt settings button"))
        return (Unit as R)
      }
      12 -> {
        val hobFanSpeedViewState = viewState as HobFanSpeedViewState
        // Ids 12 and 11 have identical bodies; both only turn progress on.
        return (hobFanSpeedViewState.copy(progress = true) as R)
      }
      10 -> {
        val hobFanSpeedViewState = viewState as HobFanSpeedViewState
        return (hobFanSpeedViewState.copy(progress = false) as R)
      }
      9 -> {
        val hobFanSpeedViewState = viewState as HobFanSpeedViewState
        return (hobFanSpeedViewState.copy(savingProgramDone = false) as R)
      }
      13 -> {
        val hobFanSpeedViewState = viewState as HobFanSpeedViewState
        // Both flags change in one copy, leaving the state not in progress and with the save done;
        // id 9 later resets savingProgramDone.
        return (hobFanSpeedViewState.copy(progress = false, savingProgramDone = true) as R)
      }
      11 -> {
        val hobFanSpeedViewState = viewState as HobFanSpeedViewState
        return (hobFanSpeedViewState.copy(progress = true) as R)
      }
      28 -> {
        val hobFilterViewState = viewState as HobFilterViewState
        // The incoming state is discarded and a default-constructed filter state is returned.
        return (HobFilterViewState() as R)
      }
      27 -> {
        val hobFilterViewState = viewState as HobFilterViewState
        return (hobFilterViewState.copy(progress = false) as R)
      }
      8 -> {
        val hobFanSpeedViewState = viewState as HobFanSpeedViewState
        // Like id 28, this resets the fan speed state to its defaults, dropping progress and
        // savingProgramDone.
        return (HobFanSpeedViewState() as R)
      }
      3 -> {
        val semanticsPropertyReceiver = viewState as SemanticsPropertyReceiver
        return (Unit as R)
      }
      2 -> {
        val semanticsPropertyReceiver = viewState as SemanticsPropertyReceiver
        return (Unit as R)
      }
      6 -> {
        val semanticsPropertyReceiver = viewState as SemanticsPropertyReceiver
        // Marks the node as a heading for accessibility services.
        semanticsPropertyReceiver.heading()
        return (Unit as R)
      }
      5 -> {
        val semanticsPropertyReceiver = viewState as SemanticsPropertyReceiver
        return (Unit as R)
      }
      4 -> {
        val semanticsPropertyReceiver = viewState as SemanticsPropertyReceiver
        return (Unit as R)
      }
      17 -> {
        val jsonBuilder = viewState as JsonBuilder
        // Properties equal to their defaults are still written, but properties whose value is null
        // are left out of the output.
        jsonBuilder.encodeDefaults = true
        jsonBuilder.explicitNulls = false
        return (Unit as R)
      }
      25 -> {
        val jsonBuilder = viewState as JsonBuilder
        jsonBuilder.ignoreUnknownKeys = true
        return (Unit as R)
      }
      15 -> {
        val builder = viewState as ClassSerialDescriptorBuilder
        // Element order fixes the indices: 0 is sourceCode (Int), 1 is consumerPrefs (list). Both
        // are required and carry no annotations.
        builder.element("sourceCode", kotlinx.serialization.internal.IntSerializer.descriptor, 
          emptyList(), false)
        builder.element("consumerPrefs", 
          ListSerializer(ConsumerPreferences.serializer()).descriptor, 
          emptyList(), false)
        return (Unit as R)
      }
      19 -> {
        val jsonBuilder = viewState as JsonBuilder
        jsonBuilder.ignoreUnknownKeys = true
        jsonBuilder.explicitNulls = true
        return (Unit as R)
      }
      23 -> {
        val jsonBuilder = viewState as JsonBuilder
        jsonBuilder.ignoreUnknownKeys = true
        // Lenient parsing additionally accepts input such as unquoted keys and string values.
        jsonBuilder.isLenient = true
        return (Unit as R)
      }
      20 -> {
        val t = viewState as ApplianceOtaState
        return (Unit as R)
      }
      16 -> {
        val jsonBuilder = viewState as JsonBuilder
        jsonBuilder.ignoreUnknownKeys = true
        return (Unit as R)
      }
      1 -> {
        val t = viewState as ListItem
        // Returns the item's sortKey so that this instance can serve as a sort selector.
        return (t.sortKey as R)
      }
      0 -> {
        val t = viewState as ListItem
        // Rank: preferred first, then available, then the rest.
        return (when {
          // Checks run in order, so an item that is both preferred and available ranks 0, and one
          // that is neither ranks 2.
          t.isPreferred -> 0
          t.isAvailable -> 1
          else -> 2
        } as R)
      }
      21 -> {
        val str = viewState as String
        return (Unit as R)
      }
      24 -> {
        val jsonBuilder = viewState as JsonBuilder
        jsonBuilder.ignoreUnknownKeys = true
        return (Unit as R)
      }
      7 -> {
        val t = viewState as SemanticsPropertyReceiver
        return (Unit as R)
      }
      18 -> {
        val jsonBuilder = viewState as JsonBuilder
        jsonBuilder.ignoreUnknownKeys = true
        return (Unit as R)
      }
      26 -> {
        val it = viewState as AJWifiScanItem
        // Maps a scan result to its SSID.
        return (it.ssid as R)
      }
      22 -> {
        val str = viewState as String
        // Returns the string unchanged.
        return (str as R)
      }
      else -> {
        // Ids 0 through 28 all have branches, so only ids outside that range reach here; they must
        // pass a HobFilterViewState and get back a disabled copy.
        val hobFilterViewState = viewState as HobFilterViewState
        return (hobFilterViewState.copy(isEnabled = false) as R)
      }
    }
  }
}
