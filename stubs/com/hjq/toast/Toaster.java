// Stand-in for com.hjq.toast.Toaster (the Toaster library): shows the text as an Android Toast,
// inside the style's view when one is given; cancel() cancels the one showing.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast current;

    private Toaster() {
    }

    public static void show(int id) {
        show(app().getText(id));
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(ToastParams params) {
        if (TextUtils.isEmpty(params.text)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(params));
            return;
        }
        cancel();
        Context context = app();
        // -1 (the default) picks the length from the text, as the library does
        int duration = params.duration >= 0 ? params.duration
                : params.text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast;
        if (params.style != null) {
            View view = params.style.createView(context);
            View message = view instanceof TextView ? view : view.findViewById(android.R.id.message);
            if (message instanceof TextView) ((TextView) message).setText(params.text);
            toast = new Toast(context);
            toast.setView(view);
            toast.setGravity(params.style.getGravity(), 0, 0);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(context, params.text, duration);
        }
        current = toast;
        toast.show();
    }

    public static void cancel() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(Toaster::cancel);
            return;
        }
        if (current != null) current.cancel();
        current = null;
    }

    /** The app never calls an init, so the running application is looked up. */
    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
