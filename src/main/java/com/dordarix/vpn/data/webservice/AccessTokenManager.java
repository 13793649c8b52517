/*
 * Returns a usable access token, read from encrypted storage or, when absent or expired, obtained
 * by refreshing with the stored refresh token. The lock and the refreshing flag let only one
 * thread run a refresh at a time; other threads poll until the flag clears and then start over by
 * reading storage again.
 */
package com.dordarix.vpn.data.webservice;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import timber.log.Timber;
import app.ui.util2.EncryptedPreferences;
import auth.token.VpnAccessTokenData;

public final class AccessTokenManager {
    public final Object lock = new Object();
    /**
     * Volatile because waiting threads poll it without holding the lock.
     */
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
            // Stored data equal to a default-constructed instance is treated as no token.
            boolean isNotDefault = !vpnAccessTokenDataAccessTokenData.equals(new VpnAccessTokenData());
            if (isNotDefault) {
                // The expiry is multiplied by 1000, so it is read as seconds, and one second is
                // taken off as a margin: an expiry of 100 becomes 100000 ms, and the token counts
                // as expired from 99000 ms on.
                if ((vpnAccessTokenDataAccessTokenData.getAccessTokenExpiresAtMills() * 1000L) - 1000L <= System.currentTimeMillis()) {
                    vpnAccessTokenDataAccessTokenData = null;
                }
            } else {
                vpnAccessTokenDataAccessTokenData = null;
            }
            if (vpnAccessTokenDataAccessTokenData != null) {
                validAccessToken = vpnAccessTokenDataAccessTokenData.getAccessToken();
            } else {
                validAccessToken = null;
            }
            String refreshToken2 = this.tokenStore.accessTokenData().getRefreshToken();
            if (validAccessToken != null) {
                return validAccessToken;
            }
            if (StringsKt.isBlank(refreshToken2)) {
                Timber.Forest logger = Timber.Forest;
                logger.tag("AccessTokenManager");
                logger.i("No refresh token available, skipping refresh (getToken).");
                return null;
            }
            boolean acquired;
            // Test-and-set under the lock, so exactly one caller gets acquired = true while a
            // refresh runs.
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
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("AccessTokenManager");
                    logger.d("Try to request a new token (Acquire) " + context);
                    kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super VpnAccessTokenData>, Object> request = (scope, continuation) -> this.tokenConfig.refreshToken(refreshToken2, continuation);
                    // runBlocking holds this thread until the suspending refresh finishes; a null
                    // result gives a null token.
                    VpnAccessTokenData accessToken = (VpnAccessTokenData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, request);
                    return accessToken != null ? accessToken.getAccessToken() : null;
                } finally {
                    Timber.Forest logger = Timber.Forest;
                    logger.tag("AccessTokenManager");
                    logger.d("Finally (Release) " + context);
                    // Cleared in finally so a failing refresh still releases the waiting threads.
                    synchronized (this.lock) {
                        this.refreshing = false;
                    }
                }
            }
            Timber.Forest logger = Timber.Forest;
            logger.tag("AccessTokenManager");
            logger.d("Another thread is already refreshing the token. (Sleep): " + context);
            if (this.refreshing) {
                logger.tag("AccessTokenManager");
                logger.d("Waiting for ongoing operation to finish...");
            }
            // Waiters poll every 100 ms; the do-while always sleeps at least once, even if the
            // refresh has already ended.
            do {
                Thread.sleep(100L);
            } while (this.refreshing);
            // Recursing re-reads storage; if there is still no valid token, this caller may become
            // the one that refreshes.
            return getToken(context);
        } catch (Throwable throwable) {
            // Any Throwable, including the InterruptedException from sleep, is rethrown unchanged
            // and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased, unchecked cast never fails, so the original throwable propagates; the return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
