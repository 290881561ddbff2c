/*
 * Lists the tip products from the host's billing manager and starts a purchase when a row is
 * tapped. onAttach runs before onCreateView, so the BillingProvider captured there is the one the
 * list is built from. If the host is not a provider, the list is empty. A tap passes the row
 * position to tipClicked, which hands a BillingTipLauncher to the billing manager through
 * runOrQueue.
 */
package app.city.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.HostActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import adapters.DevTipAdapter
import billing.BillingProvider
import billing.BillingTipLauncher

/**
 * Displays developer tip options
 */
class DeveloperTipFragment : Fragment() {

    var billingProvider : BillingProvider? = null

    /* Sets the action bar title and lists the available tips. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_developer_tip, container, false)  //root
        val activity = activity as HostActivity
        activity.supportActionBar?.title = activity.getString(R.string.TipTitle)

        val recycler = view.findViewById<RecyclerView>(R.id.dev_tip_recycler_view)

        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        val namesList = ArrayList<String>()

        if ( billingProvider != null &&
            billingProvider?.getBillingManager() != null ) {

            // Each tip with product details becomes one two-line row; tips whose skuDetails is
            // null get no row.
            val tipList = billingProvider?.getBillingManager()?.tipProducts!!

            for (tip in tipList) {
                val product = tip.skuDetails

                if (product != null) {
                    val title = product.title

                    // Everything from the first " (" on is dropped, so title "Small tip (Some
                    // App)" with subtitle "Thanks" gives "Small tip\nThanks"; a title without " ("
                    // is kept whole.
                    namesList.add("${title.substringBefore(" (")}\n${tip.subtitle}")
                }
            }
        }

        val adapter = DevTipAdapter(namesList, activity, { tipNumber : Int -> tipClicked ( tipNumber ) })
        recycler.adapter = adapter

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // A host that does not implement BillingProvider makes the cast throw, and the catch
            // leaves billingProvider null.
            billingProvider = context as BillingProvider
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ********************************************************************************************

    private fun tipClicked (tipNumber : Int) {

        val billingManager = billingProvider!!.getBillingManager()!!

        billingManager.runOrQueue(BillingTipLauncher(tipNumber, activity!!, billingManager))
    }
}
