/*
 * Bundles the key, order, amount, text and customer details that startPayment copies into checkout
 * options.
 */
package com.nornelin.app.payment

data class PaymentRequest(
    val key: String,
    val orderId: String,
    val amount: Int,
    val currency: String,
    val title: String,
    val description: String,
    val customerName: String,
    val customerEmail: String,
    val customerMobile: String
)
