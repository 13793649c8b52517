/*
 * Bundles one map repository and two user repositories so they can be injected together.
 */
package com.dordarix.vpn.domain.usecase;

import com.dordarix.vpn.data.repository.MapRepository;
import com.dordarix.vpn.data.repository.UserRepository;

public final class AccountRepositories {
    public final UserRepository settingsRepository;
    public final UserRepository userRepository;
    public final MapRepository vpnRepository;

    /**
     * The two UserRepository parameters share a type, so swapping them would still compile; the
     * first is userRepository and the second settingsRepository.
     */
    public AccountRepositories(MapRepository vpnRepository, UserRepository userRepository, UserRepository settingsRepository) {
        this.vpnRepository = vpnRepository;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
    }
}
