package com.dordarix.vpn.ui.features.profile.sendissue;

import java.util.Comparator;

import app.feedback.IssueOption;
import app.util.CommonUtils;

/**
 * Orders IssueOption values by sortKey; both arguments must be IssueOption or the cast fails.
 */
public final class SendIssueIdComparator implements Comparator {

  @Override
  public final int compare(Object lhs, Object rhs) {
    return CommonUtils.compareValues(((IssueOption) lhs).sortKey, ((IssueOption) rhs).sortKey);
  }
}
