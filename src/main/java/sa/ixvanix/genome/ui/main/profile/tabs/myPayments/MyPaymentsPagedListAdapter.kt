/*
 * Shows paged payment records in a RecyclerView, one row per item. The Paging adapter supplies
 * items, PaymentDiffUtil decides which rows changed, and PaymentViewHolder.bind fills each row. It
 * sets the name, date, price and status text, styles the status by its code, and picks a payment
 * icon and either the price or a receipt link. The Interaction given to the constructor is passed
 * along to each bind call, and rows are inflated by the holder's companion factory.
 */
package sa.ixvanix.genome.ui.main.profile.tabs.myPayments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.PaymentItem
import sa.ixvanix.genome.databinding.ItemPaymentBinding
import sa.ixvanix.genome.di.baseUrlOr
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.openUrl
import sa.ixvanix.genome.utils.extensions.showView

class MyPaymentsPagedListAdapter(private val onDetailsItemClicked: Interaction) :
        PagingDataAdapter<PaymentItem, RecyclerView.ViewHolder>(
                PaymentDiffUtil()
        ) {
        /**
         * The cast holds because onCreateViewHolder creates only PaymentViewHolder rows, with a
         * single view type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder as PaymentViewHolder).bind(getItem(position), onDetailsItemClicked)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return PaymentViewHolder.from(parent)
        }

        class PaymentViewHolder(private val binding: ItemPaymentBinding) :
                RecyclerView.ViewHolder(binding.root) {

                /**
                 * When item is null nothing is set, so the row keeps whatever a previously bound
                 * item left in it.
                 */
                fun bind(item: PaymentItem?, onDetailsItemClicked: Interaction) {
                        item?.let {

                                binding.tvName.text = item.lab_test_name

                                binding.tvDate.text =
                                        binding.tvDate.context.getString(R.string.day) + " " + item.created_at?.getDay() + " " + binding.tvDate.context.getString(R.string.equal_day) + " " +  item.created_at?.getDate()
                                // For a price of 150 this reads 150, a space, then the sar string,
                                // using the date view's context to look up the string.
                                binding.tvPrice.text =
                                        item.price.toString() + " " + binding.tvDate.context.getString(
                                                R.string.sar
                                        )

                                binding.tvStatus.text =
                                        item.status_name
                                // Hiding the receipt first resets a recycled row, and only the
                                // status 3 branch further down shows it again.
                                binding.tvReceipt.hideView()


                                // Every branch sets both the text colour and the background, so a
                                // recycled row never keeps the previous item's status style. Any
                                // code other than 2 or 3 gets the ed5e5e colour with the light red
                                // background.
                                when (item.status) {
                                        2 -> {
                                                binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(
                                                        R.color.color_eda628
                                                ))
                                                binding.tvStatus.background = ContextCompat.getDrawable(binding.tvStatus.context , R.drawable.bg_light_orange)
                                        }
                                        3 -> {
                                                binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(
                                                        R.color.color_44c1f1
                                                ))
                                                binding.tvStatus.background = ContextCompat.getDrawable(binding.tvStatus.context , R.drawable.bg_light_cyan)
                                        }
                                        else -> {
                                                binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(
                                                        R.color.color_ed5e5e
                                                ))
                                                binding.tvStatus.background = ContextCompat.getDrawable(binding.tvStatus.context , R.drawable.bg_light_red)
                                        }
                                }

                                // Method 1 shows the bank icon and the price, never the receipt.
                                if (item.payment_method == 1){
                                        binding.type.setImageResource(R.drawable.bank)
                                        binding.tvPrice.showView()
                                }else{

                                        // Values other than 1 to 4, or a null paymentable, show
                                        // no icon.
                                        when (item.paymentable?.online_payment_method) {
                                                1 -> {
                                                        binding.type.setImageResource(R.drawable.visa)
                                                }
                                                2 -> {
                                                        binding.type.setImageResource(R.drawable.apple_pay)
                                                }
                                                3 -> {
                                                        binding.type.setImageResource(R.drawable.mada)
                                                }
                                                4 -> {
                                                        binding.type.setImageResource(R.drawable.stc)
                                                }
                                                else -> binding.type.setImageDrawable(null)
                                        }

                                        // status 3 shows the receipt link instead of the price
                                        if (item.status == 3) {
                                                // Status 3 swaps the price for the receipt, and the
                                                // click listener is attached only in this branch.
                                                binding.tvPrice.hideView()
                                                binding.tvReceipt.showView()
                                                // The link is invoice_url appended to the base
                                                // address (the genome.baseUrl setting, or its given host).
                                                binding.tvReceipt.setOnClickListener {
                                                        // The URL is built when the link is clicked, from
                                                        // the item this listener captured at bind time.
                                                        binding.tvReceipt.context.openUrl(
                                                                baseUrlOr("https://api.lab-portal.example/") + item.invoice_url, ""
                                                        )
                                                }
                                        } else {
                                                // Both views are set again here because a recycled
                                                // row may come from a status 3 item that hid the
                                                // price.
                                                binding.tvPrice.showView()
                                                binding.tvReceipt.hideView()
                                        }

                                }

                        }


                }

                companion object {
                        /**
                         * The row is inflated with attachToParent false because RecyclerView adds
                         * the row view to the list itself.
                         */
                        fun from(parent: ViewGroup): PaymentViewHolder {
                                val binding = ItemPaymentBinding.inflate(
                                        LayoutInflater.from(parent.context),
                                        parent, false
                                )

                                return PaymentViewHolder(
                                        binding
                                )
                        }
                }
        }

        /**
         * Both checks use PaymentItem equality. An item whose compared fields change therefore
         * counts as a different item, so the list removes and inserts it rather than rebinding its
         * row in place.
         */
        class PaymentDiffUtil : DiffUtil.ItemCallback<PaymentItem>() {
                override fun areItemsTheSame(
                        oldItem: PaymentItem,
                        newItem: PaymentItem
                ): Boolean {
                        return oldItem == newItem
                }

                override fun areContentsTheSame(
                        oldItem: PaymentItem,
                        newItem: PaymentItem
                ): Boolean {
                        return oldItem == newItem
                }

        }
}
