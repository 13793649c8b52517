package com.dordarix.vpn.ui.main;

import app.barcode.D0_2;

import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.util.p_2;

/**
 * kind 0 handles auto-connect values; any other kind stores subscription values.
 */
public final class NotificationsFlowCollector implements kotlinx.coroutines.flow.g_2 {

   public final int kind;
   public final MainViewModel viewModel;

   public NotificationsFlowCollector(MainViewModel viewModel, int kind){
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object j(Object value, a8.c_2 continuation) {
      final int kind = this.kind;
      if(kind != 0){
         Boolean subscribedValue = (Boolean)value;
         this.viewModel.subscribed.m(null, subscribedValue);
         return X7.h_2.a;
      }else{
         Boolean enabled = (Boolean)value;
         boolean isEnabled = enabled;
         // The value is stored for false as well as true, and before any token request.
         this.viewModel.autoConnect.m(null, enabled);
         if(isEnabled) {
            C6.c_2 messagingField = FirebaseMessaging.k;
            FirebaseMessaging messaging;
            synchronized(FirebaseMessaging.class) {
               messaging = FirebaseMessaging.getInstance(a6.f_2.c());
            }

            // Requests the messaging token and reports the result to the view model.
            e5.g_2 completionSource = new e5.g_2();
            messaging.f.execute(new A4.e_2(messaging, 3, completionSource));
            p_2 task = completionSource.a;
            A4.g_2 successListener = new A4.g_2(15, new coil3.disk.b_2(7, this.viewModel));
            D0_2 executor = e5.h_2.a;
            // Success and failure listeners both run on the same executor.
            task.d(executor, successListener);
            task.c(executor, new a7.a_2(18));
         }

         return X7.h_2.a;
      }
   }
}
