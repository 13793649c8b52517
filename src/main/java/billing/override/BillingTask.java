/*
 * A Callable whose work is chosen by an integer type set at construction. Type 0 checks which
 * billing API levels a connected billing service supports, records capability flags on the client,
 * logs the outcome and delivers a result to the copier. Type 1 builds an f2_2 from a measurement
 * host's data source. Type 2 checks the client-side host and then always throws. Any other type
 * runs a shared statement's update against a database and returns its count.
 */
package billing.override;

import app.barcode.ClientCallback;
import app.barcode.ClientService;
import app.barcode.HostComponent;
import app.barcode.MeasurementHost;
import app.barcode.ServiceHost;
import app.ui.util2.TransactionStatement;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.room.G;
import androidx.room.M_2;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.play_billing.L0_2;
import com.google.android.gms.internal.play_billing.N0_2;
import com.google.android.gms.internal.play_billing.c0_2;
import com.google.android.gms.internal.play_billing.c1_2;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.f1_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.zzic;

import java.util.concurrent.Callable;

import sqlite.SqlStatement;
import storage.TransactionDao;

public final class BillingTask implements Callable {
    /**
     * Selects the branch in call(); values 0, 1 and 2 have their own cases, and any other value
     * falls through to the database update branch.
     */
    public final int type;
    /**
     * Cast in call() to the class the chosen branch expects, so a payload of the wrong class fails
     * with ClassCastException.
     */
    public Object payload;

    /**
     * Chooses the measurement branch but leaves payload null, so payload must be assigned before
     * call() runs.
     */
    public BillingTask() {
        this.type = 1;
    }

    public BillingTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Chooses branch 2; only the service is kept as payload.
     */
    public BillingTask(ClientService payload, ClientCallback callback, String accountName) {
        this.type = 2;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                ParagraphStyleCopier copier = (ParagraphStyleCopier) this.payload;
                BillingClientWrapper wrapper = copier.client;
                Object lock;
                boolean isSubscriptionUpdate;
                lock = wrapper.lock;
                // State is read under the client lock; state 3 returns null without delivering any
                // result. State 1 is remembered because it later decides the log record, the
                // duration lookup and the failure report.
                synchronized (lock) {
                    int connectionState = wrapper.connectionState;
                    if (connectionState == 3) {
                        return null;
                    }
                    isSubscriptionUpdate = connectionState == 1;
                }

                Bundle extraParams = null;
                // TextUtils.isEmpty(null) returns true, so this block is skipped, extraParams
                // stays null, and both probe loops take the raw Parcel path.
                if (!TextUtils.isEmpty(null)) {
                    extraParams = new Bundle();
                    extraParams.putString("accountName", null);
                    String packageVersion = wrapper.packageVersion;
                    String applicationId = wrapper.applicationId;
                    o_2.b(wrapper.config, extraParams, packageVersion, applicationId);
                }

                zzic reason = zzic.REASON_UNSPECIFIED;

                com.google.android.gms.internal.play_billing.c_2 iBillingService;
                // The service reference is copied once under the lock, so every probe below uses
                // the same instance even if another thread replaces the field.
                synchronized (wrapper.lock) {
                    iBillingService = wrapper.service;
                }

                // With no service, the state is reset to 0, the failure is logged with the
                // copier's retry count, and SERVICE_DISCONNECTED is delivered.
                if (iBillingService == null) {
                    copier.client.setConnectionState(0);
                    int responseCode = copier.retryCount;
                    reason = zzic.SERVICE_RESET_TO_NULL;
                    BillingResult serviceDisconnected = BillingResults.SERVICE_DISCONNECTED;
                    copier.client.logConnectionFailure(responseCode, serviceDisconnected, reason);
                    copier.deliverResult(serviceDisconnected);
                    return null;
                }

                // Starts non-zero so that if no probe returns 0 the check below reports
                // BILLING_UNAVAILABLE. After both loops it holds the last in-app reply.
                int response = 3;
                String packageName = copier.client.context.getPackageName();
                try {
                    int apiVersion;
                    // Probes levels from 27 down to 3 and stops at the first reply of 0. For
                    // example, if level 17 is the first to answer 0, the loop exits with
                    // apiVersion 17. If none does, it ends at 2.
                    for (apiVersion = 27; apiVersion >= 3; apiVersion--) {
                        o_2.h("BillingClient", "trying subs apiVersion: " + apiVersion);
                        if (extraParams == null) {
                            com.google.android.gms.internal.common.a_2 iService =
                                    (com.google.android.gms.internal.play_billing.a_2) iBillingService;
                            Parcel data = iService.H();
                            data.writeInt(apiVersion);
                            data.writeString(packageName);
                            data.writeString("subs");
                            Parcel reply = iService.I(data, 1);
                            response = reply.readInt();
                            reply.recycle();
                        } else {
                            com.google.android.gms.internal.play_billing.a_2 iService =
                                    (com.google.android.gms.internal.play_billing.a_2) iBillingService;
                            response = iService.J(apiVersion, packageName, "subs", extraParams);
                        }

                        if (response == 0) {
                            o_2.h("BillingClient", "highestLevelSupportedForSubs: " + apiVersion);
                            break;
                        }
                    }

                    // True only when the loop broke on a zero reply; an exhausted loop leaves 2.
                    copier.client.subscriptionsSupported = apiVersion >= 3;
                    if (apiVersion < 3) {
                        reason = zzic.SUBSCRIPTIONS_NOT_SUPPORTED;
                        o_2.h("BillingClient", "In-app billing API does not support subscription on this device.");
                    }

                    int inAppApiVersion;
                    // Same descending probe for "inapp". A success stores the level on the client
                    // before breaking.
                    for (inAppApiVersion = 27; inAppApiVersion >= 3; inAppApiVersion--) {
                        o_2.h("BillingClient", "trying inapp apiVersion: " + inAppApiVersion);
                        if (extraParams == null) {
                            com.google.android.gms.internal.common.a_2 iService =
                                    (com.google.android.gms.internal.play_billing.a_2) iBillingService;
                            Parcel data2 = iService.H();
                            data2.writeInt(inAppApiVersion);
                            data2.writeString(packageName);
                            data2.writeString("inapp");
                            Parcel reply2 = iService.I(data2, 1);
                            response = reply2.readInt();
                            reply2.recycle();
                        } else {
                            com.google.android.gms.internal.play_billing.a_2 iService2 =
                                    (com.google.android.gms.internal.play_billing.a_2) iBillingService;
                            response = iService2.J(inAppApiVersion, packageName, "inapp", extraParams);
                        }

                        if (response == 0) {
                            copier.client.highestInAppApiLevel = inAppApiVersion;
                            o_2.h("BillingClient", "mHighestLevelSupportedForInApp: " + inAppApiVersion);
                            break;
                        }
                    }

                    // If no in-app probe returned 0, the field is not written in this call, so the
                    // flags below come from whatever level it already held.
                    inAppApiVersion = copier.client.highestInAppApiLevel;
                    copier.client.highestInAppApiLevel = inAppApiVersion;
                    // Each flag is a threshold on the same level. For example, level 21 sets
                    // supportsApi21 and every lower flag true, while supportsApi24 and
                    // supportsApi26 stay false.
                    copier.client.supportsApi26 = inAppApiVersion >= 26;
                    copier.client.supportsApi24 = inAppApiVersion >= 24;
                    copier.client.supportsApi21 = inAppApiVersion >= 21;
                    copier.client.supportsApi20 = inAppApiVersion >= 20;
                    copier.client.supportsApi19 = inAppApiVersion >= 19;
                    copier.client.supportsApi17 = inAppApiVersion >= 17;
                    copier.client.supportsApi16 = inAppApiVersion >= 16;
                    copier.client.supportsApi15 = inAppApiVersion >= 15;
                    copier.client.supportsApi14 = inAppApiVersion >= 14;
                    copier.client.supportsApi9 = inAppApiVersion >= 9;
                    copier.client.supportsApi6 = inAppApiVersion >= 6;

                    // This overwrites any subscription reason set above, so an unsupported in-app
                    // level takes priority in the failure report.
                    if (inAppApiVersion < 3) {
                        reason = zzic.ONE_TIME_PRODUCT_NOT_SUPPORTED;
                        o_2.i("BillingClient", "In-app billing API version 3 is not supported on this device.");
                    }

                    BillingClientWrapper.handleBillingSupportedResponse(copier.client, response);
                } catch (Exception e) {
                    o_2.j("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
                    // DeadObjectException is a subclass of RemoteException, so it must be tested
                    // first or it would be reported as a remote exception.
                    boolean isNetworkDown = e instanceof DeadObjectException;
                    if (isNetworkDown) {
                        reason = zzic.IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION;
                    } else if (e instanceof RemoteException) {
                        reason = zzic.IS_BILLING_SUPPORTED_REMOTE_EXCEPTION;
                    } else if (e instanceof SecurityException) {
                        reason = zzic.IS_BILLING_SUPPORTED_SECURITY_EXCEPTION;
                    } else {
                        reason = zzic.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION;
                    }

                    // Only the generic service-call case carries the encoded exception as a debug
                    // message; the other reasons pass null.
                    String debugMessage = reason.equals(zzic.IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION)
                            ? TextEncoder.encode(e)
                            : null;

                    copier.client.setConnectionState(0);
                    // A dead binder is reported as SERVICE_DISCONNECTED and every other exception
                    // as SERVICE_UNAVAILABLE. In both cases the state is reset to 0 first.
                    BillingResult result = isNetworkDown
                            ? BillingResults.SERVICE_DISCONNECTED
                            : BillingResults.SERVICE_UNAVAILABLE;
                    copier.reportFailure(result, reason, debugMessage, isSubscriptionUpdate);
                    copier.deliverResult(result);
                    return null;
                }

                // Logging is wrapped in a Throwable catch so that a logging failure never prevents
                // OK from being delivered.
                if (response == 0) {
                    try {
                        Long timeoutMs = copier.getDurationMillis(isSubscriptionUpdate);
                        if (isSubscriptionUpdate) {
                            // State-1 path: the record is tagged with 6 and holds a nested action.
                            // That action records whether the retry count is positive, the count
                            // itself, and an optional duration, and is sent through logEvent.
                            c0_2 purchaseLogRequest = L0_2.s();
                            purchaseLogRequest.c();
                            L0_2.r((L0_2) purchaseLogRequest.t, 6);

                            e1_2 subscriptionIapAction = f1_2.q();
                            boolean hasInFlightTransactions = copier.retryCount > 0;
                            subscriptionIapAction.d(hasInFlightTransactions);
                            subscriptionIapAction.e(copier.retryCount);

                            // A duration is attached only when getDurationMillis returns non-null;
                            // otherwise the field is left unset.
                            if (timeoutMs != null) {
                                long duration = timeoutMs;
                                subscriptionIapAction.c();
                                f1_2.t((f1_2) subscriptionIapAction.t, duration);
                            }

                            BillingClientWrapper logger = copier.client;
                            purchaseLogRequest.c();
                            L0_2.q((L0_2) purchaseLogRequest.t, (f1_2) subscriptionIapAction.a());
                            logger.logEvent((L0_2) purchaseLogRequest.a());
                        } else {
                            // Other path: a c1_2 record wraps an N0_2 item set to 0, plus an
                            // optional duration, and is sent through the client's eventLogger.
                            c0_2 eventLog = c1_2.p();
                            c0_2 eventBuilder = N0_2.r();
                            eventBuilder.c();
                            N0_2.q((N0_2) eventBuilder.t, 0);

                            eventLog.c();
                            c1_2.q((c1_2) eventLog.t, (N0_2) eventBuilder.a());

                            if (timeoutMs != null) {
                                long duration = timeoutMs;
                                eventLog.c();
                                c1_2.r((c1_2) eventLog.t, duration);
                            }

                            copier.client.eventLogger.log((c1_2) eventLog.a());
                        }
                    } catch (Throwable t) {
                        o_2.j("BillingClient", "Unable to log.", t);
                    }

                    copier.deliverResult(BillingResults.OK);
                } else {
                    // A final reply other than 0 delivers BILLING_UNAVAILABLE along with whatever
                    // reason the probes set, which is still REASON_UNSPECIFIED if none was set.
                    BillingResult failureResult = BillingResults.BILLING_UNAVAILABLE;
                    copier.reportFailure(failureResult, reason, null, isSubscriptionUpdate);
                    copier.deliverResult(failureResult);
                }

                return null;
            }
            case 1:
                return new f2_2(((MeasurementHost) this.payload).dataSource);
            case 2: {
                ClientService payload = (ClientService) this.payload;
                // The manager is made ready before its component is read, and the component is
                // checked and initialised before its host is touched. The branch never returns
                // normally: a null host throws NullPointerException, and otherwise
                // IllegalStateException is thrown.
                payload.manager.ensureReady();
                HostComponent callback = payload.manager.component;
                com.google.android.gms.measurement.internal.b_2.r(callback);
                callback.checkInitialized();
                // Fails with a NullPointerException when the host is missing
                ((ServiceHost) callback.host).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
            default: {
                TransactionDao payload = (TransactionDao) this.payload;
                G database = (ChuckerDatabase_Impl) payload.database;
                M_2 transactionProvider = (TransactionStatement) payload.sharedStatement;
                // The statement is taken from the shared provider and always handed back through j
                // in the outer finally, even if c or the update throws.
                SqlStatement statement = transactionProvider.a();
                try {
                    database.c();
                    try {
                        // The count is returned only after v has run. r runs whether the update
                        // succeeds or throws, so an exception from executeUpdate skips v but still
                        // reaches r.
                        Integer count = statement.executeUpdate();
                        database.v();
                        return count;
                    } finally {
                        database.r();
                    }
                } finally {
                    transactionProvider.j(statement);
                }
            }
        }
    }
}
