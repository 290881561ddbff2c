/*
 * Lists UnitItem entries as either section headers or selectable unit rows, all inflated from
 * item_settings_units_main. Binding hides the header, the text and the image and drops any click
 * listener, then shows what the item's type needs and sets a matching background. Unit rows call
 * onItemClick with the item's code rather than its position, and show the image only when the item
 * is selected.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import models.SettingsItemType
import models.UnitItem
import java.util.ArrayList

class UnitsSettingsAdapter(
    private val items: ArrayList<UnitItem>,
    private val context: Context,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    /**
     * The enum ordinal keeps recycled holders grouped by item type, although onCreateViewHolder
     * inflates the same layout for every type.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_settings_units_main, parent, false)
        return UnitsViewHolder(view)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as UnitsViewHolder

        viewHolder.headerTitle.visibility = View.GONE
        viewHolder.itemText.visibility = View.GONE
        viewHolder.unitsImage.visibility = View.GONE
        holder.itemView.setOnClickListener(null)

        val item = items[position]
        val itemView = holder.itemView
        val viewType = item.type
        val text = item.title


        // Both branches set a background colour, so a holder recycled between a header and a unit
        // row never keeps the other's colour.
        when (viewType) {
            SettingsItemType.Header -> {
                viewHolder.headerTitle.visibility = View.VISIBLE
                viewHolder.headerTitle.text = text
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colourHeader))
            }
            else -> {
                viewHolder.itemText.visibility = View.VISIBLE
                viewHolder.itemText.text = text
                if (item.selected) { viewHolder.unitsImage.visibility = View.VISIBLE }
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colourBackground))
                // Passes item.code, not the position; for example, an item with code 5 at position
                // 1 calls onItemClick(5).
                holder.itemView.setOnClickListener { onItemClick(item.code) }
            }
        }
    }

    class UnitsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Header
        val headerTitle: TextView = view.findViewById(R.id.li_settings_units_header)

        // Main Item
        val itemText: TextView = view.findViewById(R.id.li_settings_untis_text)
        val unitsImage: ImageButton = view.findViewById(R.id.li_settings_untis_img)
    }
}
