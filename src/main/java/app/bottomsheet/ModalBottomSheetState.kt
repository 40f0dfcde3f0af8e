/*
 * Holds a sheet state type and whether half expansion is enabled.
 */
package app.bottomsheet

data class ModalBottomSheetState(val type: SheetState, public val isHalfExpandEnabled: Boolean)
