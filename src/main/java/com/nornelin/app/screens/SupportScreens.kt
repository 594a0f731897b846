/*
 * Three screens that each show only their title, drawn through the private TitleScreen in large
 * bold dark green text with 16 dp padding.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private val DarkGreen = Color(0xFF0B5D2A)

/**
 * There is no Scaffold or bottom bar here, so the text sits at the top left of whatever space the
 * caller gives.
 */
@Composable
private fun TitleScreen(title: String) {
    Text(title, modifier = Modifier.padding(16.dp), fontSize = 28.sp, fontWeight = FontWeight.Bold, color = DarkGreen)
}

@Composable
fun MatrimonialScreen() = TitleScreen("Matrimonial")

@Composable
fun MedicalSupportScreen() = TitleScreen("Medical Support")

@Composable
fun FinancialSupportScreen() = TitleScreen("Financial Support")
