package com.dordarix.vpn.domain.usecase

import com.dordarix.vpn.data.repository.ForwardingCollector
import kotlinx.coroutines.flow.FlowCollector

// Written from SwitchingFlow's kinds 1, 2 and the rest (they exist nowhere else): each forwards.
class UseCaseValueCollector(downstream: FlowCollector<Any?>) : ForwardingCollector(downstream)
class UseCaseStateCollector(downstream: FlowCollector<Any?>) : ForwardingCollector(downstream)
class UseCaseResultCollector(downstream: FlowCollector<Any?>) : ForwardingCollector(downstream)
