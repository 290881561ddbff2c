/*
 * Shows SettingsItem rows in a RecyclerView from the shared item_settings layout, choosing per
 * item whether the header or the main section is visible. All rows share one view type, so
 * onBindViewHolder first clears everything a previous item may have set and then applies the
 * current item's type. Button rows report their position through onItemClick, while buttonHeader
 * rows look like headers with centred text and take no clicks.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import base.HostActivity
import models.SettingsItem
import models.SettingsItemType
import java.util.ArrayList

class SettingsListAdapter(
    val items: ArrayList<SettingsItem>,
    val activity: HostActivity,
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_settings, parent, false)
        return SettingsListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SettingsListViewHolder

        // Holders are reused across positions, so without this reset a row could keep a previous
        // item's visible section, centred alignment or click handler.
        viewHolder.headerLayout.visibility = View.GONE
        viewHolder.mainLayout.visibility = View.GONE
        viewHolder.headerTitle.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        holder.itemView.setOnClickListener(null)

        val item = items[position]
        val viewType = item.type
        val text = item.title

        when (viewType) {
            SettingsItemType.Header -> {
                viewHolder.headerLayout.visibility = View.VISIBLE
                viewHolder.headerTitle.text = text

            }

            SettingsItemType.Button -> {
                viewHolder.mainLayout.visibility = View.VISIBLE
                viewHolder.itemTitle.text = text

                holder.itemView.setOnClickListener {
                    onItemClick.invoke(position)
                }
            }

            // Looks like a Header but with centred text; the alignment is reset to view start
            // above so plain headers that later reuse this holder are not left centred.
            SettingsItemType.buttonHeader -> {
                viewHolder.headerLayout.visibility = View.VISIBLE
                viewHolder.headerTitle.text = text
                viewHolder.headerTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    class SettingsListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Header
        val headerLayout: RelativeLayout = view.findViewById(R.id.item_settings_header_layout)
        val headerTitle: TextView = view.findViewById(R.id.li_settings_header_item_title)

        // Main Item
        val mainLayout: RelativeLayout = view.findViewById(R.id.item_settings_main_layout)
        val itemTitle: TextView = view.findViewById(R.id.li_settings_item_title)
    }
}
