/*
 * Wraps content in MaterialTheme with a light scheme that sets only primary, secondary and the
 * text colours on them. Every other colour role keeps lightColorScheme's defaults.
 */
package com.nornelin.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val Masjid360Colors = lightColorScheme(
    primary = Color(0xFF0B5D2A),
    onPrimary = Color.White,
    secondary = Color(0xFFD4AF37),
    onSecondary = Color.Black
)

@Composable
fun Masjid360Theme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = Masjid360Colors, content = content)
}
