package sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.viewmodel.ext.android.viewModel
import sa.ixvanix.genome.base.BaseDialogFragment
import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.databinding.DialogCameraGalleryBinding

/**
 * The listener lives only in a field and not in the arguments bundle, so build this dialog through
 * newInstance; one made by the bare constructor (as the system remakes it) closes in onViewReady.
 */
class CameraGalleryDialog : BaseDialogFragment() {

    private val paymentViewModel: PaymentViewModel by viewModel()

    override fun getViewModel(): BaseViewModel {
        return paymentViewModel
    }

    lateinit var binding: DialogCameraGalleryBinding
    private lateinit var onPhotoSelected: OnPhotoSelected

    companion object {
        fun newInstance(onPhotoSelected: OnPhotoSelected): CameraGalleryDialog {
            val dialog = CameraGalleryDialog()
            dialog.onPhotoSelected = onPhotoSelected
            dialog.arguments = Bundle()
            return dialog
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      binding = DialogCameraGalleryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initClickListeners() {
        // 0 = camera, 1 = gallery
        binding.btnCamera.setOnClickListener {
            // The choice is reported before dismiss(), so the listener sees it while the dialog is
            // still showing.
            onPhotoSelected.onSelected(0)
            dismiss()
        }

        binding.btnGallery.setOnClickListener {
            onPhotoSelected.onSelected(1)
            dismiss()
        }

    }

    override fun setObservers() {

    }

    override fun onViewReady() {
        // The system remakes a showing dialog (after a rotation, say) without what newInstance
        // set, so that one closes and the user opens it again.
        if (!::onPhotoSelected.isInitialized) {
            dismiss()
            return
        }
        // A transparent window background lets only the inflated layout show, without the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Cancelling by back press or outside tap closes the dialog without calling onSelected.
        isCancelable = true
    }


}
