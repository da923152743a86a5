/*
 * Drives the home screen. Each fetch method hands a use case call and its own
 * SingleLiveEvent<Status> to performNetworkCall from BaseViewModel, so the screen observes a
 * separate status for each operation. Two calls also pass a follow-up lambda: one stores the
 * returned user and one stores the Firebase token locally through the repository. The repository
 * is also passed to BaseViewModel. setPayment writes straight to the repository and reports no
 * status.
 */
package sa.ixvanix.genome.ui.main.home

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.data.remote.entities.UserResponse
import sa.ixvanix.genome.usecases.GetRequestStatusUseCase
import sa.ixvanix.genome.usecases.GetUserUseCase
import sa.ixvanix.genome.usecases.SaveFCMTokenUseCase
import sa.ixvanix.genome.usecases.SetRequestNotificationAsReadUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class HomeViewModel(
    private val repository: HomeRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getRequestStatusUseCase: GetRequestStatusUseCase,
    private val setRequestNotificationAsReadUseCase: SetRequestNotificationAsReadUseCase,
    private val saveFCMTokenUseCase: SaveFCMTokenUseCase
) : BaseViewModel(repository) {

    val userStatus = SingleLiveEvent<Status>()
    val appointmentStatus = SingleLiveEvent<Status>()
    val requestNotificationAsReadStatus =
        SingleLiveEvent<Status>()
    val saveTokenStatus = SingleLiveEvent<Status>()

    fun getUserInfo() {
        // If the response or its data is null, saveUser is still called and receives null; the
        // call is not skipped.
        performNetworkCall(
            {getUserUseCase()},
            userStatus,
            { response: BaseResponse<UserResponse>? -> saveUser(response?.data) }
        )
    }

    fun getRequestStatus() {
        performNetworkCall(
            {getRequestStatusUseCase()},
            appointmentStatus
        )
    }

    fun setRequestNotificationAsRead(id: String) {
        performNetworkCall(
            {setRequestNotificationAsReadUseCase.invoke(id)},
            requestNotificationAsReadStatus
        )
    }

    fun saveFirebaseToken(token: String) {
        performNetworkCall(
            { saveFCMTokenUseCase(token) },
            saveTokenStatus,
            { repository.fCMToken(token) }
        )
    }

    fun setPayment(b : Boolean){
        repository.setPayment(b)
    }
}
