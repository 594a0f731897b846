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
   * Holding each lambda in a val keeps one instance for the life of the object, so every
   * navigation to a screen reuses the same composable body.
   */
  internal val `lambda$1709108211`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { MyApplicationsScreen() }

  internal val `lambda$1527468053`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { DonateNowScreen() }

  internal val `lambda$942696403`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry -> DonationReceiptScreen(entry.arguments?.getString("donationId") ?: "") }

  internal val `lambda$357924753`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { CreateCampaignScreen() }

  internal val `lambda$65538928`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { CampaignDonorsScreen() }

  /**
   * The backticked names contain minus signs and digits, so any reference to them also has to be
   * written with backticks.
   */
  internal val `lambda$-226846897`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { MatrimonialScreen() }

  internal val `lambda$-519232722`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { MedicalSupportScreen() }

  internal val `lambda$1638213720`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { FinancialSupportScreen() }

  // Reads the listing id argument; no screen is shown for it.
  internal val `lambda$176284595`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
      { entry ->
        entry.arguments?.getString("listingId")
      }
}
