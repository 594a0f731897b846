/*
 * Opens a Razorpay checkout from a PaymentRequest. It sets the key on a new Checkout, builds JSON
 * options with a nested prefill object, preloads, then opens over the given activity. It keeps no
 * state between calls and returns nothing, so the outcome must arrive some other way.
 */
package com.nornelin.app.payment

import android.app.Activity
import com.razorpay.Checkout
import org.json.JSONException
import org.json.JSONObject

object RazorpayManager {

    /**
     * JSONObject.put can throw JSONException, which is passed on to the caller.
     */
    @Throws(JSONException::class)
    fun startPayment(
        activity: Activity,
        request: PaymentRequest
    ) {
        val checkout = Checkout()
        checkout.setKeyID(request.key)

        val options = JSONObject().apply {
            put("name", request.title)
            put("description", request.description)
            put("currency", request.currency)
            put("amount", request.amount)
            put("order_id", request.orderId)

            // The customer's name, email and mobile go under their own nested object, apart from
            // the top-level title.
            put("prefill", JSONObject().apply {
                put("name", request.customerName)
                put("email", request.customerEmail)
                put("contact", request.customerMobile)
            })
        }

        Checkout.preload(activity)
        checkout.open(activity, options)
    }
}
