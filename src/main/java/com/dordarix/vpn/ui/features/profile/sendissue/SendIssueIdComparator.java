package com.dordarix.vpn.ui.features.profile.sendissue;

import java.util.Comparator;

import countries.CountryInfo;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders CountryInfo values by name; both arguments must be CountryInfo or the cast fails.
 */
public final class SendIssueIdComparator implements Comparator {

  @Override
  public final int compare(Object lhs, Object rhs) {
    return ComparisonsKt.compareValues(((CountryInfo) lhs).getName(), ((CountryInfo) rhs).getName());
  }
}
