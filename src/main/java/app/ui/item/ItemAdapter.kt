/*
 * Binds ListItem entries to rows inflated from item_list, with ItemDiffCallback computing list
 * changes. onCreateViewHolder checks each required child before wrapping them in a binding.
 * onBindViewHolder fills two text views, resolving the title with the holder's localized context
 * rather than the inflating one.
 */
package app.ui.item

import app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import com.google.firebase.messaging.n_2
import extensions.findChildViewById
import model.ListItem

class ItemAdapter(private val context: Context, private val localizedContext: Context) :
    ListAdapter<ListItem, ItemHolder>(ItemDiffCallback) {
    
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // The !! throws if the list holds null at this position.
        val itemName = getItem(position)!!
        
        val binding = holder.binding
        
        // Set title using localized context
        (binding.r as TextView).text = holder.localizedContext.getString(itemName.titleRes)
        
        // Set subtitle/detail
        val subtitle = itemName.subtitle
        (binding.x as TextView).text = subtitle
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(context)
        // The parent is passed but the view is not attached; RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.item_list, parent, false)
        // Tracks the first required child that could not be found
        var missingId = 2131296571
        // Children are looked up in a fixed order, and missingId is advanced before each lookup,
        // so the thrown message names the first id not found.
        val leadingView = findChildViewById(view, 2131296571)
        if (leadingView != null) {
            missingId = 2131296887
            val titleView = findChildViewById(view, 2131296887) as TextView?
            if (titleView != null) {
                missingId = 2131296888
                val subtitleView = findChildViewById(view, 2131296888) as TextView?
                if (subtitleView != null) {
                    val binding = n_2(view as LinearLayout, leadingView, titleView, subtitleView, 10)
                    return ItemHolder(binding, localizedContext)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
