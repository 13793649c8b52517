package com.dordarix.vpn.ui.main;

import androidx.compose.material3.T0_2;
import androidx.compose.runtime.p_2;

import com.dordarix.vpn.ui.component.snackbar.UpdateSnackbarComposables;

import app.theme.ThemedPreview;

/**
 * kind 0 shows the update snackbar. Any other kind wraps a new kind-0 instance for the same
 * activity in ThemedContent.
 */
public final class MainScreenLambda implements k8.e_2 {
   public final int kind;
   public final MainActivity activity;

   public MainScreenLambda(MainActivity activity, int kind){
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object d(Object composerObject, Object changed) {
      final int kind = this.kind;
      androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerObject;
      p_2 skippingComposer;
      if(kind != 0){
         if((((Number)changed).intValue() & 3) == 2 && (skippingComposer = (p_2)composer).E()) {
            skippingComposer.V();
         } else {
            ThemedPreview.ThemedContent(false, Q.g_2.d(-549793418, new MainScreenLambda(this.activity, 0), composer), composer, 48);
         }
         return X7.h_2.a;
      }else if((((Number)changed).intValue() & 3) == 2 && (skippingComposer = (p_2)composer).E()) {
         skippingComposer.V();
      } else {
         p_2 composerImpl = (p_2)composer;
         composerImpl.b0(1849434622);
         // A T0_2 is created and stored with m0 only when P() returns the sentinel. Later calls
         // reuse the stored instance.
         Object remembered = composerImpl.P();
         if(remembered == androidx.compose.runtime.j.a){
            remembered = new T0_2();
            composerImpl.m0(remembered);
         }

         T0_2 snackbarHostState = (T0_2)remembered;
         composerImpl.p(false);
         // The effect and the host must receive the same snackbarHostState instance.
         UpdateSnackbarComposables.UpdateSnackbarEffect(this.activity.getInAppUpdateManager(), snackbarHostState, composerImpl, 48);
         UpdateSnackbarComposables.UpdateSnackbarHost(snackbarHostState, composerImpl, 6);
      }
      return X7.h_2.a;
   }
}
