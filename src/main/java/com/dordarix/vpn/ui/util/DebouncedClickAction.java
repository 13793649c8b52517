/*
 * Click wrapper that runs at most one click job at a time. invoke reads the current Job from the
 * shared MutableState. If there is no job, or it is no longer active, it launches a coroutine in
 * the given scope that calls debouncedOnClickLambda with onClick and the value 500, then stores
 * the new Job in the state.
 */
package com.dordarix.vpn.ui.util;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class DebouncedClickAction implements Function0 {
   public final CoroutineScope scope;
   public final MutableState jobState;
   public final Function0 onClick;

   public DebouncedClickAction(CoroutineScope scope, MutableState jobState, Function0 onClick) {
      this.scope = scope;
      this.jobState = jobState;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke() {
      MutableState state = this.jobState;
      Job job = (Job)state.getValue();
      // Starts a new click job only when none is still running.
      if (job == null || !job.isActive()) {
         Function0 click = this.onClick;
         Function2 debouncedClick = (launchScope, continuation) -> DebouncedOnClickLambdaKt.debouncedOnClickLambda(
                 click, 500L, (kotlin.coroutines.Continuation) continuation);
         // The job is stored immediately, so a click that arrives while it is still active is
         // ignored. Once the job completes, the next click launches a new one.
         state.setValue(BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, debouncedClick));
      }
      return kotlin.Unit.INSTANCE;
   }
}
