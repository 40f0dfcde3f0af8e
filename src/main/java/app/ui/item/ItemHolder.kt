/*
 * Keeps a row binding and the localized context that ItemAdapter uses for titles.
 */
package app.ui.item

import android.content.Context
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.ItemListBinding as n_2

class ItemHolder(val binding: n_2, val localizedContext: Context) :
    RecyclerView.ViewHolder(binding.d as LinearLayout)
