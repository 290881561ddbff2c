/*
 * Renders explanatory rows about air pollution, where each Pollutant's kind chooses one of five
 * sections in a shared item layout: AQI, PM, NO₂, SO₂ or O₃. Each section pairs a header with a
 * description from string resources, and only the AQI text is built from two strings joined by a
 * newline. The O₃ section alone wires its button to the host activity's goToAttribution. Kinds
 * outside 1 to 5 leave every section hidden, producing an empty row.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import base.HostActivity
import models.Pollutant

class PollutantsAdapter(
    private val items: ArrayList<Pollutant>,
    private val context: HostActivity,
) : RecyclerView.Adapter<PollutantsAdapter.PollutantsViewHolder>() {

    /**
     * One row per Pollutant, in list order; the list is read at bind time and not copied.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollutantsViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_pollutants, parent, false)
        return PollutantsViewHolder(view)
    }

    override fun onBindViewHolder(holder: PollutantsViewHolder, position: Int) {
        // All five sections are hidden up front because holders are recycled; without it, a holder
        // that last showed PM would still show it when rebound to an NO₂ row.
        holder.aqiLayout.visibility = View.GONE
        holder.pmLayout.visibility = View.GONE
        holder.noLayout.visibility = View.GONE
        holder.soLayout.visibility = View.GONE
        holder.oLayout.visibility = View.GONE

        // 1: AQI, 2: PM, 3: NO2, 4: SO2, 5: O3
        when (items[position].kind) {
            1 -> {
                holder.aqiLayout.visibility = View.VISIBLE
                holder.aqiHeader.setText(R.string.AQI)
                // The two description strings are joined with a line break so they show on
                // separate lines in one TextView.
                holder.aqiText.text =
                    context.getString(R.string.AQI_description_1) + "\n" +
                        context.getString(R.string.AQI_description_2)
            }
            2 -> {
                holder.pmLayout.visibility = View.VISIBLE
                // The PM, NO₂, SO₂ and O₃ headers are literal text rather than resources, so they
                // read the same in every locale.
                holder.pmHeader.text = "PM"
                holder.pmText.setText(R.string.PM_description)
            }
            3 -> {
                holder.noLayout.visibility = View.VISIBLE
                holder.noHeader.text = "NO₂"
                holder.noText.setText(R.string.NO2_description)
            }
            4 -> {
                holder.soLayout.visibility = View.VISIBLE
                holder.soHeader.text = "SO₂"
                holder.soText.setText(R.string.SO2_description)
            }
            5 -> {
                holder.oLayout.visibility = View.VISIBLE
                holder.oHeader.text = "O₃"
                holder.oText.setText(R.string.O3_description)
                // Only kind 5 sets this listener, and it hands the attribution resource id, not
                // its text, to goToAttribution.
                holder.attrButton.setOnClickListener {
                    context.goToAttribution(R.string.O3_Attribution)
                }
            }
        }
    }

    /**
     * Every section's views are looked up once per holder, so binding only toggles visibility and
     * sets text.
     */
    class PollutantsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val aqiLayout: LinearLayout = itemView.findViewById(R.id.item_pollutant_aqi_layout)
        val pmLayout: LinearLayout = itemView.findViewById(R.id.item_pollutant_pm_layout)
        val noLayout: LinearLayout = itemView.findViewById(R.id.item_pollutant_no_layout)
        val soLayout: LinearLayout = itemView.findViewById(R.id.item_pollutant_so_layout)
        val oLayout: LinearLayout = itemView.findViewById(R.id.item_pollutant_o_layout)

        val aqiHeader: TextView = itemView.findViewById(R.id.item_pollutant_aqi_header)
        val pmHeader: TextView = itemView.findViewById(R.id.item_pollutant_pm_header)
        val noHeader: TextView = itemView.findViewById(R.id.item_pollutant_no_header)
        val soHeader: TextView = itemView.findViewById(R.id.item_pollutant_so_header)
        val oHeader: TextView = itemView.findViewById(R.id.item_pollutant_o_header)

        val aqiText: TextView = itemView.findViewById(R.id.item_pollutant_aqi_text)
        val pmText: TextView = itemView.findViewById(R.id.item_pollutant_pm_text)
        val noText: TextView = itemView.findViewById(R.id.item_pollutant_no_text)
        val soText: TextView = itemView.findViewById(R.id.item_pollutant_so_text)
        val oText: TextView = itemView.findViewById(R.id.item_pollutant_o_text)

        val attrButton: Button = itemView.findViewById(R.id.item_pollutant_attr_button)
    }
}
