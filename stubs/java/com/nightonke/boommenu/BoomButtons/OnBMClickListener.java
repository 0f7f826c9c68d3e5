/* Stand-in for the BoomMenu widget library (com.nightonke.boommenu, not served by any registry):
 * called with the button's index when a boom button of the open menu is tapped. */
package com.nightonke.boommenu.BoomButtons;

public interface OnBMClickListener {
    void onBoomButtonClick(int index);
}
