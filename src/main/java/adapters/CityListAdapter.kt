/*
 * Shows the list of cities, each row with a name, an AQI label, a background color from AqiColors
 * for the row's result AQI, an optional spinner and an optional current-location marker. A row
 * flagged premiumRow swaps the name and label for promotional strings but still takes its color
 * from its result. The caller replaces the data through updateItems, and a tap on a row's
 * background passes that row's CityListItem to onItemClick.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import base.HostActivity
import models.AirQualityResult
import models.CityListItem
import util.AqiColors

class CityListAdapter(
    private val activity: HostActivity,
    private val onItemClick: (result: CityListItem) -> Unit,
) : RecyclerView.Adapter<CityListAdapter.CityListViewHolder>() {

    /**
     * Public so Java code can read or set it directly, but setting it that way does not notify the
     * adapter; updateItems does both.
     */
    @JvmField var items: ArrayList<CityListItem> = ArrayList()

    fun updateItems(newItems: ArrayList<CityListItem>) {
        // The new list is used as given, not copied, and notifyDataSetChanged makes the
        // RecyclerView rebind every visible row since no per-item change is reported.
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityListViewHolder {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.item_city_list, parent, false)
        return CityListViewHolder(view)
    }

    override fun onBindViewHolder(holder: CityListViewHolder, position: Int) {
        val item = items[position]

        // Reset to GONE first so a recycled holder does not keep the spinner or marker shown for
        // an earlier row.
        holder.progressBar.visibility = View.GONE
        if (item.showProgress) holder.progressBar.visibility = View.VISIBLE

        holder.locationImage.visibility = View.GONE
        if (item.currentLocation) holder.locationImage.visibility = View.VISIBLE

        val isPromo = item.premiumRow
        if (isPromo) {
            holder.cityName.text = activity.getString(R.string.PremiumPromoTitle)
            holder.pollutionValue.text = activity.getString(R.string.PremiumPromoDescription)
        } else {
            holder.cityName.text = item.result.name
            // The label is the AirQuality string, a colon, and the text AirQualityResult.aqiLabel
            // returns for this row's AQI.
            holder.pollutionValue.text =
                activity.getString(R.string.AirQuality) + ": " +
                    AirQualityResult.aqiLabel(activity, item.result.aqi)
        }

        val color = AqiColors.colorFor(activity, item.result.aqi)
        holder.backgroundView.setBackgroundColor(color)
        holder.backgroundView.setOnClickListener { onItemClick(item) }
    }

    class CityListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backgroundView: RelativeLayout = itemView.findViewById(R.id.li_city_bg_view)
        val cityName: TextView = itemView.findViewById(R.id.li_city_name)
        val pollutionValue: TextView = itemView.findViewById(R.id.li_city_pollution_value)
        val locationImage: ImageView = itemView.findViewById(R.id.li_current_location_image)
        val progressBar: ProgressBar = itemView.findViewById(R.id.li_city_progress)
    }
}
