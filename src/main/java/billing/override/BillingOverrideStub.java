/*
 * Binder stub that registers itself under the billing-override callback interface descriptor and
 * keeps the given callback object.
 */
package billing.override;

import com.google.android.gms.internal.play_billing.j1_2;

public final class BillingOverrideStub extends binder.BinderStub {
    public final j1_2 callback;

    public BillingOverrideStub(j1_2 callback) {
        this.attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = callback;
    }
}
