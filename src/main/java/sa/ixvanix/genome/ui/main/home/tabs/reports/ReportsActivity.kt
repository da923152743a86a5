/*
 * Shows a paged list of reports and lets the user open a report, delete one, or upload a new PDF
 * or image file. initView gets the shared view model and asks ReportsViewModel for reports.
 * setObservers then feeds each new paging flow into ReportsPagedListAdapter, and setListAdapter
 * turns the adapter's load states into the loading, error, empty or list view. An upload runs from
 * the permission check to the document picker, then getFile, then uploadReport. A successful
 * upload, a delete signal or a swipe refresh each calls getReports and then setObservers, so the
 * list collector moves to the new flow.
 */
package sa.ixvanix.genome.ui.main.home.tabs.reports

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.data.remote.entities.Report
import sa.ixvanix.genome.databinding.ActivityReportsBinding
import sa.ixvanix.genome.di.baseUrlOr
import sa.ixvanix.genome.utils.FileUtils
import sa.ixvanix.genome.utils.PagingLoadingStateAdapter
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.openUrl
import sa.ixvanix.genome.utils.extensions.showView
import java.io.File

/**
 * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
 * with any other code are ignored here.
 */
const val STORAGE_PERMISSION_CODE = 123

class ReportsActivity : BaseActivity(), Interaction {
    /**
     * Handle of the coroutine collecting reportsViewModel.listData, kept so setObservers can
     * cancel the previous collector before starting one for the new flow.
     */
    private var listJob: Job? = null

    lateinit var binding: ActivityReportsBinding
    /**
     * Obtained in initView from a ViewModelProvider scoped to this activity; its delete flag is
     * set true elsewhere and set back to false here after reloading.
     */
    private var sharedViewModel: ReportsSharedViewModel? = null
    /**
     * Lazy, so it is built on first use; the activity is passed as the Interaction that receives
     * details and delete clicks.
     */
    val adapter by lazy { ReportsPagedListAdapter(this) }

    private val reportsViewModel: ReportsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before super.onCreate, so binding is already initialized
        // for any base-class work done during that call.
        binding = ActivityReportsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun getViewModel(): BaseViewModel {
        return reportsViewModel
    }

    override fun initView() {
        sharedViewModel = ViewModelProvider(this).get(ReportsSharedViewModel::class.java)
        reportsViewModel.getReports()
        setObservers()
        setListAdapter()

        // When the flag turns true the list is refetched and re-collected, then the flag is reset
        // so a later delivery of the value does nothing.
        sharedViewModel?.delete?.observe(this, {
            if (it) {
                reportsViewModel.getReports()
                setObservers()
                sharedViewModel?.delete?.value = false
            }
        })
    }


    private fun setListAdapter() {
        binding.rv.adapter = adapter.withLoadStateHeaderAndFooter(
            header = PagingLoadingStateAdapter { adapter.retry() },
            footer = PagingLoadingStateAdapter { adapter.retry() }
        )
        // collectLatest drops work on a stale load state as soon as a newer one arrives; the
        // collector lives as long as the activity's lifecycle scope.
        lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                if (loadStates.refresh is LoadState.Loading) {
                    showDialogLoading()
                    binding.noReports.hideView()
                    binding.rv.hideView()
                    binding.llRetry.llRetry.hideView()

                } else {
                    hideDialogLoading()
                }
                when {
                    loadStates.refresh is LoadState.Error -> {
                        showErrorView(loadStates.refresh as LoadState.Error)
                    }
                    // Empty view only when the source refresh has finished, append has reached the
                    // end and the adapter holds nothing, as for a first page with zero reports.
                    loadStates.source.refresh is LoadState.NotLoading &&
                            (loadStates.append.endOfPaginationReached && adapter.itemCount < 1) -> {
                        showEmptyView()
                    }
                    // If neither branch matches, for example a finished refresh with zero items
                    // and more pages to come, the views keep their last state.
                    loadStates.source.refresh is LoadState.NotLoading &&
                            (adapter.itemCount > 0) -> showRecyclerView()
                }
            }
        }
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.swipeToRefresh.setOnRefreshListener {
            // The swipe spinner stops at once; progress is shown by the loading dialog driven by
            // the paging refresh state instead.
            binding.swipeToRefresh.isRefreshing = false
            reportsViewModel.getReports()
            setObservers()
        }
        binding.llRetry.llRetry.setOnClickListener {
            // Retry reloads through the adapter's current paging source rather than asking the
            // view model for a new flow.
            adapter.refresh()
        }

        binding.uploadReportsBtn.setOnClickListener {
            requestStoragePermission()
        }
    }


    private fun requestStoragePermission() {

        // Already granted goes straight to the picker. Otherwise request code
        // STORAGE_PERMISSION_CODE routes the answer to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            openGallery()
        } else
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), STORAGE_PERMISSION_CODE
            )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            STORAGE_PERMISSION_CODE -> {
                // Only the first result is checked; an empty result array counts as a denial and
                // shows the toast.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    Toast.makeText(
                        this,
                        "عفوًا ، لقد رفضت الإذن للتو",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }


    /**
     * Registered as a property initializer, so registration happens while the activity is created;
     * only RESULT_OK results reach getFile.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == RESULT_OK) {
                getFile(result.data)
            }
        }

    private fun openGallery() {

        val chooseFile = Intent()
        chooseFile.action = Intent.ACTION_GET_CONTENT
        // Any MIME type is offered here; getFile decides afterwards from the path whether the file
        // can be uploaded.
        chooseFile.type = "*/*"

        resultLauncher.launch(chooseFile)
    }

    private fun getFile(data: Intent?) {
        if (data != null && data.data != null) {
            val uri = data.data!!
            // FileUtils.getPath turns the content Uri into a path; filename is the part after the
            // last slash, so "/x/y/report.pdf" gives "report.pdf".
            val filePath = FileUtils.getPath(this, uri)
            val filename = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length)
            Log.d("path", filePath)
            // The length is truncated to whole kilobytes, so 8,389,631 bytes gives 8192 and is
            // accepted, while 8,389,632 bytes gives 8193 and is refused.
            val file = File(filePath)
            // size in KB; files above 8 MB are rejected
            if ((file.length() / 1024).toString().toInt() > 8 * 1024) {
                Toast.makeText(
                    this,
                    "تم تجاوز الحد الأقصى لحجم الملف",
                    Toast.LENGTH_LONG
                ).show()
            } else if (filePath.contains("pdf")) {
                // The media type comes from substrings of the whole path, with pdf tested before
                // the image extensions; the request body reads from the file at that path.
                val requestFile = file.asRequestBody("application/pdf".toMediaType())
                reportsViewModel.uploadReport(FileData(filename, requestFile))
            } else if (filePath.contains("png") || filePath.contains("jpg") || filePath.contains("jpeg")) {
                val requestFile = file.asRequestBody("image/*".toMediaType())
                reportsViewModel.uploadReport(FileData(filename, requestFile))
            } else {
                Toast.makeText(
                    this,
                    "نوع ملف غير مدعوم",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun setObservers() {
        // Each reload brings a new list flow; the collector of the old one stops.
        listJob?.cancel()
        listJob = lifecycleScope.launch {
            reportsViewModel.listData.collectLatest {
                adapter.submitData(lifecycle, it)
            }
        }
        // A successful upload reloads the list with the same getReports and setObservers pair used
        // for refresh and delete.
        observe(reportsViewModel.uploadStatus) { result ->
            when (result) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    reportsViewModel.getReports()
                    setObservers()
                }
                is Status.Error -> onError(result) {
                    hideDialogLoading()
                    showErrorMsg(result.message)
                }
            }
        }
        observe(reportsViewModel.showStatus) { result ->
            when (result) {
                is Status.Loading -> showDialogLoading()
                is Status.Success -> {
                    hideDialogLoading()
                    // The success payload is cast to BaseResponse<Report?>, and the report's url
                    // is appended to the address from baseUrlOr before openUrl opens it.
                    val response = result.data as BaseResponse<Report?>
                    openUrl(baseUrlOr("https://api.genome.example/") + response.data?.url, "")
                }
                is Status.Error -> onError(result) {
                    hideDialogLoading()
                    showErrorMsg(result.message)
                }
            }
        }
    }

    /**
     * Called from setListAdapter on a refresh error: shows the connection message together with
     * the no-reports and retry views, whose click refreshes the adapter.
     */
    fun showErrorView(error: LoadState.Error) {
        showErrorMsg(getString(R.string.check_internet_connection))
        binding.noReports.showView()
        binding.llRetry.llRetry.showView()
        binding.llRetry.llRetry.setOnClickListener {
            adapter.refresh()
        }
    }

    fun showEmptyView() {
        // The item count is checked again here, so the empty view appears only while the adapter
        // holds no items.
        if (adapter.itemCount == 0)
            binding.noReports.showView()
    }

    fun showRecyclerView() {
        // Hides the empty and retry views and reveals the list; lifecycleScope runs this on the
        // main thread.
        lifecycleScope.launch {
            binding.noReports.hideView()
            binding.rv.showView()
            binding.llRetry.llRetry.hideView()
        }
    }

    override fun onDetailsItemClicked(position: Int, item: Report) {
        // Requests the report by id; the answer arrives through showStatus, where its URL is
        // opened.
        reportsViewModel.showReport(item.id)
    }

    override fun onDeleteItemClicked(position: Int, item: Report) {
        // Shows the delete confirmation for the item's id; position is not used.
        DeleteReportDialog.newInstance(item.id).show(supportFragmentManager, DeleteReportDialog.toString())
    }

    companion object {
        /**
         * With finish true, the default, the calling activity is finished before this one starts;
         * a null activity starts nothing.
         */
        fun start(activity: Activity?, finish: Boolean = true) {
            if (finish && activity != null) activity.finish()
            activity?.let {
                val intent = Intent(it, ReportsActivity::class.java)
                it.startActivity(intent, null)
            }
        }
    }
}
