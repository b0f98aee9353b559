/*
 * Logging wrappers switched by the static enable flag, plus helpers that show a centered toast or
 * a full-screen sign-in toast built from app layouts. The log methods do nothing unless enable is
 * true and the text is non-empty, or, for e(Exception), the exception is non-null. The toast
 * helpers take one of two paths. Most give Toaster a ToastParams whose style inflates the view.
 * showFullToast instead inflates the view and shows a platform Toast itself, cancelling it on a
 * timer.
 */
package com.talravan.transport.driverl.core.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.config.IToastStyle;
import com.talravan.transport.driverl.core.widget.GifView;
import com.talravan.transport.driverl.reybao.core.R;

public class LogUtil {
  //是否开启日志
  public static boolean enable;
  /**
   * Logs at error level under the fixed tag DriverRealTime, whatever the message's severity.
   */
  public static void asLog(String msg) {
    if (enable && !TextUtils.isEmpty(msg)) {
      Log.e("DriverRealTime", msg);
    }
  }
  public static void i(String info) {
    if (enable && !TextUtils.isEmpty(info)) {
      Log.i("DriverRealTime", info);
    }
  }
  public static void i(String tag, String info) {
    if (enable && !TextUtils.isEmpty(info)) {
      Log.i(tag, info);
    }
  }
  public static void v(String tag, String info) {
    if (enable && !TextUtils.isEmpty(info)) {
      Log.v(tag, info);
    }
  }
  public static void d(String tag, String info) {
    if (enable && !TextUtils.isEmpty(info)) {
      Log.d(tag, info);
    }
  }
  public static void w(String tag, String info) {
    if (enable && !TextUtils.isEmpty(info)) {
      Log.w(tag, info);
    }
  }
  public static void e(String tag, String info) {
    if (enable && !TextUtils.isEmpty(info)) {
      Log.e(tag, info);
    }
  }
  /**
   * Prints the stack trace only while logging is enabled.
   */
  public static void e(Exception e) {
    if (enable && e != null) {
      e.printStackTrace();
    }
  }
  public static void showCenter(Context context, String msg) {
    showCenterTime(context, msg, -1);
  }
  public static void showCenterTime(Context context, String msg, int time) {
    showCenterTime(context, msg, time, false);
  }

  /**
   * The style lambda inflates layout_toast with the Context that Toaster hands it. When hide is
   * true, the spinner image is removed from the layout, so the toast shows without it.
   */
  public static void showCenterTime(Context context, CharSequence msg, int time, boolean hide) {
    ToastParams params = new ToastParams();
    params.text = msg;
    params.duration = time;
    params.style = ctx -> {
      View view = LayoutInflater.from(ctx).inflate(R.layout.layout_toast, null);
      ImageView spinnerImageView = view.findViewById(R.id.spinnerImageView);
      if (hide) {
        spinnerImageView.setVisibility(View.GONE);
      }
      return view;
    };
    Toaster.show(params);
  }
  public static void showRewardToast(Context context, int image, String message, String info) {
    showFullToast(context, image, message, info, -1);
  }

  /**
   * 签到
   *
   * @param message
   * @param score
   */
  public static void showSign(Context context, String message, String score) {
    showFullToast(context, 0, message, score, Toast.LENGTH_LONG);
  }

  public static void showFullToast(Context context, int png, String message, String score,
      int time) {
    // Cancels any current Toaster toast before this full-screen toast is shown.
    Toaster.cancel();
    View toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast_sign, null);
    TextView Score = toastRoot.findViewById(R.id.integral);
    TextView Message = toastRoot.findViewById(android.R.id.message);
    Message.setText(message);
    GifView gif = toastRoot.findViewById(R.id.gif_xx);
    ImageView sign = toastRoot.findViewById(R.id.dialog_sign);
    ImageView sign_jb = toastRoot.findViewById(R.id.sign_jb);
    // A png of 0 keeps whatever image the layout already gives sign_jb.
    if (png != 0) {
      sign_jb.setImageResource(png);
    }
    gif.setMovieResource(R.drawable.bg_sign_xx);
    // Spins the dialog_sign image one full turn over 3000 ms, the same span after which the toast
    // is cancelled below.
    ObjectAnimator animator =
        ObjectAnimator.ofFloat(sign, "rotation", 0.0F, 360.0F);//沿中心旋转360度
    animator.setDuration(3000);
    animator.start();
    Score.setText(score);
    // Lays the view out as if the status and navigation bars were hidden, so that with FILL
    // gravity it can cover the whole screen.
    toastRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    final Toast toast = new Toast(context);
    toast.setGravity(Gravity.FILL, 0, 0);
    toast.setDuration(Toast.LENGTH_LONG);
    toast.setView(toastRoot);
    toast.show();
    // Cancels the toast after 3000 ms, sooner than LENGTH_LONG would end it, so it goes away as
    // the rotation finishes.
    toastRoot.postDelayed(new Runnable() {
      @Override
      public void run() {
        toast.cancel();
      }
    }, 3000);
  }

  /**
   * Uses the same sign layout and animation as showFullToast, but builds them inside an
   * IToastStyle, so Toaster creates the view and owns its timing. time goes into
   * ToastParams.duration, and crossPageShow keeps the toast on screen across page changes. message
   * is passed only as params.text and is not written to the layout here.
   */
  public static void showFullToastV2(Context context, int png, String message, String score,
      int time) {
    ToastParams params = new ToastParams();
    params.text = message;
    params.duration = time;
    params.crossPageShow = true;
    params.style = new IToastStyle<View>() {
      @Override
      public int getGravity() {
        // FILL gravity stretches the toast over the whole screen, as in showFullToast.
        return Gravity.FILL;
      }
      @Override
      public View createView(Context context) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.layout_toast_sign, null);
        toastRoot.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        TextView Score = toastRoot.findViewById(R.id.integral);
        GifView gif = toastRoot.findViewById(R.id.gif_xx);
        ImageView sign = toastRoot.findViewById(R.id.dialog_sign);
        ImageView sign_jb = toastRoot.findViewById(R.id.sign_jb);
        // png and score are captured from the outer call, so each createView call builds the view
        // with the same values.
        if (png != 0) {
          sign_jb.setImageResource(png);
        }
        gif.setMovieResource(R.drawable.bg_sign_xx);
        ObjectAnimator animator =
            ObjectAnimator.ofFloat(sign, "rotation", 0.0F, 360.0F);//沿中心旋转360度
        animator.setDuration(3000);
        animator.start();
        Score.setText(score);
        return toastRoot;
      }
    };
    Toaster.show(params);
  }
}
