// Stand-in for Adyen checkout's payment component view (payments are not rebuilt here).

package views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import components.PaymentComponent
import java.lang.ref.WeakReference

/** The view a payment component draws in; it remembers the component it shows. */
class PaymentComponentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, mask: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    var componentRef: WeakReference<PaymentComponent?> = WeakReference(null)
}

/** Collects a payment component's states for its view (the stand-in keeps the last one). */
class ComponentStateCollector(
    private val view: PaymentComponentView,
    private val component: PaymentComponent,
    private val owner: LifecycleOwner,
    completion: Any?,
) : suspend (Any?) -> Unit {
    var lastState: Any? = null
        private set

    override suspend fun invoke(state: Any?) {
        lastState = state
    }
}
