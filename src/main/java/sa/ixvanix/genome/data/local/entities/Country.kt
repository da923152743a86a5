/*
 * Holds a country's code, dial code, name and flag drawable, all defaulted.
 */
package sa.ixvanix.genome.data.local.entities

import androidx.annotation.DrawableRes

data class Country(
    var code: String? = null,
    val dialCode: String? = null,
    val name: String? = null,
    @DrawableRes val flag: Int = 0
)
