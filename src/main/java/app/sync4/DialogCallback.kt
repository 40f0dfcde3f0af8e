/*
 * Runs one of four unrelated one-argument callbacks, chosen by kind. Each branch casts first,
 * second and flag to the types it expects. Kind 0 attaches a DialogEntryObserver to a back stack
 * entry's lifecycle. Kind 1 adds page accessibility actions for a pager. Kind 2 brings a WebView
 * in line with a requested url and publishes its history state. Any other kind, built as kind 3 by
 * DialogLambda's batch branch, finishes handling of a read batch. A field of the wrong type for
 * its kind fails with ClassCastException only when invoke runs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.sync4

import android.webkit.WebView
import java.util.concurrent.CountDownLatch
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry

class DialogCallback(@JvmField val flag: Boolean, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Maps to flag, first = entry, second = dialogsInTransition and kind 0.
     * DialogHost.NavigationRoot passes its inspection-mode value as flag, and that value reaches
     * DialogEntryObserver.
     */
    constructor(dialogsInTransition: SnapshotStateList<NavBackStackEntry>, entry: NavBackStackEntry, flag: Boolean) : this(flag, entry, dialogsInTransition, 0)

    override fun invoke(a0: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                val entry = first as NavBackStackEntry
                val observer = DialogEntryObserver(second as SnapshotStateList<NavBackStackEntry>, entry, flag)
                entry.lifecycle.addObserver(observer)
                // Returns the H0.DisposableEffectUndo built from entry and observer instead of unit.
                H0.DisposableEffectUndo(3, entry, observer)
            }
            1 -> {
                val receiver = a0 as SemanticsPropertyReceiver
                val handler = second as CoroutineScope
                val target = first as PagerState
                // flag picks the PageUp/PageDown pair of keys, otherwise PageLeft/PageRight; k0.r_2 gets 0..3 to
                // match.
                if (flag) {
                    receiver.set(SemanticsActions.PageUp, AccessibilityAction(null, k0.r_2(0, target, handler)))
                    receiver.set(SemanticsActions.PageDown, AccessibilityAction(null, k0.r_2(1, target, handler)))
                } else {
                    receiver.set(SemanticsActions.PageLeft, AccessibilityAction(null, k0.r_2(2, target, handler)))
                    receiver.set(SemanticsActions.PageRight, AccessibilityAction(null, k0.r_2(3, target, handler)))
                }
                unit
            }
            2 -> {
                val view = a0 as WebView
                // With flag true the view is left untouched and only unit is returned.
                if (!flag) {
                    val content = (first as uv.p_2).a.value as uv.f_2?
                    if (content is uv.f_2) {
                        val url = content.a
                        // Only a non-empty url that differs from the page already shown is loaded,
                        // so running again with the same request does not reload it.
                        if (url.length > 0 && url != view.url) {
                            view.loadUrl(url, content.b.toMutableMap())
                        }
                    }
                    val canGoBack = view.canGoBack()
                    val navigator = second as uv.o_2
                    // Both history values are refreshed on every non-flag call, even when nothing
                    // was loaded.
                    navigator.b.value = canGoBack
                    navigator.c.value = view.canGoForward()
                }
                unit
            }
            else -> {
                val confirmation = a0 as com.datadog.android.core.internal.persistence.BatchConfirmation
                // flag carries the upload result computed in DialogLambda's last branch.
                confirmation.markAsRead(flag)
                val worker = first as y5.b_2
                // A replacement worker built from this same queue, worker.d and worker.g is
                // offered to the queue before the latch in second is counted down, so a thread
                // released by the latch finds the queue refilled.
                val queue = worker.a
                // Put a fresh worker back into the shared queue.
                queue.offer(y5.b_2(queue, worker.d, worker.g))
                (second as CountDownLatch).countDown()
                unit
            }
        }
    }
}
