/*
 * Declares file-private argument keys "param1" and "param2".
 */
@file:JvmName("Pm_scan_productsKt")

package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
