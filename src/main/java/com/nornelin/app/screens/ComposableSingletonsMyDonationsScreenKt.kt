/*
 * Holds the icon-and-label content for a download receipt button, built once as a RowScope lambda
 * so the caller's button lays its parts out in a row.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Download receipt button content in MyDonations */
object ComposableSingletonsMyDonationsScreenKt {
    /**
     * The icon has a null content description because the text beside it already names the action,
     * and the 8 dp spacer separates the two.
     */
    val downloadReceiptContent: @Composable RowScope.() -> Unit = {
        Icon(imageVector = Icons.Default.Receipt, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text("Download Receipt")
    }
}
