/*
 * Shows a footer row for Paging load states, with a spinner while loading and a retry button on
 * error. LoadStateAdapter creates and binds the holders, and each holder's button calls the retry
 * lambda given to the adapter.
 */
package sa.ixvanix.genome.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import sa.ixvanix.genome.databinding.NetworkStateListItemBinding

class PagingLoadingStateAdapter (private val retry: () -> Unit) : LoadStateAdapter<PagingLoadingStateAdapter.LoadStateViewHolder>() {


    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        // Each holder gets a lambda that calls retry, so its button reaches the adapter's
        // callback.
        return LoadStateViewHolder.from(parent){ retry() }
    }

    class LoadStateViewHolder(private val binding: NetworkStateListItemBinding, retry: () -> Unit) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once when the holder is created, not on each bind, because the
            // callback never changes.
            binding.retryBtn.setOnClickListener { retry.invoke() }
        }

        fun bind(loadState: LoadState) {
            // Loading shows only the spinner, Error shows only the button, and NotLoading hides
            // both.
            binding.loadingIndicator.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            binding.retryBtn.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        }

        companion object {
            fun from(parent: ViewGroup, retryCallback: () -> Unit): LoadStateViewHolder {
                val binding = NetworkStateListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LoadStateViewHolder(binding, retryCallback)
            }
        }

    }
}
