/*
 * Holds the composable bodies that a navigation graph attaches to its destinations. Each is typed
 * as an AnimatedContentScope extension that receives the NavBackStackEntry, which matches the
 * content parameter of a Compose Navigation composable() destination. Because they live in a
 * Kotlin object, each lambda is one shared instance rather than a new one built on every call.
 */
package com.nornelin.app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.nornelin.app.screens.CampaignDonorsScreen
import com.nornelin.app.screens.CreateCampaignScreen
import com.nornelin.app.screens.DonateNowScreen
import com.nornelin.app.screens.DonationReceiptScreen
import com.nornelin.app.screens.FinancialSupportScreen
import com.nornelin.app.screens.MatrimonialScreen
import com.nornelin.app.screens.MedicalSupportScreen
import com.nornelin.app.screens.MyApplicationsScreen

/**
 * Each entry is a navigation destination body that takes the back stack entry as its parameter;
 * all of them ignore it except the listing and receipt ones.
 */
public object ComposableSingletons {
  /**
   * These properties are internal, so only code in this module can use them even though the object
   * is public.
   */
  internal val myApplicationsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { MyApplicationsScreen() }

  internal val donateNowContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { DonateNowScreen() }

  /**
   * Reads the "donationId" string argument from the entry's bundle and falls back to an empty
   * string when the bundle or the key is absent.
   */
  internal val donationReceiptContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry -> DonationReceiptScreen(entry.arguments?.getString("donationId") ?: "") }

  internal val createCampaignContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { CreateCampaignScreen() }

  internal val campaignDonorsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { CampaignDonorsScreen() }

  internal val matrimonialContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { MatrimonialScreen() }

  internal val medicalSupportContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { MedicalSupportScreen() }

  internal val financialSupportContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { FinancialSupportScreen() }

  // Reads the listing id argument; no screen is shown for it.
  internal val masjidListingDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry ->
        entry.arguments?.getString("listingId")
      }
}
