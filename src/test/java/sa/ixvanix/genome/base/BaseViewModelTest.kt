/*
 * Drives the app's own LoginViewModel and HomeViewModel, taken from Koin, against the local API.
 * Each test checks the Status a network call ends in: a body on success, a 422 with message and
 * field errors, an unauthorized mark, or an offline error with no request made. A last test
 * resolves every Koin definition.
 */
package sa.ixvanix.genome.base

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.AppTest
import sa.ixvanix.genome.R
import sa.ixvanix.genome.data.remote.BaseResponse
import sa.ixvanix.genome.ui.auth.login.LoginViewModel
import sa.ixvanix.genome.ui.main.home.HomeViewModel
import sa.ixvanix.genome.utils.ERRORS
import sa.ixvanix.genome.utils.SingleLiveEvent
import sa.ixvanix.genome.utils.Status

/** How performNetworkCall turns the stand-in's answers into Status, through the app's own view models and use cases. */
class BaseViewModelTest : AppTest() {

    private val koin get() = GlobalContext.get().koin
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Records every status the event emits, then runs the call. It idles until something other
     * than Loading arrives and returns the latest emission. The cast to T is unchecked, so a wrong
     * subtype only fails at the caller's typed assignment.
     */
    private fun <T : Status> last(live: SingleLiveEvent<Status>, call: () -> Unit): T {
        val seen = mutableListOf<Status>()
        // observeForever needs no lifecycle owner, so the test can watch the event without an
        // activity.
        live.observeForever { seen.add(it) }
        call()
        assertTrue(idleUntil { seen.any { it !is Status.Loading } })
        @Suppress("UNCHECKED_CAST")
        return seen.last() as T
    }

    @Test
    fun successCarriesTheBody() {
        val login = koin.get<LoginViewModel>()
        val status: Status.Success = last(login.loginStatus) { login.login("2020202020", "Genome@2024", false) }
        assertTrue(status.data is BaseResponse<*>)
        // A successful first login step texts a code, so the outbox now holds one for that
        // patient's phone.
        assertNotNull(api.lastCode("+966500000002"))
    }

    @Test
    fun validationFailureCarriesTheMessageAndFieldErrors() {
        val login = koin.get<LoginViewModel>()
        val status: Status.Error = last(login.loginStatus) { login.login("2020202020", "wrong-password", false) }
        assertEquals(422, status.code)
        assertTrue(status.message!!.isNotEmpty())
        assertTrue(status.errors!!.isNotEmpty())
    }

    @Test
    fun unauthorizedAnswerIsMarkedForLogout() {
        val home = koin.get<HomeViewModel>()
        // No token has been saved in this test, so the request-status call must come back marked
        // for logout.
        val status: Status.Error = last(home.appointmentStatus) { home.getRequestStatus() }
        assertEquals(ERRORS.UN_AUTHORIZED, status.error)
    }

    @Test
    fun offlineCallsNothingAndSaysSo() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the view model must fail before any request is made, so the
        // server log stays empty.
        shadowOf(manager).setActiveNetworkInfo(null)
        val home = koin.get<HomeViewModel>()
        val status: Status.Error = last(home.appointmentStatus) { home.getRequestStatus() }
        assertEquals(ERRORS.NO_INTRERNET, status.error)
        assertEquals(context.getString(R.string.check_internet_connection), status.message)
        assertTrue(api.log().isEmpty())
    }

    @Test
    fun everyDefinitionCanBeMade() {
        val definitions = koin.rootScope.beanRegistry.getAllDefinitions()
        // The size floor keeps an empty or partial module list from passing with nothing checked.
        // Each definition is then resolved by its primary type, with no qualifier or parameters.
        assertTrue(definitions.size > 100)
        definitions.forEach { assertNotNull(it.primaryType.toString(), koin.get<Any>(it.primaryType, null, null)) }
    }
}
