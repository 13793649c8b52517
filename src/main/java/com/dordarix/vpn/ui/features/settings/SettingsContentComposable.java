/*
 * Restarts one of two composables by calling it again with the arguments captured at construction
 * and the composer supplied by the runtime. Fields are held under general types and cast back at
 * call time. Both branches pass changedFlags OR 1, which sets the lowest bit that Compose reads as
 * a forced recomposition, so 6 becomes 7; defaultFlags go through unchanged, so parameters
 * defaulted on the first call stay defaulted.
 */
package com.dordarix.vpn.ui.features.settings;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import ui.compose.ComposeComponents;
import functions.ActionCallback;
import functions.ActionFunction;
import functions.ComposableFunction;
import screens.SettingsScreenKt;
import app.ui.state.SettingsAction;
import kotlin.Function;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * One class for two composables: kind 0 replays settingsList and kind 1 replays ComposeComponents.SearchTextField. The
 * constructor used fixes kind, and kind decides how subject, extra and handler are cast back.
 */
public final class SettingsContentComposable implements ComposableFunction {
   public final int kind;
   public final Object subject;
   /**
    * For kind 0 this is settingsList's callback; for kind 1 it is the second argument of
    * SearchTextField.
    */
   public final ActionCallback callback;
   public final Object extra;
   /**
    * Typed as kotlin Function because it is a ComposableFunction for kind 0 but an ActionCallback
    * for kind 1.
    */
   public final Function handler;
   public final Modifier modifier;
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * The static type of the first argument picks the overload: a List yields kind 0, a String
    * yields kind 1.
    */
   public SettingsContentComposable(List subject, SettingsAction extra, ActionCallback callback, ComposableFunction handler, Modifier modifier, int changedFlags, int defaultFlags) {
      this.kind = 0;
      this.subject = subject;
      this.extra = extra;
      this.callback = callback;
      this.handler = handler;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   public SettingsContentComposable(String subject, ActionCallback callback, ActionFunction extra, ActionCallback handler, Modifier modifier, int changedFlags, int defaultFlags) {
      this.kind = 1;
      this.subject = subject;
      this.callback = callback;
      this.extra = extra;
      this.handler = handler;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            SettingsScreenKt.settingsList((List)this.subject, (SettingsAction)this.extra, this.callback, (ComposableFunction)this.handler, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
            break;
         // Reached for every kind other than 0, although the constructors only ever set 1.
         default:
            // ComposeComponents' text item is its SearchTextField (text, change, clear, leading click), whose
            // first-commit restarter took these seven values.
            ComposeComponents.SearchTextField((String)this.subject, this.callback, (ActionFunction)this.extra, (ActionCallback)this.handler, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
      }

      return Unit.INSTANCE;
   }
}
