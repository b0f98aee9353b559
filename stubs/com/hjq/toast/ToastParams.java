// Stand-in for com.hjq.toast.ToastParams (the Toaster library): what one Toaster.show shows.
package com.hjq.toast;

import com.hjq.toast.config.IToastStyle;

public class ToastParams {
    public CharSequence text;
    /** Toast.LENGTH_SHORT / LENGTH_LONG; -1 picks it from the text length. */
    public int duration = -1;
    /** The view to show instead of the plain toast; its android:id/message TextView gets the text. */
    public IToastStyle<?> style;
    /** Kept across page changes: an Android Toast always is. */
    public boolean crossPageShow;
}
