/*
 * Receives the retrieved SMS text on success, or a failure signal with no details.
 */
package sa.ixvanix.genome.ui.auth.otp.otp

interface SmsBroadcastReceiverListener {

    fun onSuccess(message: String)
    fun onFailure()
}
