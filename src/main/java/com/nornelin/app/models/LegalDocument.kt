/*
 * Describes one legal document by id, title, description and url, all required.
 */
package com.nornelin.app.models

data class LegalDocument(val id: String, val title: String, val description: String, val url: String)
