package sa.ixvanix.genome

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app from its launcher activity against the API stand-in, lets the splash run
 * out, prints the screen it reached and saves a screenshot of it. -Dstart.idNumber=... starts logged in as that patient.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp : AppTest() {

    @Test
    fun start() {
        println("API stand-in on ${api.url()}")
        System.getProperty("start.idNumber")?.takeIf { it.isNotEmpty() }?.let { loginAs(it) }
        val intent = shadowOf(launch()).nextStartedActivity ?: throw AssertionError("the splash opened nothing")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(type, intent).setup().get()
        idleUntil(5) { false }
        println("Reached screen: ${type.simpleName}")
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
