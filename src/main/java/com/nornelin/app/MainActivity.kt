package com.nornelin.app

import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.nornelin.app.payment.PaymentCallback
import com.nornelin.app.ui.theme.Masjid360Theme
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener

/**
 * Razorpay reports checkout results to this activity through this listener, so it must stay the
 * host of any payment started here.
 */
class MainActivity : ComponentActivity(), PaymentResultWithDataListener {

    /** Set by the screen that opened checkout, which hands the payment on for verification. */
    var paymentCallback: PaymentCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Masjid360Theme {

                val systemUiController = rememberSystemUiController()

                // SideEffect reapplies the bar colour after every successful recomposition,
                // keeping it in step with the theme.
                SideEffect {
                    systemUiController.setSystemBarsColor(
                        color = Color(0xFF462467),  // purple system bars
                        darkIcons = false
                    )
                }

                Masjid360App()
            }
        }
    }

    /**
     * Success is logged and its payment id, order id and signature are handed to the open screen's
     * paymentCallback, which verifies them with the server.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        Log.d("RAZORPAY", "Payment Success : $razorpayPaymentId")
        paymentData?.let { paymentCallback?.onPaymentSuccess(it.paymentId, it.orderId, it.signature) }
    }

    /**
     * Failures are only logged with their message; the error code is ignored.
     */
    override fun onPaymentError(code: Int, message: String?, paymentData: PaymentData?) {
        Log.e("RAZORPAY", "Payment Failed : $message")
    }
}
