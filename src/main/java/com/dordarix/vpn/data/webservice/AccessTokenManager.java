package com.dordarix.vpn.data.webservice;

import app.ui.pause.SettingsComposablesKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import library.registry.LibraryRegistry;
import library.registry.Logger2;
import app.ui.util2.EncryptedPreferences;
import auth.token.VpnAccessTokenData;
import validation.AddEmailState;

/**
 * Returns an access token, refreshing it with the stored refresh token once it has expired. One
 * thread refreshes at a time while the others poll.
 */
public final class AccessTokenManager {
    public final Object lock = new Object();
    public volatile boolean refreshing = false;
    public final EncryptedPreferences tokenStore;
    public final AuthenticationManager tokenConfig;

    public AccessTokenManager(AuthenticationManager config, EncryptedPreferences store) {
        this.tokenConfig = config;
        this.tokenStore = store;
    }

    public final String getToken(String context) {
        try {
            String validAccessToken;
            VpnAccessTokenData vpnAccessTokenDataAccessTokenData = this.tokenStore.accessTokenData();
            boolean isNotDefault = SettingsComposablesKt.isNotDefaultState(vpnAccessTokenDataAccessTokenData);
            if (isNotDefault) {
                // The stored expiry is in seconds and is scaled to milliseconds with a one-second
                // margin. Example: expiry 100 gives a cutoff of 99,000 ms.
                if ((vpnAccessTokenDataAccessTokenData.accessTokenExpiresAtMills * 1000L) - 1000L <= System.currentTimeMillis()) {
                    vpnAccessTokenDataAccessTokenData = null;
                }
            } else {
                vpnAccessTokenDataAccessTokenData = null;
            }
            if (vpnAccessTokenDataAccessTokenData != null) {
                validAccessToken = vpnAccessTokenDataAccessTokenData.accessToken;
            } else {
                validAccessToken = null;
            }
            // Reads the store again, so the refresh token is taken even when the access token data
            // was default or expired.
            String refreshToken2 = this.tokenStore.accessTokenData().refreshToken;
            if (validAccessToken != null) {
                return validAccessToken;
            }
            // With a blank refresh token no refresh is attempted and the caller gets null.
            if (AddEmailState.isBlankValue(refreshToken2)) {
                Logger2 logger = LibraryRegistry.defaultEntry;
                logger.tag("AccessTokenManager");
                logger.info("No refresh token available, skipping refresh (getToken).");
                return null;
            }
            boolean acquired;
            // Check and set happen under the lock, so exactly one caller becomes the refresher.
            synchronized (this.lock) {
                if (!this.refreshing) {
                    acquired = true;
                    this.refreshing = true;
                } else {
                    acquired = false;
                }
            }
            if (acquired) {
                try {
                    Logger2 logger = LibraryRegistry.defaultEntry;
                    logger.tag("AccessTokenManager");
                    logger.debug("Try to request a new token (Acquire) " + context);
                    JwtTokenManager$getToken$1 request = new JwtTokenManager$getToken$1(this, refreshToken2, null);
                    // Blocks the calling thread until the refresh finishes. A null result gives a
                    // null token.
                    VpnAccessTokenData accessToken = (VpnAccessTokenData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request);
                    return accessToken != null ? accessToken.accessToken : null;
                } finally {
                    Logger2 logger = LibraryRegistry.defaultEntry;
                    logger.tag("AccessTokenManager");
                    logger.debug("Finally (Release) " + context);
                    synchronized (this.lock) {
                        this.refreshing = false;
                    }
                }
            }
            Logger2 logger = LibraryRegistry.defaultEntry;
            logger.tag("AccessTokenManager");
            logger.debug("Another thread is already refreshing the token. (Sleep): " + context);
            if (this.refreshing) {
                logger.tag("AccessTokenManager");
                logger.debug("Waiting for ongoing operation to finish...");
            }
            // Polls the volatile flag every 100 ms without taking the lock.
            do {
                Thread.sleep(100L);
            } while (this.refreshing);
            // Retries from the start to pick up the refreshed token. If that refresh failed, this
            // thread may start its own.
            return getToken(context);
        } catch (Throwable throwable) {
            // Rethrows anything unchanged, InterruptedException from the sleep included.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
