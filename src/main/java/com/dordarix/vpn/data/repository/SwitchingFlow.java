/*
 * Wraps an upstream flow so that, on each collection, the downstream collector is first wrapped in
 * one of four collector types picked by the integer given at construction. The flow keeps no state
 * beyond that integer and the upstream. One instance can therefore be collected any number of
 * times, and each collection creates a fresh wrapper.
 */
package com.dordarix.vpn.data.repository;

import com.dordarix.vpn.domain.usecase.UseCaseResultCollector;
import com.dordarix.vpn.domain.usecase.UseCaseStateCollector;
import com.dordarix.vpn.domain.usecase.UseCaseValueCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {
    /**
     * Chooses the wrapper in collect: 0, 1 and 2 pick their own cases, and every other value,
     * negatives included, falls to the default.
     */
    public final int classId;

    public final Flow upstream;

    public SwitchingFlow(Flow upstream, int i) {
        this.classId = i;
        this.upstream = upstream;
    }

    // Wraps the downstream collector with the collector chosen by classId and collects the upstream flow.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.classId) {
            case 0: {
                ForwardingCollector forwardingCollector = new ForwardingCollector(flowCollector);
                Object objCollect = this.upstream.collect(forwardingCollector, continuation);
                // The upstream's COROUTINE_SUSPENDED marker is passed back untouched so the caller
                // suspends; any other result means collection finished and is reported as Unit.
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            case 1: {
                UseCaseValueCollector valueCollector = new UseCaseValueCollector(flowCollector);
                Object objCollect = this.upstream.collect(valueCollector, continuation);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            case 2: {
                UseCaseStateCollector stateCollector = new UseCaseStateCollector(flowCollector);
                Object objCollect = this.upstream.collect(stateCollector, continuation);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
            default: {
                UseCaseResultCollector resultCollector = new UseCaseResultCollector(flowCollector);
                Object objCollect = this.upstream.collect(resultCollector, continuation);
                return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
            }
        }
    }
}
