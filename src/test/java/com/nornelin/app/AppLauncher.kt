/*
 * Runs the app once without a device and reports what its first screen shows, both as text lines
 * and as a PNG. createEmptyComposeRule launches no activity of its own, so the test starts one and
 * queries it through the rule.
 */
package com.nornelin.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import com.nornelin.app.stub.StubServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in its host, Robolectric: `mvn test -Dtest=AppLauncher`. Starts the stub back
 * end in-process unless -Dapi.base.url names another, launches MainActivity, lets the splash end,
 * prints the texts the screen shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // A base URL given on the command line is kept. Otherwise the stub starts and its URL
        // becomes the one the app uses.
        if (System.getProperty("api.base.url") == null) System.setProperty("api.base.url", StubServer.start())
        val scenario = launchPastSplash(rule)
        println("Screen texts:")
        // Reads the unmerged tree so texts inside merged nodes are listed one by one, then drops
        // blank entries.
        texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).filter { it.isNotBlank() }.forEach { println("  $it") }
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            // Native graphics mode makes drawing produce real pixels, so the bitmap holds the
            // rendered window. PNG is lossless, so the quality argument has no effect.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screenshot: target/screen.png")
    }

    /**
     * Collects depth-first: a node's own texts come first, then its editable text if it has one,
     * then those of each child in order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)) +
            node.children.flatMap { texts(it) }
}
