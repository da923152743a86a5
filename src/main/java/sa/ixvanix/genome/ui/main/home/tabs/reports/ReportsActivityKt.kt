package sa.ixvanix.genome.ui.main.home.tabs.reports

/**
 * Request code used to match the storage permission result to its request.
 */
const val STORAGE_PERMISSION_CODE = 123
