/*
 * One layout-change listener class serves three jobs chosen by type, and casts obj to the object
 * each job needs. Type 0 re-fits a floating action button to a bottom app bar after every layout.
 * It passes the bar the button's content diameter and corner size, sets the button's margins, then
 * updates the cutout. Type 1 runs once: it removes itself, saves an image of an item view in the
 * delegate's coroutine scope and shows the save button. Any other type sizes and offsets a
 * dropdown to match its anchor view.
 */
package ui.view

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.item.ItemView
import delegate.ItemDelegateImpl
import delegate.saveItemImage
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.internal.ViewUtils
import dropdown.DropdownSheet
import app.format.DateFormatter
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * obj must match type: a BottomAppBar.Behavior for 0, an ItemView for 1, a DropdownSheet
 * otherwise; a mismatch throws ClassCastException on the first layout change.
 */
class LayoutChangeListener(val type: Int, val obj: Any): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when(type) {
            0 -> {
                val behavior = obj as BottomAppBar.Behavior
                // Detaches itself when the behavior no longer holds a bar or when it is attached
                // to a view that is not a FAB.
                val bottomAppBar = behavior.viewRef.get() as BottomAppBar?
                if (bottomAppBar == null || (v !is FloatingActionButton && v !is ExtendedFloatingActionButton)) {
                    v.removeOnLayoutChangeListener(this)
                    return
                }

				var bottomMargin: Int
				var fabHeight = v.height
				if (v is FloatingActionButton) {
					val measuredWidth = v.measuredWidth
					val measuredHeight = v.measuredHeight
					val accessibilityClipBounds = behavior.fabContentRect
					// Kotlin's indexed set calls Rect.set(0, 0, width, height), resetting the
					// reused fabContentRect to the full measured size before
					// getMeasuredContentRect narrows it to the content.
					accessibilityClipBounds[0, 0, measuredWidth] = measuredHeight
					v.getMeasuredContentRect(accessibilityClipBounds)
					// fabHeight becomes the content height passed as the FAB diameter; for an
					// extended FAB it stays the view height.
					fabHeight = accessibilityClipBounds.height()
					bottomAppBar.setFabDiameter(fabHeight)
					val cornerSize =
						v.shapeAppearanceModel.topLeftCornerSize.getCornerSize(
							RectF(accessibilityClipBounds)
						)
					bottomAppBar.setFabCornerSize(cornerSize)
				}
				val fabLayoutParams = v.layoutParams as CoordinatorLayout.LayoutParams
				// Margins are rewritten only while behavior.originalBottomMargin is 0, and the
				// bottom margin only in anchor mode 1.
				if (behavior.originalBottomMargin == 0) {
					if (bottomAppBar.fabAnchorMode == 1) {
						// The gap between measured size and content is split evenly: measured 56
						// px with 40 px content gives 8 px. That gap is subtracted from a
						// dimension resource before the bar's bottom inset is added.
						val visibleBarHeight =
							(v.measuredHeight - fabHeight) / 2
						bottomMargin =
							bottomAppBar.resources
								.getDimensionPixelOffset(2131100293) - visibleBarHeight
						bottomMargin += bottomAppBar.bottomInset
						fabLayoutParams.bottomMargin = bottomMargin
					}
					fabLayoutParams.leftMargin = bottomAppBar.leftInset
					fabLayoutParams.rightMargin = bottomAppBar.rightInset

					val extraMarginDpInt = bottomAppBar.fabHorizontalMargin

					// The extra horizontal margin goes on the trailing side: left in RTL, right
					// otherwise.
					if (ViewUtils.isLayoutRtl(v)) {
						fabLayoutParams.leftMargin += extraMarginDpInt
					} else {
						fabLayoutParams.rightMargin += extraMarginDpInt
					}
				}
				// Runs after every layout, even when the margins were left alone, so the cutout
				// and FAB translation follow size changes.
				bottomAppBar.setCutoutStateAndTranslateFab()
			}
            1 -> {
                // Removed first, so the save happens only on the first layout after registration.
                v.removeOnLayoutChangeListener(this)
                val itemView = obj as ItemView
                val delegate = itemView.delegate
                val context = itemView.context
                val delegateImpl = delegate as ItemDelegateImpl
                // The name is title-timestamp.png; a null title gives an empty prefix, so the name
                // then starts with a dash.
                val filename =
                    String.format(
                        "%s-%s.png",
                        delegateImpl.itemState.value.title.orEmpty(),
                        DateFormatter.format(Calendar.getInstance())
                    )
                // requireNotNull throws IllegalArgumentException if the delegate has no scope,
                // before anything is launched.
                val scope = requireNotNull(delegateImpl.scope)
                // The save runs asynchronously; the lines below run at once without waiting for
                // it.
                scope.launch {
                    delegateImpl.saveItemImage(context, itemView, filename)
                }
                (itemView.binding.saveButton as MaterialButton).visibility = View.VISIBLE
                // Reads the current loading flag from the delegate and syncs the view's progress
                // display with it.
                val isProgressLoading = (itemView.delegate as ItemDelegateImpl).itemState.value.isProgressLoading
                itemView.updateProgressLoading(isProgressLoading)
            }
            else -> {
                val dropdownMenu = obj as DropdownSheet
                val anchorView = dropdownMenu.anchorView
                // Skipped while the anchor is 0 or 1 px wide, and the dropdown then keeps its
                // earlier size and offset.
                if (anchorView.width > 1) {
                    val resources = dropdownMenu.context.resources
                    // Extra width from two dimension resources, added only when the sheet has an
                    // inset.
                    val nagativeSpace: Int = if (dropdownMenu.hasInset) {
                        resources.getDimensionPixelSize(2131099709) + resources.getDimensionPixelSize(
                            2131099708)
                    } else {
                        0
                    }
                    val menuPadding: Int = dropdownMenu.contentView.getPaddingLeft()
                    val padding = Rect()
                    // 1 is View.LAYOUT_DIRECTION_RTL.
                    val isRtl = dropdownMenu.layoutDirection == 1
                    val offset: Int
                    val dropDownWidth: Int
                    with(dropdownMenu.dropdown) {
                        // Fills padding with the background drawable's insets, which both values
                        // below use.
                        getDropDownBackground().getPadding(padding);
                        // Example in LTR: an anchor of 200 px, background padding 8 and 8, no
                        // inset and content padding 16 give offset 16 - (0 + 8) = 8 and width 200
                        // + 8 + 8 + 0 - 16 = 200. In RTL the offset is just -8.
                        offset =
                            if (isRtl) -padding.left else menuPadding - (nagativeSpace + padding.left)
                        dropDownWidth =
                            anchorView.width + padding.left + padding.right + nagativeSpace - menuPadding
                        dropDownHorizontalOffset = offset
                        setDropDownWidth(dropDownWidth)
                    }
                }
            }
        }
    }
}
