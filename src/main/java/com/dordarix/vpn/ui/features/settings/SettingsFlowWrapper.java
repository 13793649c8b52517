/*
 * Flow that wraps each downstream collector in UpdateActionCollector before collecting upstream,
 * so every upstream value passes through it first.
 */
package com.dordarix.vpn.ui.features.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SettingsFlowWrapper implements Flow {
   public final Flow upstream;

   public SettingsFlowWrapper(Flow upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      UpdateActionCollector wrappedCollector = new UpdateActionCollector(collector);
      Object result = this.upstream.collect(wrappedCollector, continuation);
      // The suspend marker is passed back as is so the caller suspends; a completed collection
      // becomes Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
