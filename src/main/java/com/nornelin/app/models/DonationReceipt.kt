/*
 * Holds a donation receipt where every field, amount included, is a non-null String.
 */
package com.nornelin.app.models

data class DonationReceipt(

    val donation_id: String,
    val receipt_no: String,
    val donor_name: String,
    val masjid_name: String,
    val donation_category: String,
    val amount: String,
    val payment_id: String,
    val donated_on: String
)
