package sa.ixvanix.genome.ui.main.appointments.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.entities.AppointmentItem
import sa.ixvanix.genome.databinding.ActivityAppointmentDetailsBinding
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay
import sa.ixvanix.genome.utils.extensions.getHour
import sa.ixvanix.genome.utils.extensions.getTimeInMilliSec
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.showView
import sa.ixvanix.genome.utils.extensions.toJsonString
import sa.ixvanix.genome.utils.extensions.toObjectFromJson
import java.util.Date

/**
 * Shows one appointment received as JSON in the launch intent; only video appointments (type 2)
 * use the start button, either to join the call near its start time or to open a recording once
 * the appointment has passed.
 */
class AppointmentDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityAppointmentDetailsBinding
    private val viewModel: AppointmentDetailsViewModel by viewModel()

    /**
     * Parsed in initView from the ITEM extra, so it stays null when that extra is missing, and
     * every read below goes through safe calls.
     */
    private var item: AppointmentItem? = null
    /**
     * Assigned only for a future video appointment, which is why onStop and onRestart check
     * isInitialized before touching it.
     */
    private lateinit var timer: CountDownTimer
    override fun onStop() {
        super.onStop()
        if (::timer.isInitialized) timer.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // The countdown cancelled in onStop runs again once the screen is back; its ticks read the
        // clock, so the button still turns on five minutes before the start.
        if (::timer.isInitialized) timer.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityAppointmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The bookable type picks one radio button: 1 SMS, 2 video, 3 phone, 4 in person; a null or
     * other type leaves all of them unchecked.
     */
    override fun initView() {
        item = intent.extras?.getString(ITEM)
            .toObjectFromJson(AppointmentItem::class.java)
        // A missing ISPAST extra counts as an upcoming appointment.
        val isPast: Boolean = intent.extras?.getBoolean(ISPAST) ?: false
        binding.apply {
            title.text = item?.bookable?.purpose_name
            tvMessage.text = item?.bookable?.message
            tvDate.text =
                getString(R.string.day) + " " + item?.bookable?.start_date?.getDay() + " " + getString(
                    R.string.equal_day
                ) + " " + item?.bookable?.start_date?.getDate() + " " + getString(
                    R.string.equal_hour
                ) + " " + item?.bookable?.start_date?.getHour()
            // Hidden first, so types other than 2 never show the button.
            startBtn.hideView()
            when (item?.bookable?.type) {
                1 -> {
                    sms.isChecked = true
                }
                2 -> {
                    videoCall.isChecked = true
                    startBtn.showView()
                    if (!isPast) {
                        // A missing start date gives 0 here, so the comparison fails and the else
                        // branch enables the button at once.
                        if (Date().time < item?.bookable?.start_date?.getTimeInMilliSec() ?: 0) {
                            binding.startBtn.background = getDrawable(R.drawable.bg_dim_button)
                            // The countdown lasts from now until the start time, ticking each
                            // second; a start ten minutes away gives 600000 ms and about 600
                            // ticks.
                            timer = object : CountDownTimer(
                                (item?.bookable?.start_date?.getTimeInMilliSec()
                                    ?: 0)
                                        - Date().time, 1000
                            ) {
                                // Each tick recomputes the remaining seconds from the clock rather
                                // than from millisUntilFinished; with 301 seconds left it returns,
                                // and with 300 it enables the button through onFinish, which every
                                // later tick calls again, setting the same background and
                                // listener.
                                override fun onTick(millisUntilFinished: Long) {

                                    Log.i(
                                        "timer",
                                        (item?.bookable?.start_date?.getTimeInMilliSec()
                                            ?.div(1000)).toString() + " " + Date().time / 1000 + "  -  " + (
                                                (item?.bookable?.start_date?.getTimeInMilliSec()
                                                    ?.div(1000) ?: 0).toInt()
                                        - Date().time
                                                / 1000)
                                    )
                                    // Wait until the appointment is at most five minutes away
                                    if (Date().time < item?.bookable?.start_date?.getTimeInMilliSec() ?: 0
                                        && ((item?.bookable?.start_date?.getTimeInMilliSec()
                                            ?.div(1000) ?: 0).toInt() - Date().time / 1000) > 300
                                    )
                                        return
                                    this@AppointmentDetailsActivity.timer.onFinish()
                                }

                                // Reached either when the countdown runs out at the start time or
                                // earlier from onTick inside the five-minute window.
                                override fun onFinish() {
                                    startVideoButton(item?.bookable?.join_url)
                                }
                            }
                            timer.start()
                        } else {
                            // The start time has already come, so no countdown is needed and the
                            // button is enabled right away.
                            startVideoButton(item?.bookable?.join_url)
                        }
                    } else { // appointment passed (with recorded link in it)
                        // A recording is offered only when the link is non-empty and the status is
                        // 4; otherwise the button is hidden again after being shown above.
                        if (!item?.bookable?.file_sharing_link.isNullOrEmpty() && item?.bookable?.status == 4) {
                            startBtn.text = getString(R.string.show_record)
                            startBtn.background = getDrawable(R.drawable.bg_button)
                            startBtn.setOnClickListener {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(item?.bookable?.file_sharing_link)
                                    )
                                )
                            }
                        } else {
                            startBtn.hideView()
                        }

                    }
                }
                3 -> {
                    phoneCall.isChecked = true
                }
                4 -> {
                    physicalCall.isChecked = true
                }

            }
        }
    }

    /**
     * Replaces the dim background with the active one and opens the join link in whatever app
     * handles ACTION_VIEW; a null or empty link leaves the button looking active but doing nothing
     * when tapped.
     */
    private fun startVideoButton(joinUrl: String? = "") {
        binding.startBtn.background = getDrawable(R.drawable.bg_button)
        binding.startBtn.setOnClickListener {
            if (!joinUrl.isNullOrEmpty())
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(joinUrl)
                    )
                )
        }
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun setObservers() {
    }

    companion object {
        const val ITEM = "item"
        const val ISPAST = "isPast"
        /**
         * With finish true, the calling activity is finished before the new one is launched; a
         * null activity skips both steps, and the item travels as a JSON string that initView
         * parses back.
         */
        fun start(activity: Activity?, item: AppointmentItem, isPast :Boolean ,finish: Boolean = true) {
            if (finish)
                activity?.finish()
            activity?.apply {
                val intent = Intent(activity, AppointmentDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString(ITEM, item.toJsonString())
                bundle.putBoolean(ISPAST, isPast)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }
}
