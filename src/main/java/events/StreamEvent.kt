package events

/** One event of a server-sent event stream: its data ([com.dordarix.vpn.data.webservice.DataEvent]) or its failure ([com.dordarix.vpn.data.webservice.ErrorEvent]). */
abstract class StreamEvent
