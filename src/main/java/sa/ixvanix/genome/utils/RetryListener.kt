/*
 * A single-method callback that asks a component to retry an action.
 */
package sa.ixvanix.genome.utils

interface RetryListener {

    fun onRetry()

}
