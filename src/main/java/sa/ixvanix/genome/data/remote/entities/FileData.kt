/*
 * Pairs a name with an OkHttp RequestBody that carries file data.
 */
package sa.ixvanix.genome.data.remote.entities

import okhttp3.RequestBody

data class FileData(var name: String, var file: RequestBody)
