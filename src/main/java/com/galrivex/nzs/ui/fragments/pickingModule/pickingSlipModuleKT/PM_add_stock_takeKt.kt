/*
 * Declares file-private argument keys "param1" and "param2" under a fixed JVM class name.
 */
@file:JvmName("PM_add_stock_takeKt")

package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
