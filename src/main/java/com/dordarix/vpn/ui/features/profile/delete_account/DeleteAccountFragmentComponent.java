/*
 * Empty type that inject casts the fragment's component to.
 */
package com.dordarix.vpn.ui.features.profile.delete_account;

public interface DeleteAccountFragmentComponent {}
