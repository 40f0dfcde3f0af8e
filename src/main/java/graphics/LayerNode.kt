// Stands in for Compose's graphics layer modifier node, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

/** The layer block a node draws its content with. */
class LayerNode(var layerBlock: GraphicsLayerScope.() -> Unit)
