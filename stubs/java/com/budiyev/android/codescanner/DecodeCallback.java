/* Stand-in for the code scanner library (com.budiyev.android.codescanner, not served by any
 * registry): told the zxing Result when CodeScanner decodes a code in a camera frame. */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
