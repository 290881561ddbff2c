/*
 * Renders the rows of one city's detail list. Each DetailRow's kind picks one of three sections in
 * a shared item layout: an AQI health description, a key/value row with an info button, or an
 * attribution title and text. Every row is tinted with the color AqiColors.colorFor returns for
 * the single aqiValue given at construction, so all rows share one background. Taps on a key/value
 * row's info button go back to the caller through onInfoClick with that row's position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import base.HostActivity
import models.DetailRow
import util.AqiColors

/**
 * The items list is read at bind time and is not copied here, so changes to it appear only after
 * the caller notifies the adapter.
 */
class CityDetailsAdapter(
    private val items: ArrayList<DetailRow>,
    private val aqiValue: String,
    private val activity: HostActivity,
    private val onInfoClick: (position: Int) -> Unit,
) : RecyclerView.Adapter<CityDetailsAdapter.CityDetailsViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityDetailsViewHolder {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.item_city_details, parent, false)
        return CityDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CityDetailsViewHolder, position: Int) {
        // All three sections start hidden because holders are recycled; without this, a section
        // shown for an earlier row would stay on screen next to the one chosen below.
        holder.aqiDescription.visibility = View.GONE
        holder.keyValueLayout.visibility = View.GONE
        holder.attrLayout.visibility = View.GONE

        // The color depends only on aqiValue, not on the row, so it is the same for every
        // position.
        val color = AqiColors.colorFor(activity, aqiValue)
        holder.backgroundView.setBackgroundColor(color)

        // 1: AQI description, 2: key/value row, otherwise: attribution row
        when (items[position].kind) {
            1 -> {
                holder.aqiDescription.visibility = View.VISIBLE
                var text = activity.getString(R.string.InfoNotAvailable)
                // Non-numeric text and negative numbers both leave the InfoNotAvailable message in
                // place.
                val aqi = aqiValue.toIntOrNull()
                if (aqi != null && aqi > -1) {
                    // Thresholds are checked from the top down and the first match wins; for
                    // example 175 fails 301 and 201, meets 151, and shows UnhealthyInfo, while 0
                    // to 50 shows GoodInfo.
                    text = when {
                        aqi >= 301 -> activity.getString(R.string.HazardousInfo)
                        aqi >= 201 -> activity.getString(R.string.VeryUnhealthyInfo)
                        aqi >= 151 -> activity.getString(R.string.UnhealthyInfo)
                        aqi >= 101 -> activity.getString(R.string.UnhealthySensitiveInfo)
                        aqi >= 51  -> activity.getString(R.string.ModerateInfo)
                        aqi <= 50  -> activity.getString(R.string.GoodInfo)
                        else       -> text
                    }
                }
                holder.aqiDescription.text = text
            }
            2 -> {
                holder.keyValueLayout.visibility = View.VISIBLE
                holder.keyText.text = items[position].title
                holder.valueText.text = items[position].value
                // The listener captures the position given to this bind, and that value is what
                // onInfoClick receives.
                holder.infoButton.setOnClickListener { onInfoClick(position) }
            }
            else -> {
                holder.attrLayout.visibility = View.VISIBLE
                holder.attrTitle.text = items[position].title
                holder.attrText.text = items[position].value
            }
        }
    }

    class CityDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backgroundView: RelativeLayout = itemView.findViewById(R.id.city_details_bg_view)
        val aqiDescription: TextView = itemView.findViewById(R.id.city_details_aqi_description)
        val keyValueLayout: LinearLayout = itemView.findViewById(R.id.city_details_key_value_layout)
        val keyText: TextView = itemView.findViewById(R.id.city_details_key)
        val valueText: TextView = itemView.findViewById(R.id.city_details_value)
        val infoButton: ImageButton = itemView.findViewById(R.id.city_details_info)
        val attrLayout: LinearLayout = itemView.findViewById(R.id.city_detail_attr_layout)
        val attrTitle: TextView = itemView.findViewById(R.id.city_detail_attr_title)
        val attrText: TextView = itemView.findViewById(R.id.city_detail_attr_text)
    }
}
