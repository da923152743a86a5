/*
 * A closed set of singleton error kinds, so when checks can be exhaustive.
 */
package sa.ixvanix.genome.utils

sealed class ERRORS {
    object NO_INTRERNET : ERRORS()
    object UN_EXPECTED : ERRORS()
    object UN_AUTHORIZED : ERRORS()
    object UNKNOWN : ERRORS()
    object SESSION_EXPIRED : ERRORS()

    object EMPTY:ERRORS()
}
