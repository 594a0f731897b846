/*
 * Holds a payment-order reply as immutable values: status flags, identifiers, key, integer amount,
 * currency and message.
 */
package com.nornelin.app.models

data class CreateJobPaymentOrderResponse(

    val success: Boolean,
    val already_paid: Boolean,

    val payment_id: String,
    val job_payment_id: Int,

    val order_id: String,
    val key: String,
    val amount: Int,
    val currency: String,

    val job_id: Int,
    val message: String
)
