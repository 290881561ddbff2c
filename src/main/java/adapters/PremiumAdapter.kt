/*
 * Renders the premium screen's rows, where each PremiumItem's kind picks a header with monthly and
 * annual upgrade buttons, a main title and text, or a footer with manage and terms buttons. Every
 * button reports through the single onPremiumAction callback as an action code plus an optional
 * string, leaving purchases and navigation to the caller. Button labels and main texts come from
 * each item's titleText and subtitleText.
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
import models.PremiumItem

/**
 * Codes sent to onPremiumAction: 0 with "monthly", -1 with "annual", 1 with null for the manage
 * button, and 2 with the TermsUrl string for the terms button.
 */
class PremiumAdapter(
    private val items: ArrayList<PremiumItem>,
    private val context: HostActivity,
    private val onPremiumAction: ((action: Int, productID: String?) -> (Unit)),
) : RecyclerView.Adapter<PremiumAdapter.PremiumViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiumViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_premium, parent, false)
        return PremiumViewHolder(view)
    }

    override fun onBindViewHolder(holder: PremiumViewHolder, position: Int) {
        // Hidden first because a recycled holder would otherwise keep an earlier row's section
        // visible alongside the new one.
        holder.headerLayout.visibility = View.GONE
        holder.mainLayout.visibility = View.GONE
        holder.footerLayout.visibility = View.GONE

        val item = items[position]
        val type = item.kind
        val subtitle = item.subtitleText
        val title = item.titleText

        // 1: header with upgrade buttons, 2: main text, otherwise: footer
        when (type) {
            1 -> {
                holder.headerLayout.visibility = View.VISIBLE
                // In a header row titleText labels the monthly button and subtitleText the annual
                // one, while in a main row the same two fields fill the title and body.
                holder.upgradeMonthlyButton.text = title
                holder.upgradeMonthlyButton.setOnClickListener {
                    onPremiumAction(0, "monthly")
                }
                holder.upgradeAnnualButton.text = subtitle
                holder.upgradeAnnualButton.setOnClickListener {
                    onPremiumAction(-1, "annual")
                }
            }
            2 -> {
                holder.mainLayout.visibility = View.VISIBLE
                holder.mainTitle.text = title
                holder.mainText.text = subtitle
            }
            else -> {
                holder.footerLayout.visibility = View.VISIBLE
                holder.manageButton.setOnClickListener {
                    onPremiumAction(1, null)
                }
                // The label is the Terms and PrivacyPolicy strings joined with " & ".
                holder.termsButton.text =
                    context.getString(R.string.Terms) + " & " + context.getString(R.string.PrivacyPolicy)
                holder.termsButton.setOnClickListener {
                    // The URL is read from resources at click time and passed in the second
                    // argument, the slot the upgrade buttons use for their plan name.
                    onPremiumAction(2, context.getString(R.string.TermsUrl))
                }
            }
        }
    }

    /**
     * Views for all three sections are looked up once per holder, so each bind only switches
     * visibility and sets text and listeners.
     */
    class PremiumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerLayout: LinearLayout = itemView.findViewById(R.id.item_premium_header_layout)
        val upgradeMonthlyButton: Button = itemView.findViewById(R.id.item_premium_upgrade_monthly)
        val upgradeAnnualButton: Button = itemView.findViewById(R.id.item_premium_upgrade_annual)

        val mainLayout: LinearLayout = itemView.findViewById(R.id.item_premium_main_layout)
        val mainTitle: TextView = itemView.findViewById(R.id.item_premium_main_title)
        val mainText: TextView = itemView.findViewById(R.id.item_premium_main_text)

        val footerLayout: LinearLayout = itemView.findViewById(R.id.item_premium_footer_layout)
        val manageButton: Button = itemView.findViewById(R.id.item_premium_footer_manage)
        val termsButton: Button = itemView.findViewById(R.id.item_premium_footer_terms)
    }
}
