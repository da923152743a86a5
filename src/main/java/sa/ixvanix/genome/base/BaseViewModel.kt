/*
 * Base ViewModel that passes session, user, token and language reads and writes straight to a
 * repository, and runs network calls that report their progress as Status events.
 * performNetworkCall checks connectivity first, which also fires showNetworkError when offline. It
 * then posts Loading and maps the HTTP code to Success or an Error variant on the IO dispatcher.
 * doInBackground runs any suspending work on the Default dispatcher with an error callback. Both
 * launch in viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package sa.ixvanix.genome.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.local.entities.Language
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.utils.ERRORS
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status
import sa.ixvanix.genome.utils.extensions.toObjectFromJson

abstract class BaseViewModel(private val repository: BaseRepository) : ViewModel() {
    /**
     * Posted only by isNetworkConnected, and only with true when the repository reports no
     * connection.
     */
    val showNetworkError = SingleLiveEvent<Boolean>()
    val statusToken = SingleLiveEvent<Status>()
    val logoutStatus = SingleLiveEvent<Status>()

    fun isUserLogin(): Boolean {
        return repository.isUserLogin()
    }

    fun logout() {
        repository.clearUserData()
    }

    fun getUser(): UserResponse? {
        return repository.getUser()
    }

    /**
     * The saved user, for screens that read it as a property.
     */
    val user: UserResponse?
        @JvmName("user") get() = repository.getUser()

    fun saveUser(user: UserResponse?) {
        repository.saveUser(user)
    }


    fun saveToken(token: String) {
        repository.saveToken(token)
    }

    fun getCurrentLanguage(): Language? {
        return repository.getCurrentLanguage()
    }

    fun setCurrentLanguage(language: Language) {
        repository.setLanguage(language)
    }

    /**
     * When online, status gets Loading followed by one outcome. When offline, it gets only a
     * NO_INTRERNET error, with no Loading and no coroutine launched.
     */
    fun <D> performNetworkCall(
        apiCall: suspend () -> Response<D>,
        status: SingleLiveEvent<Status>,
        doOnSuccess: (D?) -> Unit = {},
    ) {
        if (isNetworkConnected()) {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    try {
                        // postValue is used because this runs on an IO thread, not the main
                        // thread.
                        status.postValue(Status.Loading)
                        val response = apiCall()
                        when {
                            // 206 is reported as an error carrying the response body
                            response.code() == 206 -> {
                                status.postValue(
                                    Status.Error(
                                        errorCode = 206,
                                        errorObject = response.body()
                                    )
                                )
                            }
                            // The 206 branch above must stay first, or 206 would land in this
                            // range and count as success. 300 and above are not success.
                            response.code() in 200..299 -> {
                                // doOnSuccess runs on the IO thread before Success is posted, and
                                // its argument may be null, for example on a 204 with no body.
                                doOnSuccess(response.body())
                                status.postValue(Status.Success(response.body()))
                            }
                            // A 401 carries only the error type, with no code or message, unlike
                            // the other error branches.
                            response.code() == 401 -> {
                                status.postValue(
                                    Status.Error(
                                        error = ERRORS.UN_AUTHORIZED,
                                    )
                                )
                            }
                            else -> {
                                // Any other code, such as 404 or 500, has its error body parsed as
                                // a BaseResponse. A missing or empty message falls back to the
                                // error_unknown string, and the field errors are passed on as they
                                // are.
                                val errorBody =
                                    response.errorBody()?.string()
                                        .toObjectFromJson(BaseResponse::class.java)
                                status.postValue(
                                    Status.Error(
                                        errorCode = response.code(),
                                        error = ERRORS.UN_EXPECTED,
                                        errorMessage = errorBody.message.orEmpty()
                                            .ifEmpty { repository.getString(R.string.error_unknown) },
                                        errors = errorBody.errors
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Exceptions thrown by apiCall or by doOnSuccess both end here as an
                        // UNKNOWN error with the generic message.
                        Log.i("error", e.toString())
                        status.postValue(
                            Status.Error(
                                error = ERRORS.UNKNOWN,
                                errorMessage = repository.getString(R.string.error_unknown)
                            )
                        )
                    }
                }
            }
        } else {
            status.postValue(
                Status.Error(
                    error = ERRORS.NO_INTRERNET,
                    errorMessage = repository.getString(R.string.check_internet_connection)
                )
            )
        }

    }

    /**
     * block runs on the Default dispatcher. Any exception goes to error on that same background
     * context, and the default callback discards it.
     */
    fun doInBackground(error: (e: Exception) -> Unit = {}, block: suspend () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                try {
                    block()
                } catch (e: Exception) {
                    error(e)
                }
            }
        }
    }

    fun isNetworkConnected(): Boolean {

        // Callers use this both as a check and as a trigger, because being offline also posts
        // showNetworkError.
        val isConnected = repository.isNetworkConnected()
        if (!isConnected)
            showNetworkError.postValue(true)
        return isConnected
    }
}
