/*
 * Shows a screen that lists five pollutants, numbered 1 to 5, in a vertical list rendered by
 * PollutantsAdapter with the host activity. onCreate turns on the toolbar's up button and opts
 * into the options menu, so onPrepareOptionsMenu can clear that menu while this fragment is shown.
 * onCreateView then sets the toolbar title. Both casts require the host to be an AppCompatActivity
 * or HostActivity; otherwise they throw.
 */
package app.city.ui

import adapters.PollutantsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import base.HostActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import models.Pollutant

class PollutantsFragment : Fragment()
{
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setHasOptionsMenu(true)
        val toolbar = (activity as AppCompatActivity).supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setHomeButtonEnabled(true)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_pollutants, container, false)

        val hostActivity = activity as HostActivity
        val toolbar = hostActivity.supportActionBar
        toolbar?.title = getString(R.string.Pollution)

        val pollutantRecyclerView = rootView.findViewById(R.id.pollutant_recycler_view) as RecyclerView
        pollutantRecyclerView.layoutManager = LinearLayoutManager(this.context)

        val pollutants = arrayListOf<Pollutant>()
        pollutants.add(Pollutant(1))
        pollutants.add(Pollutant(2))
        pollutants.add(Pollutant(3))
        pollutants.add(Pollutant(4))
        pollutants.add(Pollutant(5))

        pollutantRecyclerView.adapter = PollutantsAdapter(pollutants, hostActivity)

        return rootView
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removing every item hides menu entries added by the activity or other fragments while
        // this screen is visible.
        menu.clear()
    }
}
