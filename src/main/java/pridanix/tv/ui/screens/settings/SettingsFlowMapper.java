/*
 * Flow that, on each collect call, collects the source flow through a wrapping collector chosen by
 * mapKind: MappedSettingsCollector for 0 and SplitTunnelingInfoCollector for any other value. Each
 * wrapper is given the downstream collector and the filter. Nothing runs until collect is called,
 * and each call collects the source again.
 */
package pridanix.tv.ui.screens.settings;


import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.holder.FeatureMapper;

public final class SettingsFlowMapper implements Flow {
   // 0 wraps the collector for settings, any other value for split tunneling
   public final int mapKind;

   public final Flow sourceFlow;

   public final FeatureMapper filter;

   public SettingsFlowMapper(Flow sourceFlow, FeatureMapper filter, int mapKind) {
      this.mapKind = mapKind;
      this.sourceFlow = sourceFlow;
      this.filter = filter;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch (mapKind) {
         case 0: {
            Object collect = this.sourceFlow.collect(
               new MappedSettingsCollector(collector, filter),
               continuation
            );
            // Passes the suspension marker up unchanged so the coroutine can resume later; any
            // other result means the source finished, which is reported as Unit.
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
         }
         default: {
            Object collect = this.sourceFlow.collect(
               new SplitTunnelingInfoCollector(collector, filter),
               continuation
            );
            return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
         }
      }
   }
}
