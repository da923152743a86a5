/*
 * Shared string keys, request codes and regular-expression patterns.
 */
package sa.ixvanix.genome.utils

object Constants {
    const val DATA = "data"
    const val SHARED_PREF_NAME = "shared_pref"
    /**
     * Matches 01, then one of 0, 1, 2 or 5, then eight digits: eleven digits in all.
     */
    const val PHONE_PATTERN = "^01[0125][0-9]{8}"
    const val MY_PERMISSION_NOTIFICATION = 123
    const val MY_PERMISSION_CAMERA = 121
    const val MY_PERMISSION_GALLERY = 122
    const val NETWORK_ERROR = "Unable to resolve host"
    const val NAME_PATTERN = "[\\u0621-\\u064A]+[\\s]+[\\u0621-\\u064A]+[\\s\\u0621-\\u064A]*"

}
