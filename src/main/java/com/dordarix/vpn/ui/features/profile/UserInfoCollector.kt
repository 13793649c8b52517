/*
 * Maps each UserInformationDomain through the view model's userInfoMapper and emits the result to
 * downstream. It suspends until downstream has handled the value.
 */
package com.dordarix.vpn.ui.features.profile

import com.dordarix.vpn.domain.model.user.UserInformationDomain
import kotlinx.coroutines.flow.FlowCollector
import profile.model.UserInformation

class UserInfoCollector(
    val downstream: FlowCollector<UserInformation>,
    val viewModel: ProfileViewModel,
) : FlowCollector<UserInformationDomain> {

    override suspend fun emit(value: UserInformationDomain) {
        val mapper = viewModel.userInfoMapper
        downstream.emit(mapper.mapUser(value))
    }
}
