/*
 * Holds a lambda that draws the header at the top of the legal documents list. The header is a
 * centered column with a logo, a bold dark green title and a two-line gold tagline, separated by
 * fixed gaps. Because the lambda is a LazyItemScope extension, it is passed as the content of a
 * single item in a lazy list.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nornelin.app.R

/**
 * Both colours are file-private ARGB values with full alpha, and only the header text below uses
 * them.
 */
private val Gold = Color(0xFFD4AF37)
private val DarkGreen = Color(0xFF0B5D2A)

/** Logo header item of the legal documents list. */
object ComposableSingletonsLegalDocumentsScreenKt {
    // The lambda is created once and held by the object, so every list that uses it shares the
    // same instance.
    val logoHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The logo is always drawn as a 120 dp square, whatever the image's own size.
            Image(painter = painterResource(id = R.drawable.masjid360_logo), contentDescription = "Logo", modifier = Modifier.size(120.dp))
            Spacer(Modifier.height(12.dp))
            Text("LEGAL DOCUMENTS", color = DarkGreen, fontSize = 24.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(6.dp))
            // The tagline is split across two Text calls, so it always breaks after the first
            // sentence rather than where the width runs out.
            Text("One Platform. Many Muhallas.", color = Gold, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text("Stronger Ummah.", color = Gold, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // This 20 dp gap and the column's 25 dp bottom padding leave 45 dp before the next
            // list item.
            Spacer(Modifier.height(20.dp))
        }
    }
}
