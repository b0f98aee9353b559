/*
 * Shows in-app floating banners with the EasyFloat library, pinned just under the status bar of
 * the current activity. Each build method creates an EasyFloat.Builder, inflates a layout whose
 * clicks are routed to a FloatClickCallback, applies shared placement settings and hooks drag,
 * show and dismiss events. A countdown driven by a main-thread Handler dismisses the banner a few
 * seconds after it appears. The returned EasyFloatCompat carries the builder, the tag, a
 * click-intercept flag and dismiss listeners, and the caller must call builder.show() itself. The
 * countdown counter lives in the singleton, so every float built here shares it.
 */
package com.talravan.transport.driverl.core.pickview;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talravan.transport.driverl.core.ext.BaseExtendsKt;
import com.talravan.transport.driverl.core.template.EasyFloatOptimize;
import com.talravan.transport.driverl.core.util.PreferencesUtil;
import com.talravan.transport.driverl.core.util.ScreenUtils;
import com.talravan.transport.driverl.reybao.core.R;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;

import java.util.Date;

import org.joda.time.DateTime;

public class EasyFloatMgr {


    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final EasyFloatMgr instance = new EasyFloatMgr();
    }

    private EasyFloatMgr() {
    }

    public static EasyFloatMgr getInstance() {
        return Holder.instance;
    }

    /**
     * Bound to the main looper, so the countdown runnable always runs on the UI thread whatever
     * thread posted it.
     */
    private final Handler floatHandler = new Handler(Looper.getMainLooper());
    /**
     * Number of countdown ticks left before the current float is dismissed; it is reset to 5 on
     * show, on drag release, at the end of a custom dismiss and after expiry.
     */
    private int          countDown     = 5;

    /**
     * Only stored and read through the accessors below; nothing in this class consults it.
     */
    private boolean isAppFront = false;

    public boolean isAppFront() {
        return isAppFront;
    }

    public void setAppFront(boolean appFront) {
        isAppFront = appFront;
    }

    /**
     * Suppresses the hint when the date saved under "<userId>_vehicleSubHintDate" or
     * "<userId>_goodSubHintDate" equals today's yyyy-MM-dd string. A missing, empty or older value
     * shows the hint. Any type other than "vehicleSub" uses the goods key, and type must be
     * non-null because equals is called on it.
     */
    public void checkSubScribeHintState(FragmentActivity activity, String type, FloatClickCallback callback) {
        boolean showPopup    = true;
        String  currentDate  = BaseExtendsKt.dateFormatFromLocal("yyyy-MM-dd").format(new Date());
        String  chosenDate   = type.equals("vehicleSub") ? PreferencesUtil.getString(activity, BaseExtendsKt.getApplication().getUserId() + "_vehicleSubHintDate") : PreferencesUtil.getString(activity, BaseExtendsKt.getApplication().getUserId() + "_goodSubHintDate");
        if (!TextUtils.isEmpty(chosenDate) && currentDate.equals(chosenDate)) {
            showPopup = false;
        }
        if (showPopup) showSubScribeHintFloat(activity, type, callback);
    }

    /**
     * "vehicleSub" selects the text addressed to shippers, and every other type falls through to
     * the text addressed to drivers.
     */
    public void showSubScribeHintFloat(FragmentActivity context, String type, FloatClickCallback callback) {
        String title;
        String content;
        if (type.equals("vehicleSub")) {
            title = "Hi货主，您是否已找到合适车源？";
            content = "没有合适的车源推荐？您还可以选择发布一条货源信息让车主主动联系您哦，增加成交机会。";
        } else {
            title = "Hi车主，您是否已找到合适货源？";
            content = "没有合适的货源推荐？您还可以选择发布一条车源信息让货主主动联系您哦，增加成交机会。";
        }

        // The left button dismisses the hint for the day; the right text is passed empty, so the
        // right button keeps its layout text.
        showAppInnerFloat(context, true, "subscribeHint", title, content, "今日不再提示", "", new FloatClickCallbackAdapter() {
            @Override
            public void onLeftClick() {
                // Saves today in the same yyyy-MM-dd pattern that checkSubScribeHintState compares
                // against, so the hint stays hidden until the date string changes. The caller's
                // onLeftClick is not forwarded.
                String date = DateTime.now().toString("yyyy-MM-dd");
                if (type.equals("vehicleSub"))
                    PreferencesUtil.putString(context, BaseExtendsKt.getApplication().getUserId() + "_vehicleSubHintDate", date);
                else
                    PreferencesUtil.putString(context, BaseExtendsKt.getApplication().getUserId() + "_goodSubHintDate", date);
            }

            @Override
            public void onRightClick() {
                callback.onRightClick();
            }

            // Returning false keeps the banner up when its body is tapped, because build dismisses
            // on a content click only when this returns true.
            @Override
            public boolean onContentClick() {
                return false;
            }
        });


    }

    /**
     * Builds and shows at once. The compat object is discarded, so callers of this method cannot
     * attach dismiss listeners.
     */
    public void showAppInnerFloat(FragmentActivity activity, boolean needOptimize, String floatTag, String title, String content, String leftBtnText, String rightBtnText,
                                  FloatClickCallback callback) {
        EasyFloatMgr.EasyFloatCompat compat = build(activity, needOptimize, floatTag, title, content, leftBtnText, rightBtnText, callback);
        compat.builder.show();
    }

    /**
     * Default callbacks: both buttons do nothing, and content taps return true, so tapping the
     * body dismisses the float.
     */
    public static class FloatClickCallbackAdapter implements FloatClickCallback {

        @Override
        public void onLeftClick() {
            //do nothing
        }

        @Override
        public void onRightClick() {
            //do nothing
        }


        @Override
        public boolean onContentClick() {
            return true;
        }
    }


    /**
     * The boolean from onContentClick decides whether a tap on the float body dismisses it.
     */
    public interface FloatClickCallback {

        boolean onContentClick();

        void onLeftClick();

        void onRightClick();
    }


    /***
     * 抢单提示
     */
    public EasyFloatCompat buildRob(FragmentActivity activity, String floatTag, String title, String route, String extraInfo, String desc, FloatClickCallback callback) {
        // Grab-order banner. Tapping tvRob dismisses the float first and then calls onLeftClick. A
        // body tap dismisses only if onContentClick returns true, and onRightClick is never called
        // here. Empty strings leave the layout's default text in place.
        EasyFloatCompat compat = new EasyFloatCompat();
        EasyFloat.Builder builder = EasyFloat.with(activity);
        compat.tag = floatTag;
        compat.builder = builder;
        builder.setLayout(R.layout.easyfloat_rob_hint, view -> {
            View itemLayout = view.findViewById(R.id.item_sub_layout);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle); //抢单标题
            TextView tvContent = (TextView) view.findViewById(R.id.tvRoute); //抢单始发终到地
            TextView tvRobInfo = (TextView) view.findViewById(R.id.tvPrice); //距离 重量 单价
            TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc); //文本消息。
            TextView tvRob = (TextView) view.findViewById(R.id.tvRob); //点击抢单

            //title
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            //content
            if (!TextUtils.isEmpty(route)) {
                tvContent.setText(route);
            }
            //extraInfo
            if (!TextUtils.isEmpty(extraInfo)) {
                tvRobInfo.setText(extraInfo);
            }
            //desc
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            }

            View.OnClickListener clickListener = view1 -> {
                // The flag is set while a custom show or custom dismiss gesture is in effect, so
                // taps during those gestures are dropped.
                if (compat.interceptClickEvent) return;
                if (view1.getId() == R.id.tvRob) {
                    EasyFloat.dismiss(floatTag);
                    callback.onLeftClick();
                } else if (view1.getId() == R.id.item_sub_layout) {
                    if (callback.onContentClick()) {
                        EasyFloat.dismiss(floatTag);
                    }
                }
            };

            tvRob.setOnClickListener(clickListener);
            itemLayout.setOnClickListener(clickListener);

        });

        setBuilderParams(builder, floatTag, ScreenUtils.getStatusBarHeight(activity));
        optimize(builder, compat);
        return compat;
    }

    /**
     * Countdown trace: onShow sets countDown to 5 and posts the runnable at once. The runs at 0s,
     * 1s, 2s and 3s bring it to 4, 3, 2 and 1, and the run at 4s reaches 0, resets it and
     * dismisses, so the float closes about four seconds after showing.
     */
    private void optimize(EasyFloat.Builder builder, EasyFloatCompat easyFloatCompat) {
        Runnable removeCallback = new Runnable() {
            @Override
            public void run() {
                EasyFloatMgr.this.countDown--;
                if (countDown > 0) {
                    floatHandler.postDelayed(this, 1000);
                } else {
                    // The counter is reset before dismissing so the next float shown starts from
                    // 5.
                    countDown = 5;
                    EasyFloat.dismiss(easyFloatCompat.tag);
                }
            }
        };

        EasyFloatOptimize.op(builder, new EasyFloatOptimize.OnDragEvent() {

            @Override
            public void onEventStart() {
                // Pausing on drag start keeps the float from being dismissed while the user is
                // holding it.
                floatHandler.removeCallbacks(removeCallback);
            }

            @Override
            public void onEventRelease(boolean customShow) {
                // Copies customShow into the intercept flag: clicks are ignored when it is true
                // and enabled again when it is false.
                easyFloatCompat.interceptClickEvent = customShow;
                countDown = 5;
                // Restarts the full countdown after release; the pending runnable was already
                // removed in onEventStart, so only one chain runs.
                floatHandler.post(removeCallback);
            }

            @Override
            public void onCustomDismissStart() {
                easyFloatCompat.interceptClickEvent = true;
                // Clearing the animator before the dismiss in onCustomDismissEnd keeps the
                // DefaultAnimator exit from running after the custom dismissal.
                builder.setAnimator(null);
            }

            @Override
            public void onCustomDismissEnd() {
                countDown = 5;
                EasyFloat.dismiss(easyFloatCompat.tag);
            }

            @Override
            public void onShow() {
                countDown = 5;
                floatHandler.post(removeCallback);
            }

            @Override
            public void onDismiss() {
                // Removing the pending tick stops a later run from dismissing by this tag after
                // the float is gone. l is then notified before l2.
                floatHandler.removeCallbacks(removeCallback);
                if (easyFloatCompat.l != null) {
                    easyFloatCompat.l.onDismiss();
                }

                if (easyFloatCompat.l2 != null) {
                    easyFloatCompat.l2.onDismiss();
                }
            }

        });
    }

    public interface OnDismissListener {
        void onDismiss();
    }


    /***
     * 完善资料
     */
    public EasyFloatCompat buildPerfectProfile(FragmentActivity activity, String route, String desc, FloatClickCallback callback) {
        // Fixed tag "PerfectProfile". No title parameter is taken, so tvTitle keeps its layout
        // text. The body listener matches no branch, so a body tap neither dismisses nor calls
        // back; only tvRob dismisses and calls onLeftClick.
        String floatTag = "PerfectProfile";
        EasyFloatCompat compat = new EasyFloatCompat();
        EasyFloat.Builder builder = EasyFloat.with(activity);
        compat.tag = floatTag;
        compat.builder = builder;
        builder.setLayout(R.layout.easyfloat_perfect_profile, view -> {
            View itemLayout = view.findViewById(R.id.item_sub_layout);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle); //抢单标题
            TextView tvContent = (TextView) view.findViewById(R.id.tvRoute); //抢单始发终到地
            TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc); //文本消息。
            TextView tvRob = (TextView) view.findViewById(R.id.tvRob); //点击抢单

            //content
            if (!TextUtils.isEmpty(route)) {
                tvContent.setText(route);
            }
            //desc
            if (!TextUtils.isEmpty(desc)) {
                tvDesc.setText(desc);
            }

            View.OnClickListener clickListener = view1 -> {
                if (compat.interceptClickEvent) return;
                if (view1.getId() == R.id.tvRob) {
                    EasyFloat.dismiss(floatTag);
                    callback.onLeftClick();
                }
            };

            tvRob.setOnClickListener(clickListener);
            itemLayout.setOnClickListener(clickListener);

        });

        setBuilderParams(builder, floatTag, ScreenUtils.getStatusBarHeight(activity));
        optimize(builder, compat);
        return compat;
    }



    /***
     * 订阅车源货源
     */
    public EasyFloatCompat build(FragmentActivity activity, boolean needOptimize, String floatTag, String title, String content, String leftBtnText, String rightBtnText, FloatClickCallback callback) {
        EasyFloatCompat compat = new EasyFloatCompat();
        EasyFloat.Builder builder = EasyFloat.with(activity);
        compat.tag = floatTag;
        compat.builder = builder;
        builder.setLayout(R.layout.easyfloat_subscribe_hint, view -> {
            View itemLayout = view.findViewById(R.id.item_sub_layout);
            TextView tvTitle = (TextView) view.findViewById(R.id.item_tv_title);
            TextView tvContent = (TextView) view.findViewById(R.id.item_tv_content);
            TextView tv_quit = (TextView) view.findViewById(R.id.tv_click_quit);
            TextView tv_send = (TextView) view.findViewById(R.id.tv_click_send);
            View    btn_layout = view.findViewById(R.id.btn_layout);

            // needOptimize only toggles the button row; when false, only the body is tappable.
            btn_layout.setVisibility(needOptimize ? View.VISIBLE : View.GONE);

            //leftText
            tv_quit.setText(leftBtnText);
            if (TextUtils.isEmpty(leftBtnText)) {
                tv_quit.setVisibility(View.GONE);
            }
            //title
            if (!TextUtils.isEmpty(title)) {
                tvTitle.setText(title);
            }
            //content
            if (!TextUtils.isEmpty(content)) {
                tvContent.setText(content);
            }
            //rightText
            if (!TextUtils.isEmpty(rightBtnText)) {
                tv_send.setText(rightBtnText);
            }

            View.OnClickListener clickListener = view1 -> {
                if (compat.interceptClickEvent) return;
                if (view1.getId() == R.id.tv_click_quit) {
                    EasyFloat.dismiss(floatTag);
                    callback.onLeftClick();
                } else if (view1.getId() == R.id.tv_click_send) {
                    EasyFloat.dismiss(floatTag);
                    callback.onRightClick();
                } else if (view1.getId() == R.id.item_sub_layout) {
                    if (callback.onContentClick()) {
                        EasyFloat.dismiss(floatTag);
                    }
                }
            };

            tv_quit.setOnClickListener(clickListener);
            tv_send.setOnClickListener(clickListener);
            itemLayout.setOnClickListener(clickListener);

        });

        setBuilderParams(builder, floatTag, ScreenUtils.getStatusBarHeight(activity));
        optimize(builder, compat);
        return compat;
    }


    /**
     * Lets the caller inflate any layout. initView receives the compat object so its own click
     * handlers can check interceptClickEvent and set dismiss listeners.
     */
    public EasyFloatCompat build(FragmentActivity activity, String floatTag, int layoutId, ICustomView customView) {
        EasyFloatCompat compat = new EasyFloatCompat();
        EasyFloat.Builder builder = EasyFloat.with(activity);
        compat.tag = floatTag;
        compat.builder = builder;

        builder.setLayout(layoutId, rootView -> {
            customView.initView(rootView, compat);
        });


        setBuilderParams(builder, floatTag, ScreenUtils.getStatusBarHeight(activity));
        optimize(builder, compat);
        return compat;
    }

    /**
     * Shared placement: the float is shown only in the current activity, attached to the top, not
     * draggable through the builder, full width, and offset down by the status bar height. Each
     * build passes a newly created DefaultAnimator.
     */
    private void setBuilderParams(EasyFloat.Builder builder, String floatTag, int statusBarHeight) {
        builder.setShowPattern(ShowPattern.CURRENT_ACTIVITY);
        builder.setSidePattern(SidePattern.RESULT_TOP);
        builder.setTag(floatTag);
        builder.setDragEnable(false);
        builder.hasEditText(false);
        builder.setLocation(0, statusBarHeight);
        builder.setMatchParent(true, false);
        builder.setAnimator(new DefaultAnimator());
    }

    public interface ICustomView {
        void initView(View rootView, EasyFloatCompat compat);
    }


    /**
     * The constructor is private, so only this manager creates instances. builder and tag are
     * filled by the build methods, and l and l2 are called in that order on dismiss.
     */
    public static class EasyFloatCompat {
        public              EasyFloat.Builder builder;
        public              String            tag;
        public              boolean           interceptClickEvent;
        public OnDismissListener l;
        public OnDismissListener l2;

        private EasyFloatCompat() {
        }
    }

}
