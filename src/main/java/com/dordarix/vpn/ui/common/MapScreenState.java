/*
 * Static, process-wide holder for map screen values: the selected tab, the bottom-sheet value and
 * its visibility, and the viewport. sheetValue starts as PartiallyExpanded, and the other fields
 * stay null or false until assigned.
 */
package com.dordarix.vpn.ui.common;

import androidx.compose.material3.SheetValue;

import com.dordarix.vpn.ui.features.map.model.MapTab;

public abstract class MapScreenState {
    public static MapTab selectedTab;
    public static SheetValue sheetValue = SheetValue.PartiallyExpanded;
    public static boolean sheetVisible;
    public static WorldMapViewportState viewport;
}
