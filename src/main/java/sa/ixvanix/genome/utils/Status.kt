package sa.ixvanix.genome.utils

/**
 * State of one request. Not sealed: screens handle Loading, Success and Error only.
 * Error takes every argument name the callers pass; the string-resource aliases all end up in
 * messageResourceId, and an Int errorMessage is taken as a string resource too.
 */
abstract class Status {
    object Loading : Status()

    data class Success(val data: Any? = null) : Status()

    class Error(
        val error: ERRORS? = null,
        errorCode: Int? = null,
        errorMessage: Any? = null,
        val errorObject: Any? = null,
        errorBooleanIntMap: Map<String, List<String>>? = null,
        messageResourceId: Int? = null,
        messageResId: Int? = null,
        errorMessageRes: Int? = null,
        stringRes: Int? = null,
        errorResID: Int? = null,
        errorResId: Int? = null,
        messageRes: Int? = null,
    ) : Status() {
        val code: Int? = errorCode
        val message: String? = errorMessage as? String
        val messageResourceId: Int? = messageResourceId ?: messageResId ?: errorMessageRes ?: stringRes
            ?: errorResID ?: errorResId ?: messageRes ?: (errorMessage as? Int)
        val errors: Map<String, List<String>>? = errorBooleanIntMap
    }

    class ErrorLoadingMore(val message: String? = null, val code: Int = 0) : Status()
}
