/*
 * Builds the body of an application details screen as composable lambdas stored as vals in one
 * object, so each lambda instance is created once and reused on every composition. The body takes
 * the Scaffold's PaddingValues and lays out a vertically scrolling column: a heading, titled
 * sections of label and value rows, document cards, a remarks card and a download button. The
 * remarks card and the button take their inner content from sibling vals in the same object. The
 * column applies the Scaffold insets before verticalScroll, so the scroll area sits inside them,
 * and applies 16dp after it, so that padding scrolls with the content.
 */
package com.nornelin.app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * ARGB literal with alpha 0xFF, so fully opaque; file-private and used only for the subtitle text.
 */
private val Gold = Color(0xFFD4AF37)
/**
 * Opaque colour shared by the main heading and the download button's container, so both change
 * together if it is edited.
 */
private val DarkGreen = Color(0xFF0B5D2A)

// Shared composable lambdas used by the application details screen.
internal object ComposableSingletonsApplicationDetailsScreen {

    // Content of the "View" text button on a document card.
    internal val viewDocumentContent: @Composable RowScope.() -> Unit = {
        Text(text = "View")
    }

    // Content of the acknowledgement download button.
    internal val downloadAcknowledgementContent: @Composable RowScope.() -> Unit = {
        Text(text = "DOWNLOAD ACKNOWLEDGEMENT", color = Color.White)
    }

    // Content of the admin remarks card.
    internal val adminRemarksContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Your application has been approved. Please report to the training center on 20-Jun-2026.",
            modifier = Modifier.padding(16.dp)
        )
    }

    // Scaffold body of the application details screen.
    internal val applicationDetailsContent: @Composable (PaddingValues) -> Unit = { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading is the largest text on the screen at 28sp bold; the column's
            // Alignment.Start keeps it and every following row left-aligned.
            Text(
                text = "Application Details",
                color = DarkGreen,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
            Text(text = "Training Application Status", color = Gold)
            // A 20dp gap follows the header, while every later section is separated by 16dp
            // spacers, so the header stands slightly further apart.
            Spacer(modifier = Modifier.height(20.dp))
            // Each section starts with ApplicationDetailSectionTitle and is followed by
            // ApplicationDetailField calls that each take a label and then a value, in that
            // argument order; every value here is a fixed string.
            ApplicationDetailSectionTitle("Application Information")
            ApplicationDetailField("Application Number", "TRN-2026-001")
            ApplicationDetailField("Application Date", "11-Jun-2026")
            ApplicationDetailField("Applicant Type", "Self")
            ApplicationDetailField("Application Status", "Approved")
            ApplicationDetailField("Current Stage", "Verified")
            Spacer(modifier = Modifier.height(16.dp))
            ApplicationDetailSectionTitle("Training Information")
            ApplicationDetailField("Training Program", "Computer Hardware")
            ApplicationDetailField("Preferred Batch", "Morning")
            ApplicationDetailField("Preferred Language", "English")
            ApplicationDetailField("Training Mode", "Offline")
            Spacer(modifier = Modifier.height(16.dp))
            ApplicationDetailSectionTitle("Applicant Information")
            ApplicationDetailField("Full Name", "Rahim Kareem")
            ApplicationDetailField("Gender", "Male")
            ApplicationDetailField("Mobile Number", "9000000010")
            ApplicationDetailField("Email", "kareem@mail.example")
            ApplicationDetailField("Qualification", "B.Com")
            ApplicationDetailField("Occupation", "Consultant")
            Spacer(modifier = Modifier.height(16.dp))
            ApplicationDetailSectionTitle("Emergency Contact")
            ApplicationDetailField("Contact Name", "Ayesha Kareem")
            ApplicationDetailField("Relationship", "Wife")
            ApplicationDetailField("Mobile Number", "9000000011")
            Spacer(modifier = Modifier.height(16.dp))
            ApplicationDetailSectionTitle("Uploaded Documents")
            // Each ApplicationDocumentCard call receives only a file name, and cards appear in
            // call order, one per name.
            ApplicationDocumentCard("Resume.pdf")
            ApplicationDocumentCard("Aadhaar.pdf")
            ApplicationDocumentCard("PassportPhoto.jpg")
            ApplicationDocumentCard("IncomeCertificate.pdf")
            Spacer(modifier = Modifier.height(16.dp))
            ApplicationDetailSectionTitle("Admin Remarks")
            // fillMaxWidth stretches the card across the column's width inside its 16dp padding;
            // its ColumnScope content is the adminRemarksContent lambda, which pads its text by
            // 16dp.
            Card(
                modifier = Modifier.fillMaxWidth(),
                content = adminRemarksContent
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button fills the width at a fixed 55dp height with a DarkGreen container; its
            // label comes from downloadAcknowledgementContent, which draws white text to stand out
            // on that colour.
            Button(
                onClick = {},
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkGreen),
                content = downloadAcknowledgementContent
            )
            // Adds 100dp of empty space after the button, so the scrollable content extends that
            // far past it.
            Spacer(modifier = Modifier.height(100.dp))
        }
    }
}
