/*
 * Collects payment for one lab test, either online through the checkout SDK's screen or by bank
 * transfer with an attached receipt image. initView reads the lab id and an optional JSON test
 * item from the extras, fills the test summary and asks the view model for bank accounts. The
 * radio listeners set paymentType and onLinePayment, and the done button turns these into a
 * viewModel.pay call. Observers react to the results: an online pay opens the checkout screen with
 * the returned checkout id, and its result or a later onNewIntent triggers a status check by labId
 * and checkoutId. A confirmed payment or a successful bank transfer opens
 * ConfirmedPaymentActivity, whose OK result finishes this screen with RESULT_OK.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity
import com.oppwa.mobile.connect.checkout.meta.CheckoutCardBrandsDisplayMode
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings
import com.oppwa.mobile.connect.checkout.meta.CheckoutStorePaymentDetailsMode
import com.oppwa.mobile.connect.exception.PaymentError
import com.oppwa.mobile.connect.provider.Connect
import com.oppwa.mobile.connect.provider.Transaction
import com.oppwa.mobile.connect.provider.TransactionType
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.R
import sa.ixvanix.genome.base.BaseActivity
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.BankAccount
import sa.ixvanix.genome.data.remote.entities.CheckoutResponse
import sa.ixvanix.genome.data.remote.entities.FileData
import sa.ixvanix.genome.data.remote.entities.PaymentStatusResponse
import sa.ixvanix.genome.data.remote.entities.TestItem
import sa.ixvanix.genome.databinding.ActivityPaymentBinding
import sa.ixvanix.genome.ui.main.home.actions.payment.confirm.ConfirmedPaymentActivity
import sa.ixvanix.genome.utils.Constants
import sa.ixvanix.genome.utils.FileUtils
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.bitmapToFile
import sa.ixvanix.genome.utils.extensions.getDate
import sa.ixvanix.genome.utils.extensions.getDay
import sa.ixvanix.genome.utils.extensions.hideView
import sa.ixvanix.genome.utils.extensions.observe
import sa.ixvanix.genome.utils.extensions.showView
import sa.ixvanix.genome.utils.extensions.toDate
import sa.ixvanix.genome.utils.extensions.toJsonString
import sa.ixvanix.genome.utils.extensions.toObjectFromJson
import java.io.File
import java.util.Date

/**
 * Implements OnPhotoSelected so the camera or gallery dialog opened from transactionAttachment can
 * report which source was picked.
 */
class PaymentActivity : BaseActivity(), OnPhotoSelected {

    /**
     * Position 0 opens the camera and every other position opens the gallery, so the dialog's
     * option order decides the source.
     */
    override fun onSelected(pos: Int) {
        if (pos == 0) openCamera()
        else openGallery()
    }

    companion object {
        const val ID = "labId"
        const val ITEM = "ITEM"
        /**
         * The item is stored as JSON under ITEM so initView can show the test at once without
         * fetching it. The launch goes through the caller's resultLauncher, so the caller receives
         * RESULT_OK once this screen finishes after a confirmed payment. finish defaults to true,
         * which finishes the calling activity before the launch.
         */
        fun start(activity: Activity?, id: String, item: TestItem, resultLauncher: ActivityResultLauncher<Intent>, finish: Boolean = true) {
            if (finish) activity?.finish()
            activity?.apply {
                val intent = Intent(this, PaymentActivity::class.java)
                val b = Bundle()
                b.putString(ID, id)
                b.putString(ITEM, item.toJsonString())
                intent.putExtras(b)
                resultLauncher.launch(intent)
            }
        }

        /**
         * This overload passes no ITEM extra. labTest is then loaded by labId for the test name,
         * status and price fields.
         */
        fun start(activity: Activity?, labId: String, finish: Boolean = true) {
            // Uses plain startActivity, so unlike the other overload no result is delivered back
            // to the caller.
            if (finish) activity?.finish()
            activity?.apply {
                val intent = Intent(this, PaymentActivity::class.java)
                val b = Bundle()
                b.putString(ID, labId)
                intent.putExtras(b)
                startActivity(intent)
            }
        }
    }

    private val viewModel by viewModel<PaymentViewModel>()
    override fun getViewModel(): BaseViewModel = viewModel
    /**
     * Stays empty if the ID extra is missing. It is passed to getLabTest, pay and paymentStatus.
     */
    private var labId = ""
    lateinit var binding: ActivityPaymentBinding
    private var onLinePayment = 1 // 1 -> cards | 3 -> mada | 4 -> stc | 5 -> tamara
    /**
     * Set to 0 by rbVisa and to 1 by rbBank. Both the done button and the payStatus observer read
     * it to choose between the checkout flow and the bank-transfer flow.
     */
    private var paymentType = 0 // 0 - > online | 1 -> bank
    /**
     * Receives the gallery picker's result. Only RESULT_OK is handled, so a cancelled pick leaves
     * any current attachment in place.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getFile(result.data)
        }
    }
    /**
     * Receives the camera result. The capture intent carries no EXTRA_OUTPUT, so the camera
     * returns a small thumbnail Bitmap in the "data" extra, and bitmapToFile writes it to a file
     * for upload.
     */
    private val imageResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK)
            result.data?.extras?.get("data")?.let {
                val imageBitmap = it as Bitmap
                val file = bitmapToFile(imageBitmap, this).path?.let { it1 ->
                    File(
                        it1
                    )
                }
                file?.let {
                    displayName = file.name
                    // Computes the size in whole KiB by integer division, and the limit is 8 *
                    // 1024 KiB. For example, 9,000,000 bytes gives 8789 KiB, which is over 8192,
                    // so a toast is shown and reqFile keeps its previous value.
                    val fileSize = Integer.parseInt((file.length() / 1024).toString())
                    if (fileSize > 8 * 1024) {
                        Toast.makeText(this, "تم تجاوز الحد الأقصى لحجم الملف", Toast.LENGTH_LONG).show()
                        return@let
                    }

                    // MainScope runs on the main dispatcher, so the binding views are changed on
                    // the UI thread.
                    MainScope().launch {
                        reqFile = file.asRequestBody("image/*".toMediaType())

                        binding.apply {
                            transactionAttachment.hideView()
                            cvAttachment.showView()
                            img.setImageBitmap(imageBitmap)
                            tvAttachmentName.text = displayName
                            // Builds the label from the current time through toDate, getDay and
                            // getDate, joined by the equal_day string.
                            tvDate.text = "${Date().time.toDate().getDay()} ${tvDate.context.getString(R.string.equal_day)} ${Date().time.toDate().getDate()}"
                            // Clearing reqFile makes the done button in bank mode show the
                            // attach_bank_transaction error again until a new image is attached.
                            delete.setOnClickListener {
                                reqFile = null
                                transactionAttachment.showView()
                                cvAttachment.hideView()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Shows the bank details and the done button, but only the first account in the list is
     * displayed. Tapping the account number or the IBAN copies that text to the clipboard and
     * shows a copied toast.
     */
    private fun setData(accounts: ArrayList<BankAccount>) {
        binding.apply {
            clData.showView()
            doneBtn.showView()
            // An empty list finishes the screen, since there is no account to transfer to. A null
            // list never reaches this method because the observer skips it.
            if (accounts.isNotEmpty()) {
                tvPlace.text = accounts[0].account_name
                bankName.text = accounts[0].bank_name
                tvAccountNumber.text = accounts[0].account_number
                tvIban.text = accounts[0].iban

                tvAccountNumber.setOnClickListener {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", tvAccountNumber.text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this@PaymentActivity,getString(R.string.copied), Toast.LENGTH_SHORT).show()
                }

                tvIban.setOnClickListener {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", tvIban.text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this@PaymentActivity, getString(R.string.copied), Toast.LENGTH_SHORT).show()
                }
            } else finish()
        }
    }

    var displayName: String? = ""
    var reqFile: RequestBody? = null
    /**
     * The binding is inflated and set before super.onCreate runs, so the lateinit binding is
     * already set for anything that call reaches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // A missing ITEM extra is parsed from an empty string, and in that case the lab test is
        // requested by labId.
        labId = intent?.extras?.getString(ID) ?: ""
        labTest = (intent?.extras?.getString(ITEM) ?: "").toObjectFromJson(TestItem::class.java)
        setTestData()
        if (labTest == null) viewModel.getLabTest(labId)
        viewModel.getBankAccounts()
        // These defaults match the initial values of the fields: paymentType 0 (online) and
        // onLinePayment 1 (cards).
        binding.rbVisa.isChecked = true
        binding.rbCards.isChecked = true
        binding.clBankTransferInfo.hideView()
        binding.rgOnlinePaymentInfo.showView()
    }

    private var labTest: TestItem? = null

    /**
     * Colours tvPayment by payment_status: 1, 4 and 5 share one colour, while 2 and 3 each have
     * their own. Any other value, including a null labTest, keeps the current colour. The price is
     * followed directly by the sar string, so a price of 250 shows as "250" and then that string.
     * The method is called again when labTestStatus delivers the fetched item.
     */
    private fun setTestData() {
        binding.tvTestName.text = labTest?.lab_test_name
        binding.tvPayment.text = labTest?.payment_status_name
        binding.pledgeStatus.setTextColor(binding.tvPayment.context.getColor(R.color.taupe))
        binding.pledgeStatus.text = binding.pledgeStatus.context.getString(R.string.accept)
        if (labTest?.payment_status == 1 || labTest?.payment_status == 4 || labTest?.payment_status == 5) {
            binding.tvPayment.setTextColor(binding.tvPayment.context.getColor(R.color.color_ed5e5e))
        } else if (labTest?.payment_status == 2) {
            binding.tvPayment.setTextColor(binding.tvPayment.context.getColor(R.color.color_eda628))
        } else if (labTest?.payment_status == 3) {
            binding.tvPayment.setTextColor(binding.tvPayment.context.getColor(R.color.egg_blue))
        }
        binding.tvPrice.text = "${labTest?.lab_test_price}${getString(R.string.sar)}"
    }

    override fun initClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.llRetry.llRetry.setOnClickListener {
            viewModel.getBankAccounts()
        }

        binding.transactionAttachment.setOnClickListener {
            CameraGalleryDialog.newInstance(this).show(supportFragmentManager, CameraGalleryDialog.toString())
        }

        // rbVisa and rbBank uncheck each other by hand, so only one stays checked. Each one also
        // swaps which of the two info sections is visible.
        binding.rbVisa.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbBank.isChecked = false
                binding.clBankTransferInfo.hideView()
                binding.rgOnlinePaymentInfo.showView()
                paymentType = 0
            }
        }
        binding.rbBank.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbVisa.isChecked = false
                binding.clBankTransferInfo.showView()
                binding.rgOnlinePaymentInfo.hideView()
                paymentType = 1
            }
        }
        // Maps the checked button to the online method code. An id not listed here leaves
        // onLinePayment unchanged.
        binding.rgOnlinePaymentInfo.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_cards -> onLinePayment = 1
                R.id.rb_mada -> onLinePayment = 3
                R.id.rb_stc -> onLinePayment = 4
                R.id.rb_tamara -> onLinePayment = 5
            }
        }

        // Online mode calls pay(labId, type, null, method, extra). Mada gives pay(labId, 2, null,
        // 3, null), and tamara (5) gives pay(labId, 4, null, null, 3). Bank mode needs an
        // attachment and sends pay(labId, 1, FileData(name, body), null, null), where the name
        // falls back to "file" when displayName is null.
        binding.doneBtn.setOnClickListener {
            if (paymentType == -1) {
                showErrorMsg(getString(R.string.select_payment_method))
            } else {
                if (paymentType == 0) {
                    if (onLinePayment == -1) {
                        showErrorMsg(getString(R.string.select_payment_method))
                    } else {
                        viewModel.pay(labId, if (onLinePayment == 5) 4 else 2, null, if (onLinePayment == 5) null else onLinePayment, if (onLinePayment == 5) 3 else null)
                    }
                } else {
                    if (reqFile == null) {
                        showErrorMsg(getString(R.string.attach_bank_transaction))
                    } else {
                        reqFile?.let { _reqFile ->
                            viewModel.pay(labId, 1, FileData(displayName ?: "file", _reqFile), null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * When the permission is missing, the request's grant result goes to
     * onRequestPermissionsResult, which calls openCamera again. If the launch throws, for example
     * because no app handles ACTION_IMAGE_CAPTURE, the attach_bank_transaction error is shown.
     */
    private fun openCamera() {
        // Request codes MY_PERMISSION_CAMERA and MY_PERMISSION_GALLERY must match the checks in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            try {
                imageResultLauncher.launch(intent)
            } catch (e: Exception) {
                showErrorMsg(getString(R.string.attach_bank_transaction))
            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), Constants.MY_PERMISSION_CAMERA)
        }
    }

    /**
     * Only the first grant result is checked. A denial does nothing, so the user has to tap the
     * attachment again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.MY_PERMISSION_CAMERA && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            openCamera()
        if (requestCode == Constants.MY_PERMISSION_GALLERY && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            openGallery()
    }


    /**
     * Picks any image through ACTION_GET_CONTENT once READ_EXTERNAL_STORAGE is granted. The chosen
     * Uri comes back through resultLauncher to getFile.
     */
    private fun openGallery() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent()
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = "image/*"
            resultLauncher.launch(intent)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), Constants.MY_PERMISSION_GALLERY)
        }
    }

    /**
     * FileUtils.getPath turns the content Uri into a file path, and displayName is the part after
     * the last '/'. For example, "/storage/emulated/0/DCIM/receipt.jpg" gives "receipt.jpg". The
     * 8192 KiB limit is the same as for camera images.
     */
    private fun getFile(data: Intent?) {
        data?.data?.let {

            val realPath = FileUtils.getPath(this, it)
            displayName = realPath.substring(realPath.lastIndexOf("/") + 1, realPath.length)
            Log.d("path", realPath)

            val file = File(realPath)

            val fileSize = Integer.parseInt((file.length() / 1024).toString())
            if (fileSize > 8 * 1024) {
                Toast.makeText(this, "تم تجاوز الحد الأقصى لحجم الملف", Toast.LENGTH_LONG)
                    .show()
                return@let
            }
            // The type check looks for "png", "jpg" or "jpeg" anywhere in the path string. A path
            // without them shows a toast and stops.
            if (realPath.contains("png") || realPath.contains("jpg") || realPath.contains("jpeg")) {
            } else {
                Toast.makeText(this, "نوع ملف غير مدعوم", Toast.LENGTH_LONG).show()
                return@let
            }



            // reqFile is set only after both checks pass, so a rejected file leaves the earlier
            // attachment in place. The preview is then decoded from the original Uri with
            // MediaStore.
            reqFile = file.asRequestBody("image/*".toMediaType())

            binding.transactionAttachment.hideView()
            binding.cvAttachment.showView()
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, it)
            binding.img.setImageBitmap(bitmap)
            binding.tvAttachmentName.text = displayName
            binding.tvDate.text = "${Date().time.toDate().getDay()} ${binding.tvDate.context.getString(R.string.equal_day)} ${Date().time.toDate().getDate()}"
            binding.delete.setOnClickListener {
                reqFile = null
                binding.transactionAttachment.showView()
                binding.cvAttachment.hideView()
            }
        }
    }

    override fun setObservers() {
        // Fires only when initView requested the test by labId. On success it replaces labTest and
        // redraws the summary.
        observe(this, viewModel.labTestStatus) {
            if (it is Status.Success) {
                labTest = (it.data as BaseResponse<TestItem>).data
                setTestData()
            }
        }

        // clData and doneBtn stay hidden while loading and after an error, and appear only through
        // setData. The error state shows llRetry, whose click calls getBankAccounts again.
        observe(this, viewModel.bankAccountsStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                    binding.clData.hideView()
                    binding.doneBtn.hideView()
                    binding.llRetry.llRetry.hideView()
                }

                is Status.Success -> {
                    hideDialogLoading()
                    // A null list only hides the loading dialog, so the account section and the
                    // done button stay hidden.
                    val accounts = (it.data as BaseResponse<ArrayList<BankAccount>?>).data
                    if (accounts != null) {
                        setData(accounts)
                    }
                }

                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        binding.clData.hideView()
                        binding.doneBtn.hideView()
                        binding.llRetry.llRetry.showView()
                        showErrorMsg(it.message)
                    }
                }
            }
        }

        observe(this, viewModel.payStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }

                is Status.Success -> {
                    hideDialogLoading()
                    // For online payments, the success data is cast straight to CheckoutResponse,
                    // not to a BaseResponse. Its checkout_id is kept in checkoutId for the later
                    // status request. The checkout screen is opened from the run block, which runs
                    // when checkout_url is null.
                    if (paymentType == 0) {
                        if (onLinePayment == 1 || onLinePayment == 3 || onLinePayment == 4 || onLinePayment == 5) {
                            val transactionData = it.data as CheckoutResponse
                            checkoutId = transactionData.checkout_id
                            transactionData.checkout_url?.let { url ->
                            } ?: run {
                                showDialogLoading()
                                // Maps the method code to the brands offered on the checkout
                                // screen: 1 gives VISA and MASTER, 3 gives MADA and 4 gives
                                // STC_PAY. Tamara (5) falls into else and gets MADA.
                                val paymentMethodsSet = when (onLinePayment) {
                                    1 -> hashSetOf("VISA", "MASTER")
                                    3 -> hashSetOf("MADA")
                                    4 -> hashSetOf("STC_PAY")
                                    else -> hashSetOf("MADA")
                                }

                                // A null checkout_id becomes "". The settings select live provider
                                // mode, prompt to store card details, require the total amount,
                                // group card brands and use the ar_AR locale. shopperResultUrl is
                                // the scheme through which an asynchronous payment returns to this
                                // app, and onNewIntent handles that return.
                                val checkoutSettings = CheckoutSettings(transactionData.checkout_id ?: "", paymentMethodsSet, Connect.ProviderMode.LIVE)
                                checkoutSettings.storePaymentDetailsMode = CheckoutStorePaymentDetailsMode.PROMPT
                                checkoutSettings.isTotalAmountRequired = true
                                checkoutSettings.cardBrandsDisplayMode=CheckoutCardBrandsDisplayMode.GROUPED
                                checkoutSettings.locale = "ar_AR"
                                checkoutSettings.shopperResultUrl = "genome-hyper-pay-payment://result"
                                val intent = checkoutSettings.createCheckoutActivityIntent(this)
                                payresultLauncher.launch(intent)
                            }
                        }

                    } else {
                        // A successful bank-transfer submission needs no checkout, so the
                        // confirmation screen opens at once.
                        ConfirmedPaymentActivity.start(this, paymentResultLauncher, false)
                    }
                }

                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        showErrorMsg(it.message)
                    }
                }
            }
        }

        // Only payment_status 3 counts as paid. setPayment(true) is called for cards, mada and
        // stc, but not for tamara. The confirmation screen opens for every paid case, and any
        // other status shows the paid_failed message.
        observe(this, viewModel.paymentStatus) {
            when (it) {
                is Status.Loading -> {
                    showDialogLoading()
                }

                is Status.Success -> {
                    hideDialogLoading()
                    val pay = (it.data as BaseResponse<PaymentStatusResponse>).data
                    if (pay?.payment_status == 3) {
                        if (onLinePayment == 1 || onLinePayment == 3 || onLinePayment == 4)
                            viewModel.setPayment(true)
                        ConfirmedPaymentActivity.start(this, paymentResultLauncher, false)
                    } else showMsg(getString(R.string.paid_failed))
                }

                is Status.Error -> {
                    onError(it) {
                        hideDialogLoading()
                        showErrorMsg(it.message)
                    }
                }
            }
        }
    }

    /**
     * When the confirmation screen returns OK, this screen passes RESULT_OK on to its own caller
     * and finishes.
     */
    private val paymentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Set from the checkout result. While it is null, onNewIntent does not request a status check.
     */
    private var resourcePath: String? = null
    private var checkoutId: String? = null
    /**
     * Handles the checkout screen's result. A SYNC transaction is checked at once through
     * requestPaymentStatus, while an asynchronous one only hides the loading dialog and waits for
     * onNewIntent. Cancel and error results hide the loading dialog and show a message, and the
     * error details are only logged.
     */
    private val payresultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            CheckoutActivity.RESULT_OK -> {
                /* Transaction completed. */
                val transaction: Transaction = result.data!!.getParcelableExtra(
                    CheckoutActivity.CHECKOUT_RESULT_TRANSACTION
                )!!
                resourcePath = result.data!!.getStringExtra(CheckoutActivity.CHECKOUT_RESULT_RESOURCE_PATH)


                if (transaction.transactionType === TransactionType.SYNC) {
                    requestPaymentStatus()
                }/* Check the status of synchronous transaction */
                else {
                    hideDialogLoading()
                    /* Wait for the callback in the onNewIntent()
                       to check the status of an asynchronous transaction. */
                }
            }

            CheckoutActivity.RESULT_CANCELED -> {
                hideDialogLoading()
                showMsg(getString(R.string.process_canceled))
            }

            CheckoutActivity.RESULT_ERROR -> {
                hideDialogLoading()
                val error = result.data!!.getParcelableExtra<PaymentError>(CheckoutActivity.CHECKOUT_RESULT_ERROR)
                Log.i("error", error!!.errorMessage + " " + error.errorInfo)
                showMsg(getString(R.string.error_unknown))
            }
        }
    }

    /**
     * Only logs; every result in this screen is delivered through the registered launchers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("tamara", "onActivityResult")
    }

    /**
     * setIntent makes getIntent return the new intent. The status check runs only if the checkout
     * screen has already returned RESULT_OK and set resourcePath.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        if (resourcePath != null) {
            requestPaymentStatus()
        }
    }

    /**
     * Uses the checkout id saved from payStatus, or "" if none was returned. The result arrives
     * through the paymentStatus observer.
     */
    private fun requestPaymentStatus() {
        viewModel.paymentStatus(labId, checkoutId ?: "")
    }
}
