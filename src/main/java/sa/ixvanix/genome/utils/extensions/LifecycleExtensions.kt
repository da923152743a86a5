/*
 * Runs an action on LiveData updates while the owner is active; the @JvmName twin keeps its JVM
 * signature from clashing with the extension's.
 */
package sa.ixvanix.genome.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * A null LiveData is ignored.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>?, action: (T) -> Unit) {
    liveData?.observe(this) { action(it) }
}

@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>?, action: (T) -> Unit) = owner.observe(liveData, action)
