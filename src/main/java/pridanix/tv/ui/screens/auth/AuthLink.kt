package pridanix.tv.ui.screens.auth

import com.dordarix.vpn.domain.model.TvDeviceAuthDomain

/** The auth link the steps collect: the code and activation link from POST /v1/device/auth. */
typealias AuthLink = TvDeviceAuthDomain
