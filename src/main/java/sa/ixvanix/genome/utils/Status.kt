package sa.ixvanix.genome.utils

/**
 * State of one request. Not sealed: screens handle Loading, Success and Error only.
 * Error carries the server's or a fallback message, or the string resource of a local check.
 */
abstract class Status {
    object Loading : Status()

    data class Success(val data: Any? = null) : Status()

    class Error(
        val error: ERRORS? = null,
        errorCode: Int? = null,
        errorMessage: String? = null,
        val errorObject: Any? = null,
        val errors: Map<String, List<String>>? = null,
        val messageResourceId: Int? = null,
    ) : Status() {
        val code: Int? = errorCode
        val message: String? = errorMessage
    }

    class ErrorLoadingMore(val message: String? = null, val code: Int = 0) : Status()
}
