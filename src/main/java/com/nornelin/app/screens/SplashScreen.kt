/*
 * Plays a bundled raw video full-screen as an intro, then navigates away once playback ends. One
 * ExoPlayer is built and started during the first composition and kept by remember. A listener
 * added in a DisposableEffect waits for the ended state and picks the next route from the stored
 * session. Leaving the composition removes that listener and releases the player.
 */
package com.nornelin.app.screens

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import com.nornelin.app.R
import com.nornelin.app.navigation.Screen
import com.nornelin.app.utils.SessionManager

@Composable
fun SplashScreen(navController: NavController) {

    val context = LocalContext.current

    // remember keeps a single player across recompositions; without it every recomposition would
    // build, prepare and start another one.
    val player = remember {
        val videoUri = Uri.parse("android.resource://${context.packageName}/${R.raw.masjid360_intro}")
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(videoUri))
            prepare()
            playWhenReady = true
        }
    }

    // Keyed on Unit, so the listener is attached once on entry and onDispose runs only when the
    // screen leaves composition.
    DisposableEffect(Unit) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) {
                    // if a session exists -> straight to Dashboard
                    // otherwise -> Landing
                    val next = if (SessionManager(context).isLoggedIn()) {
                        Screen.Dashboard.route
                    } else {
                        Screen.Landing.route
                    }
                    navController.navigate(next) {
                        popUpTo(0)
                        // launchSingleTop stops a second copy of the destination being stacked if
                        // it is already on top.
                        launchSingleTop = true
                    }
                }
            }
        }

        player.addListener(listener)

        onDispose {
            player.removeListener(listener)
            // Releasing here ties the player's lifetime to this screen; the remembered instance is
            // never used after disposal.
            player.release()
        }
    }

    AndroidView(
        factory = {
            PlayerView(context).apply {
                this.player = player
                // Without controls the intro cannot be paused or scrubbed, and hiding the
                // buffering indicator keeps the frame clean while loading.
                useController = false
                setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
