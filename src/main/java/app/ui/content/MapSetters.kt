@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.content

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.MapPropertiesNode

/**
 * The updates of the map's properties node that the compiled-form map content passes to
 * [Updaters.update] (maps-compose's map updater: density, layout direction, content description and
 * camera position state). The node the updater hands them is the map's MapPropertiesNode.
 */
internal object MapSetters {
    val density: ComposeUiNode.(Density) -> Unit = { (this as Any as MapPropertiesNode).density = it }
    val layoutDirection: ComposeUiNode.(LayoutDirection) -> Unit = { (this as Any as MapPropertiesNode).layoutDirection = it }
    val contentDescription: ComposeUiNode.(String?) -> Unit = { (this as Any as MapPropertiesNode).contentDescription = it }
    val cameraPosition: ComposeUiNode.(CameraPositionState?) -> Unit = { state ->
        if (state != null) (this as Any as MapPropertiesNode).cameraPositionState = state
    }
}
