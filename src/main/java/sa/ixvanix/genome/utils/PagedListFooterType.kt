package sa.ixvanix.genome.utils

/**
 * The footer state of a paged list: spinner, retry button, or nothing.
 */
sealed class PagedListFooterType {
    object Loading : PagedListFooterType()
    object Retry : PagedListFooterType()
    object None : PagedListFooterType()
}
