/*
 * Shows a web page or document in a WebView inside a Scaffold whose top bar has a back icon that
 * pops the navigation back stack. PdfViewerScreen takes the url and title as parameters.
 * WebViewScreen reads the url from the current back stack entry's arguments. Both hand the url to
 * DocumentWebView, which creates the WebView and loads the page.
 */
package com.nornelin.app.screens

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController

/** A document in a WebView under a top bar with its title and a back icon. */
@Composable
fun PdfViewerScreen(navController: NavController, url: String, title: String) {
    // A blank url puts the empty content in the slot, so no WebView is built. Otherwise the
    // Scaffold padding is passed on so the page is not drawn under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() },
                        content = ComposableSingletonsPdfViewerScreenKt.backIcon
                    )
                }
            )
        },
        content = if (url.isBlank()) ComposableSingletonsPdfViewerScreenKt.emptyContent
        else { padding -> DocumentWebView(url, Modifier.padding(padding)) }
    )
}

/** The page named by the route's url argument, under a top bar with a back icon. */
@Composable
fun WebViewScreen(navController: NavController) {
    // A missing entry, argument bundle or "url" key all give an empty string.
    val url = navController.currentBackStackEntry?.arguments?.getString("url") ?: ""
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Legal Document") },
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() },
                        content = ComposableSingletonsLegalDocumentViewer.backIcon
                    )
                }
            )
        }
    ) { padding -> DocumentWebView(url, Modifier.padding(padding)) }
}

@Composable
private fun DocumentWebView(url: String, modifier: Modifier) {
    // The factory runs only when the view is first created, so loadUrl fires once. Because no
    // update block is given, a new url on recomposition does not reload the page.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Setting a WebViewClient keeps link navigation inside this view instead of
                // handing it to a browser.
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                loadUrl(url)
            }
        },
        modifier = modifier.fillMaxSize()
    )
}
