/*
 * Backs the profile screen by fetching the current user and logging out through use cases, each
 * call reporting its outcome on its own one-shot status event, and by reading or writing a payment
 * flag kept by the repository.
 */
package sa.ixvanix.genome.ui.main.profile

import sa.ixvanix.genome.base.BaseViewModel
import sa.ixvanix.genome.usecases.GetUserUseCase
import sa.ixvanix.genome.usecases.LogoutUseCase
import sa.ixvanix.genome.usecases.SaveFCMTokenUseCase
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

class ProfileViewModel(
    private val repository: ProfileRepository,
    private val getUserUseCase: GetUserUseCase,
    private val saveFCMTokenUseCase: SaveFCMTokenUseCase,
    private val logoutUseCase: LogoutUseCase,
) : BaseViewModel(repository) {


    val userStatus = SingleLiveEvent<Status>()
    /**
     * Besides posting to userStatus, this call passes a callback that hands the response's data,
     * which may be null, to saveUser.
     */
    fun getUserInfo() {
        performNetworkCall(
            { getUserUseCase.invoke() },
            userStatus, { saveUser(it?.data) })
    }
    val doLogoutStatus = SingleLiveEvent<Status>()
    fun doLogout() {
        performNetworkCall(
            { logoutUseCase.invoke() },
            doLogoutStatus
        )
    }
    fun setPayment(isPayment : Boolean){
        repository.setPayment(isPayment)
    }

    fun getPayment() :Boolean{
        return repository.getPayment()
    }
}
