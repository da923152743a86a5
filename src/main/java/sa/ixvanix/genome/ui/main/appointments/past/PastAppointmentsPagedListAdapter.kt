/*
 * Shows paged past-appointment items as rows. Each row's name, date, type icon and status colours
 * are chosen from the numeric type and status codes on the item and its bookable. Items come from
 * the paging library through getItem, and AppointmentDiffUtil decides which rows change between
 * snapshots. A row tap is passed, with the row's position, to the Interaction given to the
 * constructor. For some video appointments, a separate button opens the bookable's
 * file_sharing_link with an ACTION_VIEW intent.
 */
package sa.ixvanix.genome.ui.main.appointments.past

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.entities.AppointmentItem
import sa.ixvanix.genome.databinding.ItemPastAppointmentBinding
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay
import sa.ixvanix.genome.utils.extensions.getDrawableCompat
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView

class PastAppointmentsPagedListAdapter(
    private val onDetailsItemClicked: Interaction
) : PagingDataAdapter<AppointmentItem, RecyclerView.ViewHolder>(AppointmentDiffUtil()) {
    /**
     * The cast holds because onCreateViewHolder creates only AppointmentViewHolder. getItem can
     * return null, and calling it also lets the paging library load pages near the edges.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AppointmentViewHolder).bind(getItem(position), onDetailsItemClicked)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder = AppointmentViewHolder.from(parent)

    class AppointmentViewHolder(private val binding: ItemPastAppointmentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // A null item returns without touching the views or setting a click listener.
        fun bind(data: AppointmentItem?, onDetailsItemClicked: Interaction) {
            data?.let { item ->
                binding.showRecord.hideView()
                // Type 1 takes its name, date, purpose and status from bookable. Any other type
                // uses type_name, the bookable's date and agency_name, and a sampling status.
                when (item.type) {
                    1 -> {
                        binding.tvName.setTextColor(binding.tvName.context.resources.getColor(R.color.taupe))
                        item.bookable?.let { bookable ->
                            binding.tvName.text = "\u062F. ${bookable.user_name}"
                            val day = bookable.start_date?.getDay()
                            val date = bookable.start_date?.getDate()
                            // Day and date are joined with the equal_day string between them, as
                            // "<day> <equal_day> <date>".
                            binding.tvDate.text =
                                "$day ${binding.tvDate.context.getString(R.string.equal_day)} $date"
                            binding.tvType.text = bookable.purpose_name
                            binding.showRecord.hideView()
                            // bookable.type picks the drawable shown at the end of tvType. Values
                            // outside 1 to 4 clear it, so a recycled row keeps no old icon.
                            when (bookable.type) {
                                1 -> {
                                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, R.drawable.whatsapp, 0
                                    )
                                }

                                2 -> {
                                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, R.drawable.video_call, 0
                                    )
                                    // The button shows only when a link exists and status is 4.
                                    // The click handler checks the same condition again when it is
                                    // clicked.
                                    if (bookable.file_sharing_link.isNullOrEmpty().not() && bookable.status == 4) {
                                        binding.showRecord.showView()
                                    }
                                    binding.showRecord.setOnClickListener {
                                        if (bookable.file_sharing_link.isNullOrEmpty()
                                                .not() && bookable.status == 4
                                        ) {
                                            // The link is parsed with Uri.parse and started from
                                            // the row view's context.
                                            binding.tvType.context.startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW, Uri.parse(
                                                        bookable.file_sharing_link
                                                    )
                                                )
                                            )
                                        }
                                    }
                                }

                                3 -> {
                                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, R.drawable.inquiry_interview, 0
                                    )
                                }

                                4 -> {
                                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, R.drawable.office, 0
                                    )
                                }

                                else -> {
                                    binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, 0, 0
                                    )
                                }
                            }
                            binding.tvStatus.text = bookable.status_name
                            // Status 5 or 6 gets red text and background, 4 gets green, and any
                            // other value gets yellow. Every bind sets both the colour and the
                            // background, so none carry over from a recycled row.
                            when (bookable.status) {
                                5, 6 -> {
                                    binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(R.color.color_ed5e5e))
                                    binding.tvStatus.background =
                                        binding.tvStatus.context.getDrawableCompat(R.drawable.bg_light_red)
                                }

                                4 -> {
                                    binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(R.color.color_00d95f))
                                    binding.tvStatus.background =
                                        binding.tvStatus.context.getDrawableCompat(R.drawable.bg_light_green)
                                }

                                else -> {
                                    binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(R.color.color_eda628))
                                    binding.tvStatus.background =
                                        binding.tvStatus.context.getDrawableCompat(R.drawable.bg_light_yellow)
                                }
                            }
                        }
                    }

                    else -> {
                        binding.tvName.setTextColor(binding.tvName.context.resources.getColor(R.color.purple))
                        binding.tvName.text = item.type_name
                        val day = item.bookable?.date?.getDay()
                        val date = item.bookable?.date?.getDate()
                        binding.tvDate.text = "$day ${
                            binding.tvDate.context.getString(R.string.equal_day)
                        } $date"
                        // This branch always shows the same examinations icon, replacing any icon
                        // left by a type 1 row.
                        binding.tvType.text = item.bookable?.agency_name
                        binding.tvType.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.medical_examinations_1, 0
                        )
                        // Only a bookable status of 2 counts as sampling done. Any other value, a
                        // null bookable included, shows the not-done text in red.
                        if (item.bookable?.status == 2) {
                            binding.tvStatus.text =
                                binding.tvStatus.context.getString(R.string.sampling_done)
                            binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(R.color.color_00d95f))
                            binding.tvStatus.background =
                                binding.tvStatus.context.getDrawableCompat(R.drawable.bg_light_green)
                        } else {
                            binding.tvStatus.text =
                                binding.tvStatus.context.getString(R.string.sampling_not_done)
                            binding.tvStatus.setTextColor(binding.tvStatus.context.getColor(R.color.color_ed5e5e))
                            binding.tvStatus.background =
                                binding.tvStatus.context.getDrawableCompat(R.drawable.bg_light_red)
                        }
                    }
                }
                // The listener is set again on each bind so that it captures this row's item.
                // absoluteAdapterPosition is read when the row is clicked, not when it is bound.
                binding.root.setOnClickListener {
                    onDetailsItemClicked.onDetailsItemClicked(
                        absoluteAdapterPosition, item
                    )
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): AppointmentViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = ItemPastAppointmentBinding.inflate(inflater, parent, false)
                return AppointmentViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use ==, so an item is the same row only when it equals the old one. An edited
     * item is treated as a different item, not as changed content.
     */
    class AppointmentDiffUtil : DiffUtil.ItemCallback<AppointmentItem>() {
        override fun areItemsTheSame(
            oldItem: AppointmentItem, newItem: AppointmentItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: AppointmentItem, newItem: AppointmentItem
        ): Boolean = oldItem == newItem
    }
}
