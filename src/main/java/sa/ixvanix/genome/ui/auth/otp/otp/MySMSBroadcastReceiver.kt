/*
 * Receives the SMS Retriever broadcast, reads its status, and passes the message text or a failure
 * to one listener. setListener must run before any broadcast arrives, because the listener field
 * is lateinit and onReceive would throw otherwise.
 */
package sa.ixvanix.genome.ui.auth.otp.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class MySMSBroadcastReceiver : BroadcastReceiver() {

    private lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener

    fun setListener(smsBroadcastReceiverListener: SmsBroadcastReceiverListener) {
        this.smsBroadcastReceiverListener = smsBroadcastReceiverListener
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // get data from intent
        val intentExtras = intent?.extras
        // Broadcasts with another action or with no extras are dropped without calling the
        // listener.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action && intentExtras != null) {
            val status = intentExtras[SmsRetriever.EXTRA_STATUS] as Status

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val smsMessageFromIntent =
                        intentExtras[SmsRetriever.EXTRA_SMS_MESSAGE] as String

                    Log.i("SmsRetriever", smsMessageFromIntent)
                    smsBroadcastReceiverListener.onSuccess(smsMessageFromIntent)
                }


                // TIMEOUT and every other non-success code end in the same onFailure call, so the
                // listener cannot tell them apart.
                CommonStatusCodes.TIMEOUT -> smsBroadcastReceiverListener.onFailure() // The SMS was not received in time.

                else -> smsBroadcastReceiverListener.onFailure()
            }
        }
    }
}
