/*
 * Profile-edit payload whose nullable fields default to an empty string or zero instead of null.
 */
package sa.ixvanix.genome.data.remote.entities

data class EditProfile(
    var birthdate: String? = "",
    var phone_number: String? = "",
    var email: String? = "",
    var social_status: Int? = 0,
    var city_id: String? = "",
    var address: String? = "",
    var is_image_removed : Int?=0
)
