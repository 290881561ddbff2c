package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.belvalor.android.R
import base.HostActivity
import models.CitySearchItem
import java.util.ArrayList
import java.util.Locale

/**
 * Keeps the full list in allItems, but every count, item, id and view read uses filteredItems, so
 * the dropdown shows only the current matches.
 */
class CitySearchAdapter(
    activity: HostActivity,
    private val allItems: ArrayList<CitySearchItem> // Store the full data set
) : ArrayAdapter<CitySearchItem>(activity, android.R.layout.simple_list_item_1, allItems), Filterable {

    private val layoutResId = android.R.layout.simple_list_item_1
    /**
     * Starts as the same list as allItems, so every city is shown before any text is typed.
     */
    private var filteredItems: List<CitySearchItem> = allItems // This is the list used by the adapter

    // getCount() uses the filteredItems list, not allItems
    override fun getCount(): Int = filteredItems.size

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread. It only reads allItems; filteredItems is
             * replaced later, in publishResults on the main thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Null or empty input shows the full list. Otherwise it is a case-insensitive
                // prefix match on the name, so "lon" matches "London" but not "Barcelona".
                val query = constraint?.toString()?.lowercase(Locale.getDefault())
                val results = FilterResults()

                results.values = if (query.isNullOrEmpty()) {
                    allItems // If the user deleted all text, show the original full list
                } else {
                    // Filter the original allItems list based on the query
                    allItems.filter {
                        // We check against the city name
                        it.name.lowercase(Locale.getDefault()).startsWith(query)
                    }
                }
                return results
            }

            // publishResults updates the filteredItems list and then calls notifyDataSetChanged
            override fun publishResults(constraint: CharSequence?, filterResults: FilterResults) {
                // Cast and assign the filtered results to the local list
                filteredItems = filterResults.values as List<CitySearchItem>

                notifyDataSetChanged()
            }
        }
    }

    // --- Standard ArrayAdapter Overrides ---

    // Returns the item at the given position in the filteredItems list
    override fun getItem(position: Int): CitySearchItem = filteredItems[position]

    // Returns the item ID
    override fun getItemId(position: Int): Long {
        // Parses the id to a Long, falling back to 0
        return filteredItems[position].id.toLongOrNull() ?: 0L
    }

    // getView uses the filteredItems list
    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The root of simple_list_item_1 is a TextView, so a recycled row can be cast and reused
        // directly.
        val view: TextView = (convertView as TextView?) ?: LayoutInflater.from(context)
            .inflate(layoutResId, parent, false) as TextView

        // Set the text color
        view.setTextColor(context.getColor( R.color.colourTextInverted))

        // Set the text from the item in the filteredItems list
        val item = filteredItems[position]
        // Shows the name and then the id, e.g. "Paris 75056".
        view.text = "${item.name} ${item.id}"

        return view
    }
}
