/*
 * A vertical LinearLayout that inflates ItemViewBinding into itself and serves as a MenuItemView.
 * bind accepts only a MenuDelegate, shows the feedback string as the title and forwards title
 * clicks to that delegate.
 */
package app.ui.item

import app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import databinding.ItemViewBinding
import delegates.MenuDelegate
import extensions.setText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import menu.MenuOptionKindD
import menuview.MenuItemView

class ItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), MenuItemView {
    
    val binding: ItemViewBinding
    var delegate: MenuDelegate? = null
    private var boundContext: Context? = null
    
    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemViewBinding.inflate(inflater, this)
        orientation = VERTICAL
        // The dimension is truncated to whole pixels and applied equally on all four sides; for
        // example, 16.8px becomes 16.
        val padding = resources.getDimension(R.dimen.fontSize).toInt()
        setPadding(padding, padding, padding, padding)
    }
    
    override fun getView(): View = this
    
    override fun bind(delegate: MenuOptionKindD, scope: LifecycleCoroutineScope, appContext: Context) {
        // Any other MenuOptionKindD is rejected with IllegalArgumentException before any field is
        // changed.
        if (delegate !is MenuDelegate) {
            throw IllegalArgumentException("Unsupported delegate type")
        }
        
        this.delegate = delegate
        this.boundContext = appContext
        
        // Set title
        binding.sfTextStyle.setText(R.string.feedback, appContext, false)
        
        // Observe flow
        delegate.flow.onEach { }.launchIn(scope)
        
        // Set click listener on the title
        binding.sfTextStyle.setOnClickListener {
            // The listener is replaced on each bind, so clicks reach the delegate from the most
            // recent bind call.
            delegate.ButtonClick()
        }
    }
    
    override fun unbind() {
    }
}
