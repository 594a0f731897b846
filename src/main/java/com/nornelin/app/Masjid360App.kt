/*
 * Top-level composable for the app; it renders the navigation graph.
 */
package com.nornelin.app

import androidx.compose.runtime.Composable
import com.nornelin.app.navigation.NavGraph

@Composable
fun Masjid360App() {
    NavGraph()
}
