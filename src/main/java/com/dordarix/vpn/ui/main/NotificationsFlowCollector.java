package com.dordarix.vpn.ui.main;

import java.util.concurrent.Executor;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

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
            // The success listener (A4.g_2 kind 15 over coil3.disk.b_2 kind 7: what the view model
            // does with the token) and the failure listener a7.a_2 kind 18 are in no first-commit file,
            // and no MainViewModel member takes the token, so their bodies are not known; no
            // first-commit code builds this collector.
            if (true) throw new UnsupportedOperationException("NotificationsFlowCollector: the token listeners coil3.disk.b_2 kind 7 and a7.a_2 kind 18 are in no first-commit file (" + this.viewModel + ", " + task + ")");
            // A4.g_2 successListener = new A4.g_2(15, new coil3.disk.b_2(7, this.viewModel));
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Success and failure listeners both run on the same executor.
            // task.addOnSuccessListener(executor, successListener);
            // task.addOnFailureListener(executor, new a7.a_2(18));
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
