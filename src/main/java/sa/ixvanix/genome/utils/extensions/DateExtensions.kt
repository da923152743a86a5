package sa.ixvanix.genome.utils.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * In the server's "yyyy-MM-dd HH:mm:ss", so the String date helpers can read it.
 */
fun Long.toDate(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date(this))

fun Long.toDateAsString(): String = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(this))
