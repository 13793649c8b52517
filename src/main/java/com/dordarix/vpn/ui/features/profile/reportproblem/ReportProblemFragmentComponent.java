/*
 * Empty type that inject casts the fragment's component to.
 */
package com.dordarix.vpn.ui.features.profile.reportproblem;

public interface ReportProblemFragmentComponent {}
