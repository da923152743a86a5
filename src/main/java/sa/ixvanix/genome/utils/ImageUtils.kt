package sa.ixvanix.genome.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageUtils {
    // Strips an optional data-URI prefix (up to the first comma) before decoding
    @Throws(IllegalArgumentException::class)
    fun convert(base64Str: String): Bitmap? {
        // With no comma, indexOf gives -1, so the whole string is decoded.
        val pureBase64Encoded = base64Str.substring(base64Str.indexOf(",") + 1)
        val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }
    /**
     * JPEG at quality 100; NO_WRAP keeps the Base64 output on one line.
     */
    fun convert(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        bitmap .compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        val byteArrayImage: ByteArray = outputStream.toByteArray()

        return Base64.encodeToString(byteArrayImage, Base64.NO_WRAP)
    }

    /**
     * Same JPEG encoding as convert(bitmap), but returns the raw bytes.
     */
    fun convertToByteArray(bitmap:Bitmap):ByteArray{
        val outputStream = ByteArrayOutputStream()
        bitmap .compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        return outputStream.toByteArray()
    }


    fun convertToBitmap(byteArray:ByteArray):Bitmap{
        // on below line we are creating new bitmap options.
        val options: BitmapFactory.Options = BitmapFactory.Options()

        // below line is to convert a byte array
        // to a bitmap by decoding a byte array.
        return BitmapFactory.decodeByteArray(byteArray,0,byteArray.size,options)
    }
}
