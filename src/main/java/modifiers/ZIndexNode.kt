// Stands in for Compose's z-index modifier node, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package modifiers

/** The z-index a node draws its content at. */
class ZIndexNode(var zIndex: Float)
