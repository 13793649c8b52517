package com.dordarix.vpn.ui.main

/**
 * Something the main screen hands one deferred step to (AlertsSupplier kind 8 runs [handle]).
 * Written from that one caller; the first commit names this type but holds it nowhere.
 */
fun interface MainHandler {
    fun handle()
}
