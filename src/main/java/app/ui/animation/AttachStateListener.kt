/*
 * Registers or removes accessibility listeners, layout listeners and other resources of an owner
 * object as a view enters or leaves its window. The kind code given at construction decides how
 * target is cast and handled in both callbacks, so one listener class serves several owners. Kinds
 * 2 to 5 do nothing on attach. On detach, kinds 3, 4 and 5 unregister this listener from the view,
 * so each of those registrations runs its cleanup once.
 */
package app.ui.animation

import accessibility.TouchExplorationListener
import android.view.View
import android.view.ViewParent
import android.view.accessibility.AccessibilityManager
import app.coroutine5.CoroutineScope
import monitor.MonitorFragment
import platform.ButtonVariant
import platform.SessionInputView
import popup.ScrollContainer
import popup.ScrollHost
import sequences.SequenceBuilders
import viewsupport.Logger2
import viewsupport.ParentLookup

/**
 * kind must match target's runtime type: 0 ApplianceRequest, 1 ButtonVariant, 2 SessionInputView,
 * 3 CoroutineScope, 4 ScrollHost, 5 ScrollContainer, and any other value MonitorFragment. A
 * mismatch throws ClassCastException at the first callback that casts target.
 */
class AttachStateListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : View.OnAttachStateChangeListener {

    private fun prepareAttach(view: View) {
    }

    private fun finishAttach(view: View) {
    }

    private fun prepareDetach(view: View) {
    }

    private fun finishDetach(view: View) {
    }

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {
                val applianceRequest = target as ApplianceRequest
                // Each attach builds a new TouchExplorationListener wrapper around the owner's
                // listener. The detach branch builds another wrapper of the same listener to pass
                // to the remove call.
                applianceRequest.accessibilityManager.addTouchExplorationStateChangeListener(
                    TouchExplorationListener(applianceRequest.touchExplorationListener)
                )
                return
            }
            1 -> {
                val buttonVariant = target as ButtonVariant
                val accessibilityManager: AccessibilityManager = buttonVariant.accessibilityManager
                // Both the accessibility-state and the touch-exploration listener go onto the same
                // manager; the detach branch removes both.
                accessibilityManager.addAccessibilityStateChangeListener(buttonVariant.accessibilityStateListener)
                accessibilityManager.addTouchExplorationStateChangeListener(buttonVariant.touchExplorationListener)
                return
            }
            // No attach work for these kinds. Kinds 3, 4 and 5 act only on detach, and kind 2 only
            // decides there whether to dispose.
            2, 3, 4, 5 -> {
            }
            else -> {
                val monitorFragment = target as MonitorFragment
                // Registration needs a listener, a non-null manager and a true result from
                // Logger2.isAttached; if any is missing, attach does nothing.
                if (monitorFragment.touchExplorationListener != null) {
                    val accessibilityManager = monitorFragment.accessibilityManager
                    if (accessibilityManager != null && Logger2.isAttached(monitorFragment)) {
                        val listener = monitorFragment.touchExplorationListener
                        accessibilityManager.addTouchExplorationStateChangeListener(TouchExplorationListener(listener))
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val applianceRequest = target as ApplianceRequest
                applianceRequest.accessibilityManager.removeTouchExplorationStateChangeListener(
                    TouchExplorationListener(applianceRequest.touchExplorationListener)
                )
                return
            }
            1 -> {
                val buttonVariant = target as ButtonVariant
                // Cancels any pendingCheck still posted on hostView before the listeners are
                // removed.
                buttonVariant.hostView.removeCallbacks(buttonVariant.pendingCheck)
                val accessibilityManager: AccessibilityManager = buttonVariant.accessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(buttonVariant.accessibilityStateListener)
                accessibilityManager.removeTouchExplorationStateChangeListener(buttonVariant.touchExplorationListener)
                return
            }
            2 -> {
                val sessionInputView = target as SessionInputView
                val parent = sessionInputView.parent
                // Walks the sequence produced from the direct parent by ParentLookup.instance;
                // entries that are not Views are skipped.
                val iterator = SequenceBuilders.generate(ParentLookup.instance, parent).iterator()
                // Skip disposal while any ancestor view carries a true boolean tag.
                var flagged = false
                while (iterator.hasNext()) {
                    val ancestor = iterator.next() as ViewParent
                    if (ancestor !is View) {
                        continue
                    }
                    val tag = ancestor.getTag(2131296575)
                    // A missing or non-Boolean tag counts as false, so only an explicit true
                    // prevents disposal.
                    val bool: Boolean? = if (tag is Boolean) tag else null
                    var set = false
                    if (bool != null) {
                        set = bool
                    }
                    if (set) {
                        flagged = true
                        // The first flagged ancestor ends the walk.
                        break
                    }
                }
                if (!flagged) {
                    sessionInputView.dispose()
                }
                return
            }
            3 -> {
                // Removing itself first means a later attach and detach of this view does not
                // reach this scope again through this listener; the scope is cancelled with a null
                // cause.
                view.removeOnAttachStateChangeListener(this)
                (target as CoroutineScope).cancel(null)
                return
            }
            4 -> {
                val scrollHost = target as ScrollHost
                val viewTreeObserver = scrollHost.treeObserver
                // With no stored observer nothing is removed, but the listener still unregisters
                // itself below.
                if (viewTreeObserver != null) {
                    // A ViewTreeObserver that is no longer alive throws IllegalStateException when
                    // used. So a dead stored observer is replaced by the view's current one before
                    // the layout listener is removed.
                    if (!viewTreeObserver.isAlive) {
                        scrollHost.treeObserver = view.viewTreeObserver
                    }
                    scrollHost.treeObserver.removeGlobalOnLayoutListener(scrollHost.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
                return
            }
            5 -> {
                val scrollContainer = target as ScrollContainer
                val viewTreeObserver = scrollContainer.treeObserver
                if (viewTreeObserver != null) {
                    // Same observer refresh as kind 4, applied to the ScrollContainer's fields.
                    if (!viewTreeObserver.isAlive) {
                        scrollContainer.treeObserver = view.viewTreeObserver
                    }
                    scrollContainer.treeObserver.removeGlobalOnLayoutListener(scrollContainer.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
                return
            }
            else -> {
                // Unlike attach, removal skips the Logger2.isAttached check and needs only a
                // non-null listener and manager.
                val monitorFragment = target as MonitorFragment
                val listener = monitorFragment.touchExplorationListener
                if (listener != null) {
                    val accessibilityManager = monitorFragment.accessibilityManager
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(TouchExplorationListener(listener))
                    }
                }
                return
            }
        }
    }
}
