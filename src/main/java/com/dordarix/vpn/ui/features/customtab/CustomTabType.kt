/*
 * Lists three custom tab kinds: sign-in, sign-up and a default.
 */
package com.dordarix.vpn.ui.features.customtab

enum class CustomTabType {
    SIGN_IN,
    SIGN_UP,
    DEFAULT,
}
