/*
 * Declares the same two argument key constants, private to this file.
 */
package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
