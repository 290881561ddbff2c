/*
 * Builds the station detail screen. onCreateView binds the header, the pollutant list and the
 * weather views, starts a loading shimmer, sets the favourite star from the saved cities, and then
 * requests the station feed by id. When the feed arrives, the header and rows are posted to the UI
 * thread. Only then is the weather requested, because that request takes its coordinates from the
 * feed. The navigator used by the info buttons swaps in the pollutants guide on the back stack.
 */
package app.city.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.HostActivity
import com.belvalor.android.R
import com.belvalor.android.utils.SharedPrefsHelper
import com.facebook.shimmer.ShimmerFrameLayout
import search.CitySearchUtil

/** Shows a station's air quality, its pollutants and the weather at its place. */
class CityDetailFragment : Fragment() {
    /**
     * The caller sets both values before the view is created; onCreateView reads them for the
     * title, the star and the feed request.
     */
    @JvmField var cityName = ""
    @JvmField var cityId = ""
    var usesCurrentLocation = false

    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var headerTitle: TextView
    lateinit var headerPollutionImg: ImageView
    lateinit var headerPollutionText: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var weatherMainImage: ImageView
    lateinit var weatherMainText: TextView
    lateinit var temperatureText: TextView
    lateinit var windText: TextView
    lateinit var sunriseText: TextView
    lateinit var sunsetText: TextView

    /** Opens the pollutants guide from a pollutant row's info button. */
    class PollutantsNavigator(private val fragment: CityDetailFragment) : (Int) -> Unit {
        /**
         * The position is ignored, so every row's info button opens the same guide; the back stack
         * entry lets Back return to this detail screen.
         */
        override fun invoke(position: Int) {
            fragment.parentFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out,
                    android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.root_layout, PollutantsFragment(), "PollutantsFragment")
                .addToBackStack("PollutantsFragment")
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is not called, and the host's menu items would stay
        // visible on this screen.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_city_detail, container, false)
        // Throws ClassCastException if the hosting activity does not extend HostActivity.
        val hostActivity = activity as HostActivity
        hostActivity.supportActionBar?.title = cityName
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        shimmerLayout = view.findViewById(R.id.city_detail_shimmer)
        headerTitle = view.findViewById(R.id.city_detail_header_title)
        headerPollutionImg = view.findViewById(R.id.city_detail_header_img)
        headerPollutionText = view.findViewById(R.id.city_detail_header_text)
        recyclerView = view.findViewById(R.id.city_detail_recycler_view)
        // A RecyclerView shows no rows until it has a layout manager.
        recyclerView.layoutManager = LinearLayoutManager(hostActivity)
        weatherMainImage = view.findViewById(R.id.weather_main_img)
        weatherMainText = view.findViewById(R.id.weather_main_text)
        temperatureText = view.findViewById(R.id.weather_temperature_text)
        windText = view.findViewById(R.id.weather_wind_text)
        sunriseText = view.findViewById(R.id.weather_sunrise_text)
        sunsetText = view.findViewById(R.id.weather_sunset_text)
        headerTitle.text = cityName
        shimmerLayout.startShimmer()

        val star = view.findViewById<ImageButton>(R.id.city_detail_star)
        // The star is filled only when cityId is among the saved cities.
        star.setImageDrawable(ContextCompat.getDrawable(hostActivity,
            if (SharedPrefsHelper.isCitySaved(hostActivity, cityId)) R.drawable.icon_star_filled else R.drawable.icon_star_unfilled))
        star.setOnClickListener(FavoriteToggleListener(hostActivity, this, star))

        // activity?.runOnUiThread drops the update if the fragment has left its activity by the
        // time the answer arrives.
        CitySearchUtil.fetchByCityId(hostActivity, cityId) { item ->
            activity?.runOnUiThread(HeaderUpdateTask(this, item, item.rows))
            // Chained inside the feed callback because fetchWeather reads the lat and lng of the
            // received item.
            CitySearchUtil.fetchWeather(hostActivity, item) { weather ->
                activity?.runOnUiThread(WeatherUpdateTask(this, weather))
            }
        }
        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Empties the menu each time it is prepared, so this screen shows no options.
        menu.clear()
    }
}
