/*
 * Mutable account holder; every field is nullable and defaults to an empty string or zero.
 */
package sa.ixvanix.genome.data.remote.entities

data class AccountInfo(
    var name: String? = "",
    var idNumber: String? = "",
    var birthdate: String? = "",
    var gender: Int? = 0,
    var status: Int? = 0,
    var phone: String? = "",
    var email: String? = "",
    var cityId: String? = "",
    var password: String? = ""
)
