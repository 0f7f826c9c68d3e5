/*
 * Declares one file-private argument key, "param2", under a fixed JVM class name.
 */
@file:JvmName("PM_by_picking_slipKt")

package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

private const val ARG_PARAM2 = "param2"
