/*
 * Bundles many small callbacks into one function object, with caseIndex choosing which one runs on
 * the argument. The cases set Compose semantics, configure a JSON builder, read Favorite fields,
 * derive sound UiState copies, build map camera state, log geofence messages or tear down a
 * MapView. Each case casts the argument to the type it expects, so the caller must pass the
 * matching type for that index. Side-effect cases return Unit, value cases return the new or read
 * object, and any index outside 0 to 28 returns false.
 */
package app.callback2

import android.util.Log
import androidx.lifecycle.Lifecycle
import app.favorite.Favorite
import app.query.ViewSource
import com.google.android.gms.maps.model.CameraPosition
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.traversalIndex
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.ui.semantics.testTagsAsResourceId
import settings.sound.UiState2 as UiState
import source.SourceViewModel

/**
 * The opt-in is required because testTagsAsResourceId, used in case 9, is an experimental Compose
 * UI API.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class CallbackDispatcher(
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(
        source: Any?
    ): Any? {
        // Every case except 13 and the argument-free ones uses a hard cast, so an argument of the
        // wrong type throws ClassCastException.
        return when (caseIndex) {
            0 -> {
                (source as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            // Traversal indexes 1, 3 and 4 (cases 10, 1, 2) order nodes for accessibility; among
            // siblings, lower values are visited first.
            1 -> {
                (source as SemanticsPropertyReceiver).traversalIndex = 3.0f
                Unit
            }
            2 -> {
                (source as SemanticsPropertyReceiver).traversalIndex = 4.0f
                Unit
            }
            3 -> {
                (source as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            4 -> {
                (source as SemanticsPropertyReceiver).heading()
                Unit
            }
            5 -> {
                (source as SemanticsPropertyReceiver).heading()
                Unit
            }
            6 -> {
                val viewSource = source as ViewSource
                // Returns a new SourceViewModel built around the source rather than Unit.
                SourceViewModel(viewSource)
            }
            7 -> {
                val builder = source as JsonBuilder
                // Cases 7 and 8 are identical: JSON with keys the target class lacks decodes
                // instead of throwing.
                builder.ignoreUnknownKeys = true
                Unit
            }
            8 -> {
                val builder2 = source as JsonBuilder
                builder2.ignoreUnknownKeys = true
                Unit
            }
            9 -> {
                (source as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            10 -> {
                (source as SemanticsPropertyReceiver).traversalIndex = 1.0f
                Unit
            }
            11 -> {
                val favorite = source as Favorite
                // Cases 11 and 12 return the favorite's id and name respectively.
                favorite.favoriteId
            }
            12 -> {
                val favorite2 = source as Favorite
                favorite2.favoriteName
            }
            // Safe cast: any argument that is not a CoroutineDispatcher yields null instead of
            // throwing.
            13 -> source as? kotlinx.coroutines.CoroutineDispatcher
            14 -> {
                (source as androidx.navigation.NavOptionsBuilder).popUpTo("home")
                Unit
            }
            15 -> {
                // Cases 15 and 17 log the same message.
                Log.d("Routine_Geofence", "Android OS geofences deleted!")
                Unit
            }
            16 -> {
                Log.d("Routine_Geofence", "Android OS geofences created!")
                Unit
            }
            17 -> {
                Log.d("Routine_Geofence", "Android OS geofences deleted!")
                Unit
            }
            18 -> {
                val uiState = source as UiState
                // Cases 18, 21 and 23 hide the state and keep its other fields; 20 shows it, 22
                // shows it and flips isExpanded, 24 flips isExpanded only, e.g. expanded true
                // becomes false.
                uiState.copy(isVisible = false)
            }
            // Ignores the argument and builds a fresh state with all three flags false.
            19 -> UiState(false, false, false)
            20 -> {
                val uiState3 = source as UiState
                uiState3.copy(isVisible = true)
            }
            21 -> {
                val uiState4 = source as UiState
                uiState4.copy(isVisible = false)
            }
            22 -> {
                val uiState5 = source as UiState
                uiState5.copy(isVisible = true, isExpanded = !uiState5.isExpanded)
            }
            23 -> {
                val uiState6 = source as UiState
                uiState6.copy(isVisible = false)
            }
            24 -> {
                val uiState7 = source as UiState
                uiState7.copy(isExpanded = !uiState7.isExpanded)
            }
            25 -> {
                val position = source as CameraPosition
                // Wraps the given camera position in a new maps-compose CameraPositionState.
                com.google.maps.android.compose.CameraPositionState(position)
            }
            // Cases 26 and 27 do nothing and return Unit.
            26 -> Unit
            27 -> Unit
            28 -> {
                val view = source as com.google.android.gms.maps.MapView
                // The view's tag must be MapTagData; a null or other tag makes this cast throw
                // before any teardown runs.
                val tag = view.tag as app.compose4.MapTagData
                view.context.unregisterComponentCallbacks(tag.componentCallbacks)
                val lifecycleObserver = tag.lifecycleObserver
                // Only tear down a lifecycle that actually got past its initial state
                // (MapLifecycleEventObserver.moveToDestroyedState: DESTROYED only when past INITIALIZED)
                lifecycleObserver.moveToDestroyedState()
                // Clearing the tag lets the view drop its references to the callbacks and
                // observer; a second call on the same view then fails at the tag cast.
                view.tag = null
                Unit
            }
            else -> false
        }
    }
}
