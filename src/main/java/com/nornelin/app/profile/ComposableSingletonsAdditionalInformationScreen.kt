/*
 * Holds three composable lambdas, each created once when the object is first accessed, so every
 * caller gets the same function instance rather than a new lambda each time. The title and back
 * icon draw white content, and the button content is a row-scoped slot that lays out an icon, a
 * gap and a bold label.
 */
package com.nornelin.app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.unit.sp

/**
 * Shared composable lambdas used by the additional information screen.
 */
internal object ComposableSingletonsAdditionalInformationScreen{

    val additionalInformationTitle: @Composable () -> Unit = {
        Text(
            "Additional Information",
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * The "Back" text is the icon's content description for accessibility services, and the white
     * tint matches the title text.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint =  Color.White)
    }

    /**
     * The RowScope receiver lets this lambda fill a button's row content slot. The save icon has
     * no description because the label beside it already names the action, and the 8 dp spacer
     * separates the icon from the label.
     */
    val saveButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Default.Save, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("SAVE & CONTINUE", fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }

}
