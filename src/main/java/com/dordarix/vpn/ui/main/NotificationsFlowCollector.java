package com.dordarix.vpn.ui.main;

import java.util.concurrent.Executor;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import timber.log.Timber;

/**
 * kind 0 handles auto-connect values; any other kind stores subscription values.
 */
public final class NotificationsFlowCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {

   public final int kind;
   public final MainViewModel viewModel;

   public NotificationsFlowCollector(MainViewModel viewModel, int kind){
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      final int kind = this.kind;
      if(kind != 0){
         Boolean subscribedValue = (Boolean)value;
         this.viewModel.getMutableSubscribed().setValue(subscribedValue);
         return kotlin.Unit.INSTANCE;
      }else{
         Boolean enabled = (Boolean)value;
         boolean isEnabled = enabled;
         // The value is stored for false as well as true, and before any token request.
         this.viewModel.getMutableAutoConnect().setValue(enabled);
         if(isEnabled) {
            // C6.c_2 messagingField = FirebaseMessaging.k; (a static read getInstance does itself)
            FirebaseMessaging messaging;
            synchronized(FirebaseMessaging.class) {
               messaging = FirebaseMessaging.getInstance();
            }

            // Requests the messaging token and reports the result to the view model.
            // getToken() runs these on the messaging executor:
            // e5.g_2 completionSource = new e5.g_2();
            // messaging.f.execute(new A4.e_2(messaging, 3, completionSource));
            Task task = messaging.getToken();
            // The success listener (A4.g_2 kind 15 over coil3.disk.b_2 kind 7) hands the token to the view
            // model's token worker (apiClient, the AppEnvironment that the messaging service's onNewToken
            // also uses); the failure listener (a7.a_2 kind 18) logs the failure, as VPNApp's token listener does.
            OnSuccessListener<String> successListener = token -> this.viewModel.getApiClient().enqueueTokenWorker(token);
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Success and failure listeners both run on the same executor.
            task.addOnSuccessListener(executor, successListener);
            task.addOnFailureListener(executor, error -> Timber.tag("MainViewModel").e(error, "Fetching FCM registration token failed"));
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
