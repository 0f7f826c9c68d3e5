/* Stand-in for the code scanner library (com.budiyev.android.codescanner, not served by any
 * registry): told when CodeScanner cannot use the camera. */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Exception error);
}
