/*
 * Composable lambda whose behaviour depends on kind. Any nonzero kind wraps content in
 * ThemedPreview.ThemedContent with false as its first argument. The content is a remembered lambda
 * built from a new MainScreenLambda of kind 0 for the same activity. Kind 0 holds one
 * SnackbarHostState across recompositions and passes it to both the update snackbar controller and
 * the update snackbar host.
 */
package com.dordarix.vpn.ui.main;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

import com.dordarix.vpn.ui.component.snackbar.UpdateSnackbarComposablesKt;

import app.theme.ThemedPreview;

public final class MainScreenLambda implements functions.ComposableFunction {
   public final int kind;
   public final MainActivity activity;

   public MainScreenLambda(MainActivity activity, int kind){
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      final int kind = this.kind;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerObject;
      Composer skippingComposer;
      if(kind != 0){
         if((((Number)changed).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
         } else {
            // The fixed key -549793418 lets rememberComposableLambda return the same lambda
            // instance on each recomposition.
            ThemedPreview.ThemedContent(false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-549793418, true, new MainScreenLambda(this.activity, 0), composer, 0), composer, 48);
         }
         return kotlin.Unit.INSTANCE;
      }else if((((Number)changed).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
         skippingComposer.skipToGroupEnd();
      } else {
         Composer composerImpl = composer;
         // This group bounds the single remembered slot so its position stays stable.
         composerImpl.startReplaceGroup(1849434622);
         // A SnackbarHostState is created and stored with m0 only when P() returns the sentinel. Later calls
         // reuse the stored instance.
         Object remembered = composerImpl.rememberedValue();
         // Composer.Empty means nothing has been stored yet, which happens on the first
         // composition.
         if(remembered == androidx.compose.runtime.Composer.Companion.getEmpty()){
            remembered = new SnackbarHostState();
            composerImpl.updateRememberedValue(remembered);
         }

         SnackbarHostState snackbarHostState = (SnackbarHostState)remembered;
         composerImpl.endReplaceGroup();
         // The controller and the host receive the same remembered state instance, together with
         // the activity's in-app update manager.
         UpdateSnackbarComposablesKt.UpdateSnackbarController(this.activity.getInAppUpdateManager(), snackbarHostState, composerImpl, 48);
         UpdateSnackbarComposablesKt.UpdateSnackbarHost(snackbarHostState, composerImpl, 6);
      }
      return kotlin.Unit.INSTANCE;
   }
}
