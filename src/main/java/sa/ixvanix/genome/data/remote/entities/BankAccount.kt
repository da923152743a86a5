/*
 * Carries one bank account parsed by Gson from JSON; bank name and account number may be null,
 * while account name and IBAN are non-null.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

data class BankAccount(
    @SerializedName("id")
    var id: String,

    @SerializedName("bank_name")
    var bank_name: String?,

    @SerializedName("account_name")
    var account_name: String,

    @SerializedName("account_number")
    var account_number: String?,

    @SerializedName("iban")
    var iban: String
)
