/*
 * Click action for the suggest-feature submit button. If already submitted it only calls onDone;
 * otherwise it reads the current text and checkbox state and either raises the error flag or hands
 * both to onSubmit.
 */
package com.dordarix.vpn.ui.features.profile.suggestfeature;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import functions.ActionFunction;
import functions.ComposableFunction;
import kotlin.Unit;

public final class SuggestFeatureSubmitAction implements ActionFunction {
   /**
    * Captured at construction, so the branch taken never changes for this instance.
    */
   public final boolean submitted;
   public final ActionFunction onDone;
   public final ComposableFunction onSubmit;
   public final MutableState featureText;
   public final MutableState showError;
   public final MutableState optionChecked;

   public SuggestFeatureSubmitAction(boolean submitted, ActionFunction onDone, ComposableFunction onSubmit, MutableState featureText, MutableState showError, MutableState optionChecked) {
      this.submitted = submitted;
      this.onDone = onDone;
      this.onSubmit = onSubmit;
      this.featureText = featureText;
      this.showError = showError;
      this.optionChecked = optionChecked;
   }

   @Override
   public final Object invoke() {
      if (this.submitted) {
         this.onDone.invoke();
      } else {
         // Read at click time, so the latest typed text counts: "abcd" (length 4) sets showError
         // to true, while "abcde" calls onSubmit("abcde", checked).
         State text = this.featureText;
         // Suggestions shorter than five characters show an error instead of being sent.
         if (((String)text.getValue()).length() < 5) {
            this.showError.setValue(Boolean.TRUE);
         } else {
            String value = (String)text.getValue();
            Boolean checked = (Boolean)this.optionChecked.getValue();
            this.onSubmit.invoke(value, checked);
         }
      }

      return Unit.INSTANCE;
   }
}
