/*
 * Application class built on multidex support that holds a nullable key store and a fragment, both
 * unset at start.
 */
package com.galrivex.nzs

import androidx.fragment.app.Fragment
import androidx.multidex.MultiDexApplication

import java.security.KeyStore

class baseApplication_kotlin : MultiDexApplication() {
    var keyStore: KeyStore? = null
    var parenTFragmentForBreadCrumb: Fragment? = null
}
