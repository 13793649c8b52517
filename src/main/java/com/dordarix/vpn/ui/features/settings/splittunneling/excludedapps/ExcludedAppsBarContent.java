/*
 * Supplies two composable bodies for the excluded apps top bar from one Function2 class, chosen by
 * kind. Kind 0 shows the localized title text in the theme's onBackground color at semibold
 * weight, and every other kind shows the back arrow icon with a localized content description. The
 * two shared instances declared here are the only ones made, and ExcludedAppsComposables wraps
 * them.
 */
package com.dordarix.vpn.ui.features.settings.splittunneling.excludedapps;

import com.dordarix.vpn.ui.util.ComposeJvm;

import app.ids.StringIds2;
import com.dordarix.vpn.ui.features.settings.SettingsComposeCalls;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top bar pieces of the excluded apps screen: the title (kind 0) and the back icon (kind 1).
 */
public final class ExcludedAppsBarContent implements Function2<Object, Object, Object> {

    /**
     * Shared stateless instance that holds no per-call data, so one object serves every
     * composition.
     */
    public static final ExcludedAppsBarContent titleBar = new ExcludedAppsBarContent(0);

    public static final ExcludedAppsBarContent backButton = new ExcludedAppsBarContent(1);
    public final int kind;
    public ExcludedAppsBarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 is matched here; any other value, such as 1 or 7, falls through to the back
        // icon code below.
        switch (kind) {
            case 0: {
                Composer composerImpl;
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                // With changed = 2 and a composer that may skip, nothing is emitted and the
                // group's earlier output stays; a mask of 3 or 0 fails the test and the title is
                // emitted again.
                if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String title = StringResources_androidKt.stringResource(StringIds2.exclude_apps_from_vpn, composer, 0);
                    ComposeJvm.Text(title, null, ComposeJvm.onBackground((ColorScheme)composer.consume(ColorSchemeKt.getLocalColorScheme())), FontWeight.Companion.getSemiBold(), null, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
        Composer composerImpl;
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if ((changed & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            SettingsComposeCalls.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(StringIds2.back, composer, 0), null, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
