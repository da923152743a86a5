/*
 * Maps a reservation record read from JSON, with each Gson SerializedName key matching its
 * property.
 */
package sa.ixvanix.genome.data.remote.entities

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null; every other field accepts a missing or null JSON value.
 */
data class SamplingReservation(
    @SerializedName("id")
    var id: String,

    @SerializedName("agency_id")
    var agency_id: String?,

    @SerializedName("agency_name")
    var agency_name: String?,

    @SerializedName("city_name")
    var city_name: String?,

    @SerializedName("city_id")
    var city_id: String?,

    @SerializedName("region_id")
    var region_id: String?,

    @SerializedName("date")
    var date: String?,

    @SerializedName("map_link")
    var map_link: String?,

    @SerializedName("type_name")
    var type_name: String?

)
