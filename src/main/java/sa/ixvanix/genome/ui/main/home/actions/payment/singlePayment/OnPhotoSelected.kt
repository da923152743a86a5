/*
 * Callback from CameraGalleryDialog: 0 means camera, 1 means gallery.
 */
package sa.ixvanix.genome.ui.main.home.actions.payment.singlePayment

interface OnPhotoSelected {
    fun onSelected(pos:Int)
}
