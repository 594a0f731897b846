/*
 * Groups the same three strings that PaymentCallback.onPaymentSuccess receives.
 */
package com.nornelin.app.payment

data class PaymentResult(
    val paymentId: String,
    val orderId: String,
    val signature: String
)
