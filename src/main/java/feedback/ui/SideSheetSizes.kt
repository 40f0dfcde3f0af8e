package feedback.ui

import com.google.android.material.sidesheet.SideSheetAccess
import com.google.android.material.sidesheet.SideSheetBehavior

// The side sheet's sizes under the names the edge calculator reads them by.

/** The sheet's width. */
internal val SideSheetBehavior<*>.q0: Int get() = SideSheetAccess.childWidth(this)

/** The parent's width. */
internal val SideSheetBehavior<*>.r0: Int get() = SideSheetAccess.parentWidth(this)

/** The parent's inner edge on the sheet's side. */
internal val SideSheetBehavior<*>.s0: Int get() = SideSheetAccess.parentInnerEdge(this)

/** The sheet's margin on its inner side. */
internal val SideSheetBehavior<*>.t0: Int get() = SideSheetAccess.innerMargin(this)
