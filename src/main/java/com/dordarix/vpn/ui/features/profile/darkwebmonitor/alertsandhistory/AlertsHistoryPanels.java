/*
 * Supplies the composable content for the alerts top bar and the delete-email dialog buttons,
 * chosen by an index. Index 1 lays out the top app bar with the title lambda, a navigation icon
 * built from index 0 of this same class, and an actions lambda. Index 0 draws the back icon
 * button, while index 2 and every other index draw the dialog's two text buttons. Each button case
 * caches its click action in composition.
 */
package com.dordarix.vpn.ui.features.profile.darkwebmonitor.alertsandhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;


/**
 * Composable lambdas for the top bar and its buttons; {@link #panelIndex} selects which one.
 */
public final class AlertsHistoryPanels implements kotlin.jvm.functions.Function2 {

    /**
     * 0 is the back button, 1 the top bar, 2 the confirm button, and any other value the cancel
     * button.
     */
    public final int panelIndex;
    /**
     * Every event these panels send goes through this one callback, which the top bar also hands
     * to its nested lambdas.
     */
    public final kotlin.jvm.functions.Function1 onSelect;

    public AlertsHistoryPanels(kotlin.jvm.functions.Function1 onSelect, int panelIndex) {
        this.panelIndex = panelIndex;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object composerObj, Object flags) {
        switch (panelIndex) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Low two bits equal to 2 mean Compose found the parameters unchanged. If skipping
                // is also allowed, the earlier output is kept and nothing below runs.
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    Composer rc = (Composer) composer;
                    // The replace group gives the remembered slot a fixed position, so
                    // rememberedValue reads back the action stored on the previous pass.
                    rc.startReplaceGroup(5004770);
                    kotlin.jvm.functions.Function1 captured = onSelect;
                    boolean changed = rc.changed(captured);
                    Object next = rc.rememberedValue();
                    // The sender is rebuilt on first composition, while the slot is still Empty,
                    // or when a different callback instance arrives. Otherwise the cached one is
                    // reused, so the button gets the same action object on each recomposition.
                    if (changed || next == Composer.Companion.getEmpty()) {
                        next = new AlertsEventSender(captured, AlertsHistoryBackEvent.INSTANCE);
                        rc.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                    // The group opened above must be closed before the button is composed, keeping
                    // the group stack balanced.
                    rc.endReplaceGroup();

                    AlertsHistoryJvm.iconButton(action,
                            AlertsAndHistoryComposableSingletons.backButtonLambda, (Composer) composer, 0);
                }

                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    AlertsHistoryJvm.topAppBar(
                            AlertsAndHistoryComposableSingletons.alertsTitleLambda,
                            ComposableLambdaKt.rememberComposableLambda(-668058503, true, new AlertsHistoryPanels(onSelect, 0), (Composer) composer, 0),
                            ComposableLambdaKt.rememberComposableLambda(-2135246032, true, new AlertsTopBarLambda(0, onSelect), (Composer) composer, 0),
                            (Composer) composer,
                            0);
                }

                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(5004770);
                    kotlin.jvm.functions.Function1 captured = onSelect;
                    boolean changed = rc.changed(captured);
                    Object next = rc.rememberedValue();
                    if (changed || next == Composer.Companion.getEmpty()) {
                        // Same caching as the back button, but it sends ConfirmDeleteEmail.
                        next = new AlertsEventSender(captured, ConfirmDeleteEmail.INSTANCE);
                        rc.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                    rc.endReplaceGroup();

                    // This is a text button rather than an icon button, with its label taken from
                    // emailItemSeparatorLambda.
                    AlertsHistoryJvm.textButton(action,
                            AlertsAndHistoryComposableSingletons.emailItemSeparatorLambda,
                            (Composer) composer, 0);
                }

                return kotlin.Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerObj;
                if ((((Number) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                } else {

                    Composer rc = (Composer) composer;
                    rc.startReplaceGroup(5004770);
                    kotlin.jvm.functions.Function1 captured = onSelect;
                    boolean changed = rc.changed(captured);
                    Object next = rc.rememberedValue();
                    if (changed || next == Composer.Companion.getEmpty()) {
                        // The dialog's Cancel closes the dialog (DismissDeleteDialog).
                        next = new AlertsEventSender(captured, DismissDeleteDialog.INSTANCE);
                        rc.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                    rc.endReplaceGroup();

                    // It has the same text-button shape as index 2, labelled by
                    // emailItemActionLambda.
                    AlertsHistoryJvm.textButton(action,
                            AlertsAndHistoryComposableSingletons.emailItemActionLambda,
                            (Composer) composer, 0);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
