package com.nornelin.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import com.nornelin.app.stub.StubServer
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Base of the app's tests: the stub back end on 127.0.0.1 freshly seeded, MainActivity launched
 * as a person would start it, and the waits that Robolectric's paused clock needs.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ScratchBase {
    init {
        System.setProperty("api.base.url", StubServer.start())
        StubServer.reset()
    }

    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule
    val rule = createEmptyComposeRule(kotlinx.coroutines.test.StandardTestDispatcher())

    lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun closeActivity() {
        if (::scenario.isInitialized) scenario.close()
    }

    /** Launches MainActivity and lets the splash play to its end. */
    fun launch() {
        scenario = launchPastSplash(rule)
    }

    /** Logs in from Landing as a member would, and waits for the dashboard. */
    fun login(userId: String = "M3600001", password: String = "amir@123") {
        launch()
        rule.onNodeWithText("Member ID / Email / Mobile").performTextInput(userId)
        rule.onNodeWithText("Password").performTextInput(password)
        rule.onNodeWithText("LOGIN").performClick()
        waitForToast("Welcome")
        waitForText(userName(userId), substring = true)
    }

    private fun userName(userId: String) = StubServer.table("users")
        .first { u -> listOf("member_id", "email", "mobile").any { u.get(it)?.asString == userId } }.get("full_name").asString

    /** Waits (network calls run on real threads) until a node shows [text]. */
    fun waitForText(text: String, substring: Boolean = false, timeout: Long = 10_000) = rule.waitUntil(timeout) {
        shadowOf(Looper.getMainLooper()).idle()
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits until the latest toast says [text]. */
    fun waitForToast(text: String, timeout: Long = 10_000) = rule.waitUntil(timeout) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.getTextOfLatestToast()?.contains(text) == true
    }
}

