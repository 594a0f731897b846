/*
 * Holds one nullable Int per identity document kind, and Gson reads them under their own property
 * names.
 */
package com.nornelin.app.models

data class DocumentsInformation(
    val aadhaar_available: Int?,
    val pan_available: Int?,
    val passport_available: Int?,
    val license_available: Int?,
    val voter_available: Int?,
    val ration_available: Int?
)
