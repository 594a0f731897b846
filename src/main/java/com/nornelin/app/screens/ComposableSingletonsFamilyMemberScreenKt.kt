/*
 * Keeps the family member screen's composable pieces as fields of one object, so each lambda is
 * created once and the same instance is passed wherever it is used. The photo card reads the
 * upload button's content from the object only when it is composed, so it works even though that
 * field is declared after the card. The bottom bar and the save-button label are standalone
 * pieces.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nornelin.app.R

// Shared composable lambdas used by FamilyMemberScreen.
internal object ComposableSingletonsFamilyMemberScreenKt {
    /**
     * Built once and reused on every recomposition.
     */
    internal val bottomBar: @Composable () -> Unit = {
        BottomNavigationBar(null, "Profile")
    }

    /**
     * Lays out a 120 dp circular logo above an upload button, centred across the full width with
     * 20 dp of padding on every side.
     */
    internal val photoCardContent: @Composable ColumnScope.() -> Unit = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            // Clipping after size turns the 120 dp square into a circle, and ContentScale.Crop
            // fills the whole square first, so the circle shows no empty margins.
            Image(
                painter = painterResource(R.drawable.masjid360_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The content lambda is looked up on the object at composition time, when every field
            // is already set.
            Button(
                onClick = { },
                content = ComposableSingletonsFamilyMemberScreenKt.uploadPhotoButtonContent
            )
        }
    }

    /**
     * The RowScope receiver matches the slot that Button gives its content.
     */
    internal val uploadPhotoButtonContent: @Composable RowScope.() -> Unit = {
        Text("Upload Photo")
    }

    /**
     * A white, bold, 16 sp label, sized for a filled button.
     */
    internal val saveButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "SAVE FAMILY MEMBER",
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
