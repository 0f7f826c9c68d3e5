/*
 * Declares an empty class with no fields or methods.
 */
package com.galrivex.nzs.ui.utils;

public class LockableBottomSheetBehavior {}
