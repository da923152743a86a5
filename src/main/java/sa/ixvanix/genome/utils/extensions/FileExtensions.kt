package sa.ixvanix.genome.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/**
 * Writes the bitmap as a JPEG into the cache folder; the Uri's path is the file's path.
 */
fun bitmapToFile(bitmap: Bitmap, context: Context): Uri {
    val file = File(context.cacheDir, "IMG_${System.currentTimeMillis()}.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return Uri.fromFile(file)
}
