/*
 * Holds two composable lambdas for the nearby-masjid screen: an icon for an add button, and the
 * screen body, which embeds an Android WebView. The WebView fills the space left after the padding
 * it receives. It is created and configured in the AndroidView factory, with JavaScript and DOM
 * storage on and zoom off, and is then pointed at a fixed search page.
 */
package com.nornelin.app.screens

import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView

/** Add button icon and web search content of the Masjid Near Me screen. */
object ComposableSingletonsMasjidNearMeKt {
    /**
     * This is only the icon. The button and its click handler come from the caller.
     */
    val addMasjidIconContent: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "Add Masjid", tint = Color.White) }

    /**
     * The factory runs only when the view is first created, so the page loads once and
     * recomposition does not reload it. The padding keeps the web content clear of the areas
     * counted in paddingValues.
     */
    val masjidSearchContent: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
        AndroidView(
            factory = { context ->
                val myWebView = android.webkit.WebView(context)

                myWebView.webViewClient = WebViewClient()
                myWebView.webChromeClient = android.webkit.WebChromeClient()

                myWebView.settings.javaScriptEnabled = true
                myWebView.settings.domStorageEnabled = true
                myWebView.settings.loadsImagesAutomatically = true

                // Let WebView handle caching/layout (default modes)
                myWebView.settings.cacheMode = WebSettings.LOAD_DEFAULT
                myWebView.settings.useWideViewPort = true
                myWebView.settings.loadWithOverviewMode = true
                myWebView.settings.builtInZoomControls = false
                myWebView.settings.displayZoomControls = false
                myWebView.settings.setSupportZoom(false)

                myWebView.loadUrl("https://www.community-portal.example/app_search.php")
                myWebView
            },
            modifier = Modifier.fillMaxSize().padding(paddingValues)
        )
    }
}
