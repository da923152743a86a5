package sa.ixvanix.genome

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sa.ixvanix.genome.data.local.sharedpreference.SharedPreferencesUtils
import sa.ixvanix.genome.data.remote.apiCalls.UserApiCalls
import sa.ixvanix.genome.ui.splash.SplashActivity
import standin.api.ApiServer
import java.util.concurrent.TimeUnit

/**
 * Runs the real Application against a fresh API stand-in on 127.0.0.1, the base URL setting pointed at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    lateinit var api: ApiServer

    val prefs: SharedPreferencesUtils
        get() = SharedPreferencesUtils.getInstance(ApplicationProvider.getApplicationContext())

    @Before
    fun startApi() {
        // The preferences singleton outlives the Application that Robolectric makes for every test.
        SharedPreferencesUtils::class.java.getDeclaredField("sharedPreferencesUtils").apply { isAccessible = true }.set(null, null)
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        api = ApiServer.start()
        System.setProperty("genome.baseUrl", api.url())
    }

    @After
    fun stopApi() {
        stopKoin()
        api.stop()
    }

    /** Logs in as the app does (password, then the code from the stand-in's outbox) and saves the token. */
    fun loginAs(idNumber: String, password: String = "Genome@2024") = runBlocking {
        val calls = GlobalContext.get().koin.get<UserApiCalls>()
        calls.login(idNumber, password)
        val code = api.lastCode(api.patient(idNumber).phone_number)
        prefs.saveToken(calls.loginOTP(idNumber, password, code, false).body()!!.userToken)
    }

    /** Starts the app from its launcher activity and lets the splash screen's wait run out. */
    fun launch(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleFor(2500)
        return splash
    }

    /** Idles the main looper until [done] holds (results come from Dispatchers.IO), at most [seconds]. */
    fun idleUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    /** Starts, as Android would, the activity that [from] asked for last. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
