package com.dordarix.vpn.ui.util.billing

import app.ui.util2.EncryptedPreferences

/** Gives [BillingManager] the app's encrypted store, where the user id is kept under "UserId". */
class PreferenceRepository(val securePrefs: EncryptedPreferences)
