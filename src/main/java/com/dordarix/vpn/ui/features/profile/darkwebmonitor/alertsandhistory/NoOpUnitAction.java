/*
 * Returns the unit value with no side effects, and the single shared INSTANCE serves every caller.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

/**
 * Action that does nothing.
 */
public final class NoOpUnitAction implements kotlin.jvm.functions.Function0 {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
