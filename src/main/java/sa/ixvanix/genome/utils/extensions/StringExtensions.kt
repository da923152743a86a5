/*
 * Helpers that turn strings into formatted dates, validation results, E.164 phone numbers, share
 * intents and Base64 images. Most date formatters parse a "yyyy-MM-dd HH:mm:ss" timestamp through
 * getTimeInMilliSec, then reformat it, returning "" when parsing gives -1. The pickup, ST-date and
 * ST-time formatters parse with their own patterns. imagePathToBase64 reads EXIF orientation,
 * decodes, resizes, rotates, compresses to JPEG and encodes. No state is shared between calls.
 */
package sa.ixvanix.genome.utils.extensions

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.format.DateUtils
import android.util.Base64
import android.util.Patterns
import androidx.exifinterface.media.ExifInterface
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import sa.ixvanix.genome.utils.Constants
import java.io.ByteArrayOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Parses in the device's default locale and time zone, and -1 marks unparsable input. The parse
 * may stop before the end of the text, so trailing characters after the seconds are ignored.
 */
fun String.getTimeInMilliSec(): Long {
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return try {
        simpleDateFormat.parse(this)!!.time
    } catch (e: ParseException) {
        -1
    }
}

/**
 * Items are joined as they stand, without quotes or escaping, so ["a","b"] gives "[a,b]" and an
 * empty list gives "[]".
 */
fun ArrayList<String>.arrayToString(): String {
    var result = "["
    var first = true
    for (i in this) {
        if (!first) {
            result += ","
        }
        result += i
        first = false
    }
    result += "]"
    return result
}

/**
 * This formatter and the similar ones below parse the input twice, once to test for -1 and once to
 * format, and month and weekday names follow the device locale.
 */
fun String.getDate(): String {
    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    return if (this.getTimeInMilliSec() != -1L) sdf.format(Date(this.getTimeInMilliSec())) else ""
}

fun String.getAmPm(): String {
    val sdf = SimpleDateFormat("aa", Locale.getDefault())
    return if (this.getTimeInMilliSec() != -1L) sdf.format(Date(this.getTimeInMilliSec())) else ""
}

fun String.getHour(): String {
    // An English locale keeps the digits ASCII whatever the device language is.
    val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    return if (this.getTimeInMilliSec() != -1L) sdf.format(Date(this.getTimeInMilliSec())) else ""
}

fun String.getDay(): String {
    val sdf = SimpleDateFormat("EEEE", Locale.getDefault())
    return if (this.getTimeInMilliSec() != -1L) sdf.format(Date(this.getTimeInMilliSec())) else ""
}

fun String.getFullDate(): String {
    val sdf = SimpleDateFormat("EEE, MMMM dd yyyy, hh:mm aa", Locale.getDefault())
    return if (this.getTimeInMilliSec() != -1L) sdf.format(Date(this.getTimeInMilliSec())) else ""
}

/**
 * Unlike the formatters above, this one expects a date-only string. The current day gives "TODAY",
 * the next day gives "TOMORROW", a newline and "dd MMM", and any other day gives the weekday, a
 * newline and the day and month.
 */
fun String.getPickupFormattedDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val sdfHour = SimpleDateFormat("EEEE\n dd MMM", Locale.getDefault())
    var time: Long = -1
    // If parsing fails, time stays -1 and, as in the formatters above, "" is returned.
    try {
        time = sdf.parse(this)!!.time
    } catch (e: ParseException) {
    }
    return if (time == -1L) ""
    else if (DateUtils.isToday(time)) "TODAY"
    else if (isTomorrow(time)) "TOMORROW\n${
        SimpleDateFormat(
            "dd MMM",
            Locale.getDefault()
        ).format(time)
    }"
    else sdfHour.format(time)
}

/**
 * Keeps only the date part of a full timestamp, with ASCII digits, so "… 14:05:09" loses its time.
 */
fun String.getSTDate(): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    val sdfHour = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    var time: Long = -1
    try {
        time = sdf.parse(this)!!.time
    } catch (e: ParseException) {
    }
    return if (time != -1L) sdfHour.format(time) else ""
}


/**
 * Expects a time-only string and drops the seconds, so "14:05:09" gives "14:05".
 */
fun String.getSTTime(): String {
    val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    val sdfHour = SimpleDateFormat("HH:mm", Locale.ENGLISH)
    var time: Long = -1
    try {
        time = sdf.parse(this)!!.time
    } catch (e: ParseException) {
    }
    return if (time != -1L) sdfHour.format(time) else ""
}

/**
 * The time counts as tomorrow if, one day earlier, it would be today.
 */
fun isTomorrow(time: Long): Boolean = DateUtils.isToday(time - DateUtils.DAY_IN_MILLIS)

fun String.getTime(): String {
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    return if (this.getTimeInMilliSec() != -1L) sdf.format(Date(this.getTimeInMilliSec())) else ""
}


/**
 * The receiver is used as the video id without any check.
 */
fun String.getYouTubeImageUrl() = "https://img.youtube.com/vi/$this/hqdefault.jpg"


/**
 * The caller launches the intent. Any exception from that launch, such as no app to receive it, is
 * silently swallowed.
 */
fun String.share(startShare: (Intent) -> Unit) {
    try {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        intent.putExtra(Intent.EXTRA_TEXT, this)
        startShare(intent)
    } catch (e: Exception) {
    }
}


val String.isValidEmail: Boolean
    get() = this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Only the length is checked, and four characters is the minimum.
 */
val String.isValidPassword: Boolean
    get() = this.length >= 4

/**
 * Both ends are inclusive, so 3 and 20 characters pass while 21 fails.
 */
val String.isValidName: Boolean
    get() = this.length in 3..20

/**
 * The pattern is compiled on every read and must match the whole string.
 */
val String.isValidPhone: Boolean
    get() = this.isNotEmpty() && Pattern.compile(Constants.PHONE_PATTERN).matcher(this).matches()

/**
 * The number as "+", its country's dial code and its national number, however it was typed (with
 * the trunk 0 or already with the international prefix), parsed as the validation parses it; an
 * unparsable number throws, so only validated input comes here.
 */
fun String.toInternationalPhone(context: Context, countryCode: String): String {
    val phoneUtil = PhoneNumberUtil.createInstance(context)
    return phoneUtil.format(phoneUtil.parse(this, countryCode), PhoneNumberUtil.PhoneNumberFormat.E164)
}

/**
 * Orientation comes from the file's EXIF before decoding, since the decoded pixels are not
 * rotated. The rotation is applied after resizing, so a 90° or 270° photo ends with its width and
 * height swapped.
 */
fun String.imagePathToBase64(): String {
    val rotateMatrix = getRotateMatrix(this)
    val bitmap = BitmapFactory.decodeFile(this)
    val resizedBitmap = getResizedBitmap(bitmap)
    val updatedBitmap = Bitmap.createBitmap(
        resizedBitmap,
        0,
        0,
        resizedBitmap.width,
        resizedBitmap.height,
        rotateMatrix,
        true
    )

    val stream = ByteArrayOutputStream()
    updatedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)

    val imageBytes: ByteArray = stream.toByteArray()

    resizedBitmap.recycle()
    bitmap.recycle()
    updatedBitmap.recycle()

    // Base64.DEFAULT inserts line breaks into the output.
    return Base64.encodeToString(imageBytes, Base64.DEFAULT)
}

// Scales the longer side to 400px, keeping the shorter side at least 200px
private fun getResizedBitmap(image: Bitmap): Bitmap {
    // For 1000x500 the ratio is 2, giving 400x200. For 2000x500 the ratio is 4, so the height of
    // 100 is raised to 200 and the width becomes 800. A square image takes the else branch and
    // becomes 400x400.
    val bitmapRatio = image.width.toFloat() / image.height.toFloat()
    var width = 200f
    var height = 200f
    if (bitmapRatio > 1) {
        width = 400f
        height = (width / bitmapRatio).toInt().toFloat()
        if (height < 200f) {
            height = 200f
            width = (height * bitmapRatio).toInt().toFloat()
        }
    } else {
        height = 400f
        width = (height * bitmapRatio).toInt().toFloat()
        if (width < 200f) {
            width = 200f
            height = (width / bitmapRatio).toInt().toFloat()
        }
    }
    return Bitmap.createScaledBitmap(image, width.toInt(), height.toInt(), true)
}

private fun getRotateMatrix(img: String): Matrix {
    val ei = ExifInterface(img)
    // With no orientation tag the value is normal. Flip and transpose values also fall through and
    // leave an identity matrix.
    val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

    val matrix = Matrix()

    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
    }
    return matrix
}


fun String.toLowercaseRoot(): String {
    // The root locale avoids language-specific case rules such as the Turkish dotted I.
    return this.lowercase(Locale.ROOT)
}

/**
 * Both functions would compile to the same static signature on the JVM, so the rename keeps them
 * apart.
 */
@JvmName("toLowercaseRootOf")
fun toLowercaseRoot(text: String): String = text.toLowercaseRoot()
