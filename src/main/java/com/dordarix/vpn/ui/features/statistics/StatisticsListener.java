package com.dordarix.vpn.ui.features.statistics;

/**
 * Injection entry point of the statistics fragment's component.
 */
public interface StatisticsListener {
}
