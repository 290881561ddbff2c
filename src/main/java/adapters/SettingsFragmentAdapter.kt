/*
 * Turns a list of SettingsItem into RecyclerView rows. Each row is inflated from one item_settings
 * layout that holds a header, a main and a footer section. On binding, all three sections are
 * hidden and then only the section matching the item's type is shown. Button rows pass their
 * adapter position to onItemClick, and because getItemViewType returns the position itself, every
 * row is its own view type.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import models.SettingsItem
import models.SettingsItemType
import java.util.ArrayList

class SettingsFragmentAdapter(
    private val items: ArrayList<SettingsItem>,
    private val context: FragmentActivity,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false)
        return SettingsItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SettingsItemViewHolder

        // Start with every section hidden so only the section chosen below is visible; a type
        // matched by neither branch leaves the row with nothing shown.
        viewHolder.headerLayout.visibility = View.GONE
        viewHolder.mainLayout.visibility = View.GONE
        viewHolder.footerLayout.visibility = View.GONE

        val item = items[position]
        val viewType = item.type
        val text = item.title

        when (viewType) {
            SettingsItemType.Header -> { // Header
                viewHolder.headerLayout.visibility = View.VISIBLE
                viewHolder.headerTitle.text = text
            }
            SettingsItemType.Button -> { // Main Item
                viewHolder.mainLayout.visibility = View.VISIBLE
                viewHolder.itemTitle.text = text

                // The callback receives the position captured when this row was bound, not the
                // SettingsItem itself.
                holder.itemView.setOnClickListener {
                    onItemClick(position)
                }
            }
            else -> {}
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row a distinct view type, so RecyclerView only hands a
     * recycled holder back to the same position; for example, a holder made for position 2 is only
     * reused at position 2.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class SettingsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Header
        val headerLayout: RelativeLayout = view.findViewById(R.id.item_settings_header_layout)
        val headerTitle: TextView = view.findViewById(R.id.li_settings_header_item_title)

        // Main Item
        val mainLayout: RelativeLayout = view.findViewById(R.id.item_settings_main_layout)
        val itemTitle: TextView = view.findViewById(R.id.li_settings_item_title)

        // Footer
        val footerLayout: RelativeLayout = view.findViewById(R.id.item_settings_footer_layout)
    }
}
