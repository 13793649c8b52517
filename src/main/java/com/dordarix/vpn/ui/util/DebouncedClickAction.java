package com.dordarix.vpn.ui.util;

import androidx.compose.runtime.Z_2;

import kotlinx.coroutines.v_2;
import kotlinx.coroutines.x_2;

public final class DebouncedClickAction implements k8.a_2 {
   public final v_2 scope;
   public final Z_2 jobState;
   public final k8.a_2 onClick;

   public DebouncedClickAction(v_2 scope, Z_2 jobState, k8.a_2 onClick) {
      this.scope = scope;
      this.jobState = jobState;
      this.onClick = onClick;
   }

   @Override
   public final Object a() {
      Z_2 state = this.jobState;
      kotlinx.coroutines.Z_2 job = (kotlinx.coroutines.Z_2)state.getValue();
      // Starts a new click job only when none is still running.
      if (job == null || !job.b()) {
         // A click while a job is still running is dropped, not queued. The 500L delay is passed
         // to the job body along with onClick.
         ExtensionsKt$rememberDebouncedOnClick$1$1$1 debouncedClick = new ExtensionsKt$rememberDebouncedOnClick$1$1$1(
                 this.onClick, 500L, null);
         // Stored so that the next click sees this job while it is still running.
         state.setValue(x_2.x(this.scope, null, null, debouncedClick, 3));
      }
      return X7.h_2.a;
   }
}
