/*
 * Builds the premium screen as one list drawn by PremiumAdapter: an optional top row that depends
 * on subscription state, four feature rows and a closing row. The billing provider is taken from
 * the host in onAttach. It is read both while building rows and when a row is clicked, so it must
 * be set before either happens. Clicks come back as an action code plus an optional URL. They lead
 * to a purchase flow, the store's subscription page or a link.
 */
package app.city.ui

import adapters.PremiumAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import base.HostActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import billing.BillingProvider
import billing.BillingFlowLauncher
import com.belvalor.android.R
import models.PremiumItem

class PremiumFragment : Fragment()
{
    /**
     * A reference to the controller of the premium options of this application
     */
    private var billingProvider: BillingProvider? = null

    /**
     * These are the action codes the adapter's callback reports; -1 is handled the same way as
     * ACTION_BUY_MONTHLY.
     */
    companion object {
        private const val ACTION_BUY_MONTHLY = 0
        private const val ACTION_MANAGE = 1
        private const val ACTION_TERMS = 2
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setHasOptionsMenu(true)
        val toolbar = (activity as AppCompatActivity).supportActionBar
        toolbar?.setDisplayHomeAsUpEnabled(true)
        toolbar?.setHomeButtonEnabled(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_premium, container, false)

        val hostActivity = activity as HostActivity
        val toolbar = hostActivity.supportActionBar
        toolbar?.title = getString(R.string.Premium)

        val premiumRecyclerView = rootView.findViewById(R.id.premium_recycler_view) as RecyclerView

        premiumRecyclerView.layoutManager = LinearLayoutManager(this.context)

        val items = arrayListOf<PremiumItem>()

        // Both prices start as the error text and keep it when the matching product is
        // unavailable.
        var monthlyPrice = getString(R.string.Error)
        var yearlyPrice = getString(R.string.Error)

        val provider = billingProvider
        // With no provider or no billing manager, no top row is added and the list starts with the
        // feature rows.
        if ((provider != null) && (provider.getBillingManager() != null)) {
            val billingManager = provider.getBillingManager()!!
            // A subscriber gets a top row with empty prices. The row kind is 1 in both branches;
            // only the strings differ.
            if (billingManager.isPremium(activity!!)) {
                // the user has premium

                // display manage subscriptions
                items.add(PremiumItem( 1, "", ""))
            }

            else {
                if ((billingProvider?.getBillingManager()?.monthlyProduct) != null) {
                    // The product's price is substituted into the localized per-month format
                    // string; the yearly line does the same with the per-year format.
                    monthlyPrice = String.format(getString(R.string.PerMonth), billingProvider?.getBillingManager()?.monthlyProduct!!.price)
                }
                if ((billingProvider?.getBillingManager()?.yearlyProduct) != null) {
                    yearlyPrice = String.format(getString(R.string.PerYear), billingProvider?.getBillingManager()?.yearlyProduct!!.price)
                }

                // the user does not have premium

                // display the subscription options with their prices
                items.add(PremiumItem( 1, monthlyPrice, yearlyPrice))
            }

        }

        val featureTitle0 = "\uD83D\uDEAB " + getString(R.string.PremiumFeatureTitle0)
        val featureInfo0 = getString(R.string.PremiumFeatureInfo0)
        // Feature rows use kind 2, each title gets a fixed symbol prefix, and these rows are added
        // whatever the billing state.
        items.add(PremiumItem( 2, featureTitle0, featureInfo0))

        val featureTitle1 = "\uD83C\uDF0D " + getString(R.string.PremiumFeatureTitle1)
        val featureInfo1 = getString(R.string.PremiumFeatureInfo1)
        items.add(PremiumItem( 2, featureTitle1, featureInfo1))

        val featureTitle2 = "\u2B50\uFE0F " + getString(R.string.PremiumFeatureTitle2)
        val featureInfo2 = getString(R.string.PremiumFeatureInfo2)
        items.add(PremiumItem( 2, featureTitle2, featureInfo2))

        val featureTitle3 = "\uD83D\uDC68\u200D\uD83D\uDCBB " + getString(R.string.PremiumFeatureTitle3)
        val featureInfo3 = getString(R.string.PremiumFeatureInfo3)
        items.add(PremiumItem( 2, featureTitle3, featureInfo3))

        // The final row, of kind 3, carries no text of its own.
        items.add(PremiumItem( 3, "", ""))

        val onClick = { action: Int, url: String? ->
            when (action) {
                -1, ACTION_BUY_MONTHLY -> {
                    val parentActivity = activity
                    if (parentActivity != null) {
                        val provider = billingProvider
                        if ((provider != null) && (provider.getBillingManager() != null)) {
                            val billingManager = provider.getBillingManager()!!
                            if (billingManager.isPremium(parentActivity)) {
                                Toast.makeText(context,
                                        R.string.PremiumPurchasedInfo1, Toast.LENGTH_LONG).show()
                            }
                            else {
                                billingManager.runOrQueue(
                                        BillingFlowLauncher(action, parentActivity, billingManager))
                            }
                        }
                    }
                }
                ACTION_MANAGE -> {
                    val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
                // Opens whatever URL the adapter supplies with the click.
                ACTION_TERMS -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    (activity as AppCompatActivity).startActivity(intent)
                }
            }
        }

        premiumRecyclerView.adapter = PremiumAdapter(items, hostActivity, onClick)
        return rootView
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * If the host does not implement BillingProvider, the cast throws, the exception is printed
     * and billingProvider stays null. The top row is then left out, and purchase clicks do
     * nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            billingProvider = context as BillingProvider
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
