/*
 * Keeps one static, process-wide set of observers; LinkedHashSet keeps insertion order and ignores
 * duplicate adds.
 */
package com.dordarix.vpn.ui.common;

import java.util.LinkedHashSet;

public abstract class ObserverRegistry {
    public static final LinkedHashSet observers = new LinkedHashSet<>();
}
