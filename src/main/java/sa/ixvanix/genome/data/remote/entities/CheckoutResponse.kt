/*
 * Carries a checkout reply decoded by Gson: a message plus the checkout id and URL, any of which
 * may be null.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class CheckoutResponse(
    @SerializedName("message")
    var message:               String?,
    @SerializedName("checkout_id")
    var checkout_id                  :               String?,
    @SerializedName("checkout_url")
    var checkout_url                  :               String?
)
