@file:Suppress("UNCHECKED_CAST")

package app.sync4

import android.webkit.WebView
import java.util.concurrent.CountDownLatch
import k0.E_2
import core.lazy.C_2
import qA.L_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry

class DialogCallback(@JvmField val flag: Boolean, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Puts entry into first and dialogsInTransition into second, with kind 0.
     */
    constructor(dialogsInTransition: J0.s_2<NavBackStackEntry>, entry: NavBackStackEntry, flag: Boolean) : this(flag, entry, dialogsInTransition, 0)

    override fun invoke(a0: Any?): Any? {
        val unit = C_2.a
        return when (kind) {
            0 -> {
                val entry = first as NavBackStackEntry
                val observer = DialogEntryObserver(second as J0.s_2<NavBackStackEntry>, entry, flag)
                entry.X.a(observer)
                // Returns the H0.b_2 built from entry and observer instead of unit.
                H0.b_2(3, entry, observer)
            }
            1 -> {
                val receiver = a0 as SemanticsPropertyReceiver
                val handler = second as wn.b_2
                val target = first as E_2
                // flag picks the w/y pair of keys, otherwise the x/z pair; k0.r_2 gets 0..3 to
                // match.
                if (flag) {
                    receiver.k(q1.k_2.w, q1.a_2(null, k0.r_2(0, target, handler)))
                    receiver.k(q1.k_2.y, q1.a_2(null, k0.r_2(1, target, handler)))
                } else {
                    receiver.k(q1.k_2.x, q1.a_2(null, k0.r_2(2, target, handler)))
                    receiver.k(q1.k_2.z, q1.a_2(null, k0.r_2(3, target, handler)))
                }
                unit
            }
            2 -> {
                val view = a0 as WebView
                // When flag is true the view is left untouched.
                if (!flag) {
                    val content = (first as uv.p_2).a.value as uv.f_2?
                    if (content is uv.f_2) {
                        val url = content.a
                        // Loads only a non-empty url that differs from the current one, so
                        // invoking again does not reload the same page.
                        if (url.length > 0 && url != view.url) {
                            view.loadUrl(url, L_2.q(content.b))
                        }
                    }
                    // Back/forward state is refreshed on every call, even when nothing was loaded.
                    val canGoBack = view.canGoBack()
                    val navigator = second as uv.o_2
                    navigator.b.value = canGoBack
                    navigator.c.value = view.canGoForward()
                }
                unit
            }
            else -> {
                val confirmation = a0 as C6.e_2
                confirmation.a(flag)
                val worker = first as y5.b_2
                val queue = worker.a
                // Put a fresh worker back into the shared queue.
                queue.offer(y5.b_2(queue, worker.d, worker.g))
                (second as CountDownLatch).countDown()
                unit
            }
        }
    }
}
