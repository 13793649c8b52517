/*
 * Stand-in for the strongSwan VPN engine (a device-level engine that no registry serves): the
 * activity that asks for the VPN permission, then starts the profile it was given.
 */
package org.strongswan.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import org.strongswan.android.logic.CharonVpnService;

public class VpnProfileControlActivity extends Activity {
    private static final int PREPARE_VPN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!"org.strongswan.android.action.START_PROFILE".equals(getIntent().getAction())) {
            finish();
            return;
        }
        Intent prepare = VpnService.prepare(this);
        if (prepare != null) {
            startActivityForResult(prepare, PREPARE_VPN);
        } else {
            onActivityResult(PREPARE_VPN, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean granted = resultCode == RESULT_OK;
        if (granted) {
            startService(new Intent(this, CharonVpnService.class)
                .putExtra("_uuid", getIntent().getStringExtra("org.strongswan.android.VPN_PROFILE_ID")));
        }
        sendBroadcast(new Intent("org.strongswan.android.VPN_PERMISSION_RESULT")
            .setPackage(getPackageName()).putExtra("granted", granted));
        finish();
    }
}
