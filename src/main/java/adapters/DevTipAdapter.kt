/*
 * Shows a single row of five radio buttons labelled from the tips list, with a confirm button that
 * reports which one is checked. Because the adapter reports exactly one item, only the first five
 * tips are ever shown, and missing ones show the Error string. On confirm, onTipSelected receives
 * a number from 1 to 5.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.belvalor.android.R
import base.HostActivity

class DevTipAdapter(
    private val tips: ArrayList<String>,
    private val activity: HostActivity,
    private val onTipSelected: (tipNr: Int) -> (Unit),
) : RecyclerView.Adapter<DevTipAdapter.DevTipViewHolder>() {

    /**
     * Exactly one row whatever the size of tips; all five choices live in that one row.
     */
    override fun getItemCount(): Int = 1

    /**
     * Ids and view types both equal the position, so with a single row each is 0.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevTipViewHolder {
        val view =
            LayoutInflater.from(activity).inflate(R.layout.item_dev_tip_row, parent, false)
        return DevTipViewHolder(view)
    }

    override fun onBindViewHolder(holder: DevTipViewHolder, position: Int) {
        // getOrNull keeps a short list from throwing: with three tips, buttons 4 and 5 show the
        // Error string.
        holder.radioButton1.text = tips.getOrNull(0) ?: activity.getString(R.string.Error)
        holder.radioButton2.text = tips.getOrNull(1) ?: activity.getString(R.string.Error)
        holder.radioButton3.text = tips.getOrNull(2) ?: activity.getString(R.string.Error)
        holder.radioButton4.text = tips.getOrNull(3) ?: activity.getString(R.string.Error)
        holder.radioButton5.text = tips.getOrNull(4) ?: activity.getString(R.string.Error)

        holder.confirmButton.setOnClickListener {
            // Invoke the lambda expression with the selected tip number.
            onTipSelected(
                when {
                    // The first checked button wins; if none is checked, the else branch reports
                    // 1, so tip 1 is sent even without a choice.
                    holder.radioButton1.isChecked -> 1
                    holder.radioButton2.isChecked -> 2
                    holder.radioButton3.isChecked -> 3
                    holder.radioButton4.isChecked -> 4
                    holder.radioButton5.isChecked -> 5
                    else -> 1
                }
            )
        }
    }


    class DevTipViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val radioButton1: RadioButton = root.findViewById(R.id.tip_radio_button_1)
        val radioButton2: RadioButton = root.findViewById(R.id.tip_radio_button_2)
        val radioButton3: RadioButton = root.findViewById(R.id.tip_radio_button_3)
        val radioButton4: RadioButton = root.findViewById(R.id.tip_radio_button_4)
        val radioButton5: RadioButton = root.findViewById(R.id.tip_radio_button_5)
        val confirmButton: Button = root.findViewById(R.id.dev_tip_confirm_button)
    }
}
