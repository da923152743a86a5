/*
 * Error kinds for lists: EMPTY_LIST replaces EMPTY, and there is no UNKNOWN.
 */
package sa.ixvanix.genome.utils

sealed class ListError {

    object NO_INTRERNET : ListError()
    object UN_EXPECTED : ListError()
    object UN_AUTHORIZED : ListError()
    object SESSION_EXPIRED : ListError()

    object EMPTY_LIST:ListError()
}
