/*
 * Empty interface with no members; usable only as a type.
 */
package com.dordarix.vpn.ui.service;

public interface ServiceCallback {}
