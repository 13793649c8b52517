package com.dordarix.vpn.ui.features.settings;

import unit.UnitValue;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.N_2;

/**
 * Wraps every collector in UpdateActionCollector before collecting from upstream.
 */
public final class SettingsFlowWrapper implements kotlinx.coroutines.flow.f_2 {
   public final N_2 upstream;

   public SettingsFlowWrapper(N_2 upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object a(kotlinx.coroutines.flow.g_2 collector, a8.c_2 continuation) {
      UpdateActionCollector wrappedCollector = new UpdateActionCollector(collector);
      Object result = this.upstream.a(wrappedCollector, continuation);
      // COROUTINE_SUSPENDED must be returned untouched so the caller suspends. Any other result
      // means collection finished and becomes Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
   }
}
