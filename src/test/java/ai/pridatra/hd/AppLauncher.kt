package ai.pridatra.hd

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test: starts the app under Robolectric for a person.
 *   mvn -q test -Dtest=AppLauncher
 * Boots VelarumPayApplication and MainComposeActivity, prints the texts on screen and writes
 * target/screenshots/app.png (-Dscreenshot=path changes it). Surefire's *Test pattern does not
 * match this name, so a plain `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun launch() {
        // Stand-ins (keystore, relay on loopback, relay_url setting) and the startup providers, as the job tests boot.
        AppTestSupport.boot()
        val activity = AppTestSupport.launchMain()
        println("application: " + activity.application.javaClass.name + ", activity: " + activity.javaClass.name)

        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        println("=== texts on screen ===")
        texts.forEach { println(it) }

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot", "target/screenshots/app.png")).absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${view.width}x${view.height}: $out")
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) out += view.text.toString()
        if (view is ViewRootForTest) collectSemantics(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectSemantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += "[edit] " + it.text }
        node.children.forEach { collectSemantics(it, out) }
    }
}
