/*
 * Defines file-private Bundle key constants "param1" and "param2".
 */
@file:JvmName("PM_scan_slipKt")

package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
