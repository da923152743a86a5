/*
 * Reads and writes JSON with a new Gson on each call; the @JvmName twins keep their JVM signatures
 * from clashing with the extensions'.
 */
package sa.ixvanix.genome.utils.extensions

import com.google.gson.Gson

/**
 * Gson parse; a null text gives null.
 */
fun <T> String?.toObjectFromJson(type: Class<T>): T = Gson().fromJson(this, type)

@JvmName("toObjectFromJsonOf")
fun <T> toObjectFromJson(json: String?, type: Class<T>): T = json.toObjectFromJson(type)

fun Any?.toJsonString(): String = Gson().toJson(this)

@JvmName("toJsonStringOf")
fun toJsonString(any: Any?): String = any.toJsonString()
