/*
 * Receives a payment's outcome: ids and signature on success, else code and message.
 */
package com.nornelin.app.payment

interface PaymentCallback {
    fun onPaymentSuccess(paymentId: String, orderId: String, signature: String)
    fun onPaymentError(code: Int, message: String)
}
