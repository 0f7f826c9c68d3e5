/*
 * Declares a single no-argument dispose method for implementers to provide.
 */
package com.galrivex.nzs.ui.customviews;

public interface IDisposable {
	void dispose();
}
