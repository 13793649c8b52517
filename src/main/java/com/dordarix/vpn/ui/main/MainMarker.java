package com.dordarix.vpn.ui.main;

// Marker interface
public interface MainMarker {}
