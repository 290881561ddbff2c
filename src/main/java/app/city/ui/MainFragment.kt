/*
 * Runs the main city list screen. It shows air-quality rows built from the cities saved in shared
 * preferences plus an optional row for the device's current location, or a drawn welcome
 * background when it has neither. Each resume rebuilds the rows from preferences as placeholders
 * and asks CitySearchUtil to fetch each saved city and the city at the device's coordinates,
 * passing callback objects built around this fragment. updateCityList merges a fetched result in
 * as the current-location row and trims the list to the city limit unless the user is premium. Row
 * taps, search fields, map and location buttons and the settings menu lead elsewhere, mostly
 * through replace transactions on the back stack.
 */
package app.city.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import com.belvalor.android.utils.SharedPrefsHelper
import com.belvalor.android.utils.SavedCitiesTypeToken
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import adapters.CityListAdapter
import adapters.CitySearchAdapter
import base.HostActivity
import billing.BillingProvider
import models.AirQualityResult
import models.CityListItem
import models.CitySearchItem
import search.CitySearchUtil

class MainFragment : Fragment() {

    companion object {
        @JvmStatic
        fun hideKeyboard(activity: FragmentActivity, view: View) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * One suggestion adapter is shared by both search fields, so clearing it on a row tap empties
     * the suggestions under each field.
     */
    lateinit var searchAdapter: CitySearchAdapter
    lateinit var searchEditText: AutoCompleteTextView
    lateinit var welcomeSearchEditText: AutoCompleteTextView
    lateinit var welcomeLoadingSpinner: ProgressBar
    /**
     * When set, this is pinned as the first row on resume. fetchCurrentLocation resets it to null
     * when the fragment has no context.
     */
    @JvmField var currentCity: AirQualityResult? = null
    lateinit var welcomeView: LinearLayout
    /**
     * Backing list handed to the list adapter. onResume and updateCityList clear and refill it in
     * place rather than assigning a new list.
     */
    @JvmField val cityItems: ArrayList<CityListItem> = ArrayList()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CityListAdapter
    /**
     * Obtained by casting the context, both on resume and again in updateCityList. It stays null
     * if the first cast on resume fails.
     */
    var billingProvider: BillingProvider? = null
    lateinit var mFusedLocationClient: FusedLocationProviderClient
    /**
     * A single instance, so every location request started here reports to the same handler.
     */
    private val locationCallback = CurrentLocationCallback()

    inner class CurrentLocationCallback : LocationCallback() {

        // Handles the one-shot update started by requestLocationUpdates. It hides the welcome
        // spinner, takes the newest fix (the last in the list) and looks up the city at its
        // coordinates. An empty result only hides the spinner.
        override fun onLocationResult(result: LocationResult) {
            val locations: List<Location> = result.locations
            welcomeLoadingSpinner.visibility = View.GONE
            val mCurrentLocation: Location? = if (locations.isEmpty()) null else locations[locations.size - 1]
            mCurrentLocation?.let {
                CitySearchUtil.fetchByCoordinates((activity as AppCompatActivity), it.latitude.toString(), it.longitude.toString(), SelectedCityCallback(this@MainFragment))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so fetchCurrentLocation can use it from onResume, which runs later.
        // requestLocationUpdates replaces it with a fresh client before each request.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient((activity as AppCompatActivity))
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout: View = inflater.inflate(R.layout.fragment_city_list, container, false)
        val hostActivity: AppCompatActivity = activity as AppCompatActivity
        hostActivity.supportActionBar?.title = getString(R.string.app_name)
        hostActivity.supportActionBar?.show()
        welcomeView = layout.findViewById(R.id.city_list_welcome_view)
        welcomeLoadingSpinner = layout.findViewById(R.id.welcome_progress)
        welcomeLoadingSpinner.visibility = View.GONE
        layout.findViewById<ProgressBar>(R.id.search_bar_progress).visibility = View.GONE
        // The row tap handler clears the search suggestions first, then routes on the row's aqi
        // string.
        adapter = CityListAdapter(hostActivity as HostActivity) {
            val cityResult: AirQualityResult = it.result
            searchAdapter.clear()
            searchAdapter.notifyDataSetChanged()
            // Integer.valueOf throws for a non-numeric aqi. The catch swallows that, so such a tap
            // does nothing beyond clearing suggestions.
            try {
                val aqi: Int? = Integer.valueOf(cityResult.aqi)
                // -3 marks a city whose data is still loading, -4 the premium upgrade item
                when (aqi) {
                    -3 -> {
                        Toast.makeText(activity, getString(R.string.AirQualityUpdating),
                                Toast.LENGTH_LONG).show()
                    }
                    -4 -> {
                        // The premium screen replaces the whole root layout and goes on the back
                        // stack, so Back returns here. Nothing happens while the fragment has no
                        // manager.
                        val fm: FragmentManager? = fragmentManager
                        if (fm != null) {
                            val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
                            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in,
                                    android.R.animator.fade_out, android.R.animator.fade_in,
                                    android.R.animator.fade_out)
                            fragmentTransaction.replace(R.id.root_layout, PremiumFragment(),
                                    "PremiumFragment")
                            fragmentTransaction.addToBackStack("PremiumFragment")
                            fragmentTransaction.commit()
                        }
                    }
                    else -> {
                        // Any other numeric aqi opens the detail screen, passing along whether the
                        // tapped row is the current-location row.
                        showCityDetail(cityResult.name, cityResult.id, it.currentLocation)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
        recyclerView = layout.findViewById(R.id.main_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // This must come after the adapter assignment above, since getAdapter reads the lateinit
        // field and would throw before it is set.
        recyclerView.adapter = getAdapter()
        layout.findViewById<ImageButton>(R.id.search_map_button).setOnClickListener(
                CityMapClickListener(this,
                        hostActivity))
        layout.findViewById<ImageButton>(R.id.search_current_button).setOnClickListener(
                LocationButtonListener(this))
        val cities: ArrayList<CitySearchItem> = ArrayList()
        cities.add(CitySearchItem("", "", "", "", ""))
        searchAdapter = CitySearchAdapter(hostActivity as HostActivity, cities)
        welcomeSearchEditText = layout.findViewById<View>(R.id.welcome_search_edit_text) as AutoCompleteTextView
        welcomeSearchEditText.setOnEditorActionListener(WelcomeEditorActionListener(this))
        welcomeSearchEditText.onItemClickListener = WelcomeItemClickListener(this)
        // Both fields share searchAdapter, but each one has its own editor-action and item-click
        // listener classes.
        welcomeSearchEditText.setAdapter(searchAdapter)
        searchEditText = layout.findViewById<View>(R.id.search_edit_text) as AutoCompleteTextView
        searchEditText.hint = hostActivity.getString(R.string.Search)
        searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        searchEditText.onItemClickListener = SearchItemClickListener(this)
        searchEditText.setAdapter(searchAdapter)
        return layout
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_settings -> {
                val fm: FragmentManager? = fragmentManager
                if (fm != null) {
                    val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
                    fragmentTransaction.setCustomAnimations(android.R.animator.fade_in,
                            android.R.animator.fade_out, android.R.animator.fade_in,
                            android.R.animator.fade_out)
                    fragmentTransaction.replace(R.id.root_layout, SettingsFragment(), "SettingsFragment")
                    fragmentTransaction.addToBackStack("SettingsFragment")
                    fragmentTransaction.commit()
                }
                // Settings consumes the event even when no fragment manager is available. Other
                // items return false so the host can still handle them.
                return true
            }
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Only request code 0 is handled. A grant retries fetchCurrentLocation. A denial, or a
            // dismissed dialog that leaves grantResults empty, hides the spinner and shows an
            // error toast.
            0 -> {
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))
                    fetchCurrentLocation()
                else { // Permission denied.
                    welcomeLoadingSpinner.visibility = View.GONE
                    Toast.makeText(activity, getString(R.string.LocationErrorMessage),
                            Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // A host that does not implement BillingProvider throws ClassCastException here. It is
            // caught and leaves the previous value in place.
            billingProvider = context as BillingProvider
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        val hostActivity: AppCompatActivity = activity as AppCompatActivity
        hostActivity.supportActionBar?.title = getString(R.string.app_name)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        hostActivity.supportActionBar?.setDisplayShowHomeEnabled(false)
        // The saved list is stored as JSON in SAVED_PREFS under SAVED_CITIES_PREFS and parsed into
        // a string map using the type from SavedCitiesTypeToken.
        val savedCitiesJson: String? = hostActivity.getSharedPreferences("SAVED_PREFS", Context.MODE_PRIVATE)
                .getString("SAVED_CITIES_PREFS", "")
        val listContents: Map<String, String>? = Gson().fromJson(savedCitiesJson,
                SavedCitiesTypeToken().type)
        // The list is shown when there is at least one saved city or a known current city.
        // Otherwise the welcome view is drawn and shown instead.
        if (!listContents.isNullOrEmpty() || currentCity != null) {
            welcomeView.visibility = View.GONE
            // The list is rebuilt from scratch on each resume: the current city first, then the
            // saved cities sorted by name. No upgrade row or limit is applied on this path.
            cityItems.clear()
            currentCity?.let {
                cityItems.add(CityListItem(it, false, true, false))
            }
            if (!listContents.isNullOrEmpty()) {
                val cityItemList: ArrayList<CityListItem> = ArrayList()
                for ((key, value) in listContents) {
                    // Each saved entry becomes a placeholder row built from its key and value with
                    // aqi "-3", so tapping it shows the updating toast until a fetched result
                    // replaces it.
                    val cityResult: AirQualityResult = AirQualityResult(key, value,
                            "", "", "-3", "", "",
                            "", "", "", "", "", "",
                            "", ArrayList())
                    cityItemList.add(CityListItem(cityResult, true, false, false))
                }
                // Sorting compares result.name as plain strings, so the order is case-sensitive.
                cityItems.addAll(cityItemList.sortedWith(compareBy { it.result.name }))
                for ((key) in listContents) {
                    // Starts one fetch per saved key, each with its own RecentCitiesUpdater.
                    CitySearchUtil.fetchByCityId(hostActivity, key, RecentCitiesUpdater(this))
                }
            }
            // This is posted through the activity and is skipped if the fragment is no longer
            // attached.
            activity?.runOnUiThread { adapter.updateItems(cityItems) }
        } else {
            // Draws the coloured welcome background shown while no city is saved
            val metrics: DisplayMetrics = DisplayMetrics()
            // The bitmap matches the display size in raw pixels. Every offset below is a pixel
            // value and is not scaled by density.
            hostActivity.windowManager.defaultDisplay.getMetrics(metrics)
            val width: Int = metrics.widthPixels
            val height: Int = metrics.heightPixels
            val colourBackground: Int = ContextCompat.getColor(hostActivity, R.color.colourBackground)
            val colourAQIvgdR: String = "#D0021B"
            val colourAQIvgdY: String = "#F5A623"
            val colourAQIincdY: String = "#F8E71C"
            val colourAQIincdG: String = "#7ED321"
            val bmp: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas: Canvas = Canvas(bmp)
            val mDrawable: ShapeDrawable = ShapeDrawable(RectShape())
            mDrawable.setBounds(0, 0, width, height)
            mDrawable.paint.color = colourBackground
            mDrawable.draw(canvas)
            var mDrawable2: ShapeDrawable = ShapeDrawable(RectShape())
            // Four full-width horizontal bands, each 50 pixels tall, are drawn over the filled
            // background at y 150, 250, 350 and 450.
            mDrawable2.setBounds(0, 150, width, 200)
            mDrawable2.paint.color = Color.parseColor(colourAQIvgdR)
            mDrawable2.draw(canvas)
            mDrawable2 = ShapeDrawable(RectShape())
            mDrawable2.setBounds(0, 250, width, 300)
            mDrawable2.paint.color = Color.parseColor(colourAQIvgdY)
            mDrawable2.draw(canvas)
            mDrawable2 = ShapeDrawable(RectShape())
            mDrawable2.setBounds(0, 350, width, 400)
            mDrawable2.paint.color = Color.parseColor(colourAQIincdY)
            mDrawable2.draw(canvas)
            mDrawable2 = ShapeDrawable(RectShape())
            mDrawable2.setBounds(0, 450, width, 500)
            mDrawable2.paint.color = Color.parseColor(colourAQIincdG)
            mDrawable2.draw(canvas)
            // Four vertical stripes, each 50 pixels wide, run from y 150 to the bottom. The first
            // starts 100 pixels from the right edge and each next one 100 pixels further left. On
            // a 1080-pixel-wide screen they start at x 980, 880, 780 and 680.
            var xCoord: Int = width - 100
            mDrawable2 = ShapeDrawable(RectShape())
            mDrawable2.setBounds(xCoord, 150, xCoord + 50, height)
            mDrawable2.paint.color = Color.parseColor(colourAQIvgdR)
            mDrawable2.draw(canvas)
            xCoord -= 100
            mDrawable2 = ShapeDrawable(RectShape())
            mDrawable2.setBounds(xCoord, 150, xCoord + 50, height)
            mDrawable2.paint.color = Color.parseColor(colourAQIvgdY)
            mDrawable2.draw(canvas)
            xCoord -= 100
            mDrawable2 = ShapeDrawable(RectShape())
            mDrawable2.setBounds(xCoord, 150, xCoord + 50, height)
            mDrawable2.paint.color = Color.parseColor(colourAQIincdY)
            mDrawable2.draw(canvas)
            xCoord -= 100
            mDrawable2 = ShapeDrawable(RectShape())
            mDrawable2.setBounds(xCoord, 150, xCoord + 50, height)
            mDrawable2.paint.color = Color.parseColor(colourAQIincdG)
            mDrawable2.draw(canvas)
            // A new bitmap is built and set as the welcome background every time this branch runs.
            welcomeView.background = BitmapDrawable(hostActivity.resources, bmp)
            welcomeView.visibility = View.VISIBLE

        }
        // Runs on every resume, whichever view is shown, so the current-location lookup is
        // repeated each time the screen returns.
        fetchCurrentLocation()
        // If a detail fragment is found under its tag, its onResume is also invoked directly from
        // here.
        val currentFragment: androidx.fragment.app.Fragment? = (activity as AppCompatActivity).supportFragmentManager.findFragmentByTag("CityDetailFragment")
        if (currentFragment != null) {
            currentFragment.onResume()
        }
    }

    fun hasLocationPermission(): Boolean {
        // True when either coarse or fine location is granted; one of the two is enough.
        return (ContextCompat.checkSelfPermission(activity as AppCompatActivity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(activity as AppCompatActivity,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }

    fun getAdapter(): CityListAdapter {
        return adapter
    }

    fun isLocationEnabled(): Boolean {
        // Location counts as enabled when either the GPS provider or the network provider is on.
        val service: Any? = (activity as AppCompatActivity).getSystemService(Context.LOCATION_SERVICE)
        val locationManager: LocationManager? = service as LocationManager
        val isGpsEnabled: Boolean = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGpsEnabled || isNetworkEnabled
    }

    fun showCityDetail(cityName: String, cityId: String, usesCurrentLocation: Boolean) {
        val fm: FragmentManager? = fragmentManager
        if (fm != null) {
            // The arguments are set as properties on the new fragment before the commit. The
            // commit replaces the root layout and adds a back-stack entry named after the tag.
            val fragmentTransaction: FragmentTransaction = fm.beginTransaction()
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in,
                    android.R.animator.fade_out, android.R.animator.fade_in,
                    android.R.animator.fade_out)
            val cityDetailFragment: CityDetailFragment = CityDetailFragment()
            cityDetailFragment.cityName = cityName
            cityDetailFragment.cityId = cityId
            cityDetailFragment.usesCurrentLocation = usesCurrentLocation
            fragmentTransaction.replace(R.id.root_layout, cityDetailFragment, "CityDetailFragment")
            fragmentTransaction.addToBackStack("CityDetailFragment")
            fragmentTransaction.commit()
        }
    }

    fun fetchCurrentLocation() {
        // Without a context the current city is dropped and no lookup starts.
        context ?: run {
            currentCity = null
            return
        }
        // Without permission, or with location services off, nothing is fetched and currentCity
        // keeps its value. This method never asks for permission itself.
        if (hasLocationPermission() && isLocationEnabled()) {
            if ((ActivityCompat.checkSelfPermission(context!!,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                    (ActivityCompat.checkSelfPermission(context!!,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                // A failed task or a missing last fix falls back to a fresh single update.
                // Otherwise the coordinates of the last fix are looked up directly.
                mFusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    val location = if (task.isSuccessful) task.result else null
                    if (location == null)
                        requestLocationUpdates()
                    else
                        CitySearchUtil.fetchByCoordinates((activity as AppCompatActivity),
                                location.latitude.toString(), location.longitude.toString(),
                                SelectedCityCallback(this)
                        )
                }
            }
        }
    }

    fun requestLocationUpdates() {
        // Asks for one high-accuracy fix as soon as one is available. numUpdates of 1 ends the
        // request after the first result, which goes to CurrentLocationCallback.
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 0L
        mLocationRequest.fastestInterval = 0L
        mLocationRequest.numUpdates = 1
        context?.let {
            if ((ActivityCompat.checkSelfPermission(it,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
                    (ActivityCompat.checkSelfPermission(it,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {

                mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity as AppCompatActivity)
                // Updates are delivered on the calling thread's looper. When this is reached from
                // the lastLocation completion listener, that is the main thread.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, Looper.myLooper())
            }
        }
    }

    /**
     * Merges a newly fetched current-location result. It removes any existing current-location row
     * and upgrade row, orders the new current row (if non-null), then the remaining rows, then the
     * old upgrade row, and copies them back subject to the city limit.
     */
    fun updateCityList(cityResult: AirQualityResult?) {
        var currentCityItem: CityListItem? = null
        // Only the first current-location row is removed, because the break ends the search there.
        if (cityItems.isNotEmpty()) {
            for (item: CityListItem in cityItems) {
                if (item.currentLocation) {
                    currentCityItem = item
                    break
                }
            }
            currentCityItem?.let {
                cityItems.remove(currentCityItem)
            }
        }
        var premiumItem: CityListItem? = null
        if (cityItems.isNotEmpty()) {
            for (item: CityListItem in cityItems) {
                if (item.premiumRow) {
                    premiumItem = item
                    break
                }
            }
            premiumItem?.let {
                cityItems.remove(premiumItem)
            }
        }
        // Passing null leaves no current-location row, since the old one has already been removed
        // above.
        val cityItemList: ArrayList<CityListItem> = ArrayList()
        cityResult?.let {
            cityItemList.add(CityListItem(it, false, true, false))
        }
        cityItemList.addAll(cityItems)
        premiumItem?.let { cityItemList.add(it) }
        cityItems.clear()
        billingProvider = context as BillingProvider
        // Premium users keep every row. Otherwise rows are copied until the list reaches the
        // limit, then one upgrade row with aqi "-4" is added and copying stops. For example, with
        // a limit of 3 and 5 rows the result is 3 rows plus the upgrade row, while 2 rows stay as
        // 2 with no upgrade row. If getBillingManager returns null, no row is copied and the list
        // ends empty.
        for (item: CityListItem in cityItemList) {
            if (billingProvider?.getBillingManager() != null) {
                if (billingProvider?.getBillingManager()!!.isPremium((activity as AppCompatActivity))) {
                    cityItems.add(item)
                } else if (cityItems.size < SharedPrefsHelper.getMaxCityLimit((activity as HostActivity))) {
                    cityItems.add(item)
                } else if (cityItems.size == SharedPrefsHelper.getMaxCityLimit((activity as HostActivity))) {
                    // Placeholder item offering the premium upgrade
                    cityItems.add(CityListItem(
                            AirQualityResult("", "", "", "", "-4",
                                    "", "", "", "", "", "", "", "", "",
                                    ArrayList()), false, false, true))
                    break
                }
            }
        }
        // Posted to the UI thread, so the adapter is updated on the main thread whichever thread
        // calls this.
        activity?.runOnUiThread {
            adapter.updateItems(cityItems)
        }
    }
}
