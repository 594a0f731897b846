/*
 * Checks and requests location permission and reads the device's last known position from the
 * fused location provider, reporting it through callbacks. getCurrentLocation checks the
 * fine-location permission first. If that permission is missing, it starts the permission request
 * and reports failure at once. The caller has to call again after the user grants access.
 */
package com.nornelin.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices

object LocationHelper {

    /**
     * The request code sent with the permission request, so an activity's permission-result
     * handler can match on it.
     */
    const val LOCATION_PERMISSION_REQUEST = 1001

    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    fun requestLocationPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST
        )
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(
        activity: Activity,
        onLocationReceived: (Double, Double) -> Unit,
        onFailure: () -> Unit
    ) {
        if (!hasLocationPermission(activity)) {
            requestLocationPermission(activity)
            // Failure is reported while the system permission dialog may still be open.
            onFailure()
            return
        }

        val fusedClient = LocationServices.getFusedLocationProviderClient(activity)
        // A null last location, meaning no cached fix, goes to onFailure the same way a failed
        // task does.
        fusedClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    onLocationReceived(location.latitude, location.longitude)
                } else {
                    onFailure()
                }
            }
            .addOnFailureListener {
                onFailure()
            }
    }
}
