/*
 * Member-less interface; it serves only as a type marker.
 */
package com.dordarix.vpn.ui.service;

public interface ServiceListener {}
