package com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * File-private, so sibling files may reuse these names without clashing.
 */
private const val ARG_PARAM2 = "param2"
