/*
 * Base for the app's activities: onCreate runs a fixed sequence in which a subclass hooks
 * beforeInit, optionally sets its own content view, gets the shared title and status bar views
 * looked up, and then runs init. Around that it handles the soft keyboard, both through a click
 * listener on the root view and through dispatchTouchEvent, which hides the keyboard when a touch
 * lands outside the focused EditText. It also starts other screens with positional extras under
 * the PARAM_ keys and forwards results from one shared launcher to a settable listener. It turns
 * ViewModel request states into a delayed progress dialog, toasts or logout. The dialogAlive flag
 * is shared by showProgressDialog and hideProgressDialog so that a request finishing quickly never
 * shows the dialog.
 */
package com.talravan.transport.driverl.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.Toaster;
import com.talravan.transport.driverl.core.app.BaseApplication;
import com.talravan.transport.driverl.core.ext.AppExtendsKt;
import com.talravan.transport.driverl.core.ext.BaseExtendsKt;
import com.talravan.transport.driverl.core.util.LogUtil;
import com.talravan.transport.driverl.core.widget.MyCommonDialog;
import com.talravan.transport.driverl.reybao.core.R;

import java.util.ArrayList;

import linwg.ImageBrowser;

public abstract class BaseActivity extends FragmentActivity {
    public static final String PARAM_TALK1 = "talk1";
    public static final String PARAM_TALK2 = "talk2";
    /**
     * Intent extra keys filled by toActivity: the n-th value passed is stored under PARAM_n, and
     * BaseFragment uses the same keys.
     */
    public static final String PARAM_1 = "1";
    public static final String PARAM_2 = "2";
    public static final String PARAM_3 = "3";
    public static final String PARAM_4 = "4";
    public static final String PARAM_5 = "5";
    public static final String PARAM_6 = "6";
    public static final String PARAM_7 = "7";
    /**
     * Set to this in onCreate; isActivityRunning treats null as not running.
     */
    public BaseActivity mActivity;
    public boolean isShareCard = false;
    public boolean hasReqAddressBook = false;
    /**
     * True from a showProgressDialog call until the next hideProgressDialog; the delayed show and
     * close runnables read it to decide whether to act.
     */
    private boolean dialogAlive = false;
    /**
     * Static, so one value is shared by every activity instance in the process.
     */
    public static boolean isAuthGoods = false;
    public TextView tvTitle;
    public TextView tvRight;
    public View mStatusBar;
    /**
     * Non-null only when the subclass itself implements EditTextFinder; isShouldHideKeyboard then
     * spares touches that its widget accepts.
     */
    protected EditTextFinder editTextFinder;
    public final ArrayList<String> applyKeys = new ArrayList<>();
    /**
     * Created in each onCreate before any subclass hook runs; showProgressDialog asks it whether a
     * dialog is already showing.
     */
    public TaskQueue taskQueue;

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires; a result arriving while
     * launcherListener is null is dropped.
     */
    public ActivityResultLauncher<Intent> commonLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (launcherListener != null) launcherListener.handleResult(result);
                }
            }
    );
    protected LauncherListener launcherListener;

    public void setLauncherListener(LauncherListener launcherListener) {
        this.launcherListener = launcherListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (this instanceof EditTextFinder) {
            editTextFinder = (EditTextFinder) this;
        }
        taskQueue = new TaskQueue(this);
        beforeInit();
        // A subclass that sets its own content view returns true from setContentViewCustom;
        // otherwise the layout id from getLayoutId is used.
        boolean isCustom = setContentViewCustom();
        if (!isCustom) setContentView(getLayoutId());
        // Looked up after the content view is set; each is null when the layout lacks that id,
        // which the title and status bar setters check.
        tvTitle = findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        mStatusBar = findViewById(R.id.status_bar);
        // init runs after the title views are found, so subclasses can already use tvTitle and
        // tvRight there.
        init();
        // 当键盘显示后点击直接隐藏
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
        FrameLayout content = contentView.findViewById(android.R.id.content);
        // Requires that a content view was set above, since its first child gets the click
        // listener; a click on parts of the root view not handled by a child hides the keyboard of
        // the focused view.
        View rootView = content.getChildAt(0);
        rootView.setOnClickListener((v -> {
            if (mActivity.getCurrentFocus() != null) {
                hideSoftInputFromWindow(mActivity.getCurrentFocus());
            } else {
                LogUtil.e("Main", "getCurrentFocus is null");
            }
        }));
        // Called after init, so a status bar color set inside init is replaced when the layout has
        // a status_bar view.
        setStatusBar();
    }

    /**
     * 隐藏软键盘
     *
     * @param currentFocus 当前键盘聚焦view
     */
    public void hideSoftInputFromWindow(View currentFocus) {
        // Any exception, including one from a null view, is swallowed and the keyboard is left as
        // it is.
        try {
            InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Hook run before the content view is set; empty by default.
     */
    protected void beforeInit() {
    }

    public void hideKeyBord() {
        // peekDecorView returns null before the window's decor exists, in which case nothing
        // happens; the decor's token stands for the whole window rather than one focused view.
        View currentFocus = this.getWindow().peekDecorView();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    public void showKeyBord() {
        View currentFocus = this.getWindow().peekDecorView();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard, so calling this while it is already shown can
            // hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftInputFromWindow(View currentFocus) {
        InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(currentFocus, 0);
    }

    public void setTitleStr(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTitleByID(int resid) {
        if (tvTitle != null) {
            tvTitle.setText(getString(resid));
        }
    }

    public void setStatusBar() {
        if (mStatusBar != null) {
            // The status_bar placeholder is hidden and the system bar is painted white instead;
            // layouts without that view keep the default bar.
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ffffff"));
            mStatusBar.setVisibility(View.GONE);
        }
    }

    public void setStatusBarColor(int color) {
        // Clears the title bar background when the layout has one, then paints the system status
        // bar in the given color.
        if (findViewById(R.id.layoutTitle) != null) {
            findViewById(R.id.layoutTitle).setBackgroundColor(Color.TRANSPARENT);
        }
        StatusBarCompat.setStatusBarColor(this, color);
    }

    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Writes to the custom tvTitle instead of calling the framework version, so the window title
     * itself is not changed.
     */
    @Override
    public void setTitle(int titleID) {
        if (tvTitle != null) {
            tvTitle.setText(titleID);
        }
    }

    protected abstract void init();

    protected boolean setContentViewCustom() {
        return false;
    }

    protected abstract int getLayoutId();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void back() {
        hideKeyBord();
        finish();
    }

    @Override
    public void onBackPressed() {
        // When ImageBrowser reports that it handled the back press, the activity does not go back.
        if (ImageBrowser.onBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Takes a View so layouts can bind it directly as an onClick handler.
     */
    public void back(View view) {
        back();
    }

    public void toActivity(Class<?> currclass) {
        Intent intent = new Intent(mActivity, currclass);
        startActivity(intent);
    }

    /**
     * Values are positional and the switch falls through from the highest index down to PARAM_1,
     * so toActivity(X.class, "a", 5) stores 5 under PARAM_2 and "a" under PARAM_1. More than seven
     * values, or an explicit empty array, matches no case and the activity starts without extras;
     * a call with no values resolves to the single-argument overload.
     */
    public void toActivity(Class<?> currclass, Object... arr) {
        Intent intent = new Intent(mActivity, currclass);

        switch (arr.length) {
            case 7:
                putExtra(intent, PARAM_7, arr[6]);
            case 6:
                putExtra(intent, PARAM_6, arr[5]);
            case 5:
                putExtra(intent, PARAM_5, arr[4]);
            case 4:
                putExtra(intent, PARAM_4, arr[3]);
            case 3:
                putExtra(intent, PARAM_3, arr[2]);
            case 2:
                putExtra(intent, PARAM_2, arr[1]);
            case 1:
                putExtra(intent, PARAM_1, arr[0]);
                break;
        }
        startActivity(intent);
    }

    /**
     * Only Boolean, Integer, Float, Double and String are stored; any other type or null is
     * skipped silently, leaving that key absent.
     */
    private void putExtra(Intent intent, String key, Object o) {
        if (o instanceof Boolean) intent.putExtra(key, (Boolean) o);
        else if (o instanceof Integer) intent.putExtra(key, (int) o);
        else if (o instanceof Float) intent.putExtra(key, (float) o);
        else if (o instanceof Double) intent.putExtra(key, (double) o);
        else if (o instanceof String) intent.putExtra(key, (String) o);
    }

    public static void tel(String t, Activity activity) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself; the application is then told about a call to t.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + t)));
        // 标记去电
        BaseApplication application = BaseExtendsKt.getApplication();
        application.handleCallPhoneEvent(t);
    }

    public static FragmentActivity getActivity(Context context) {
        // Unwraps nested ContextWrappers, e.g. a themed context around a view, until a
        // FragmentActivity is found; an application context or any chain without one yields null.
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        }

        return null;
    }

    /**
     * Builds a two-button dialog showing msg; the right button opens a phone bottom sheet for the
     * customer service number from resources, and both buttons dismiss the dialog.
     */
    public void showKf(String msg) {
        MyCommonDialog.Builder builder = new MyCommonDialog.Builder(mActivity);
        MyCommonDialog mDialog = builder.setTitle("温馨提示")
                .setContentText(msg)
                .create();
        mDialog.getBtRight().setText("联系客服");
        mDialog.getBtLeft().setText("取消");
        mDialog.getBtRight().setOnClickListener(view -> {
            AppExtendsKt.showTelBottomSheet(mActivity, "联系客服", getString(R.string.phone_customer));
            mDialog.dismiss();
        });
        mDialog.getBtLeft().setOnClickListener(view -> mDialog.dismiss());
        mDialog.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When a subclass blocks the event, it is dispatched unchanged with no keyboard check.
        if (blockEditTextFinderEvent(ev)) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Only the ACTION_DOWN that starts a gesture is checked, so moves and ups never hide
            // the keyboard here.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideKeyboard(v, ev)) {
                    // Reached only when v is an EditText, so v is non-null here.
                    hideKeyboard(v.getWindowToken());
                }
            }
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * 需要特殊处理事件分发的类重写此方法，返回true时跳过点击输入框外隐藏键盘的处理
     *
     * @param ev Touch事件
     * @return boolean是否跳过隐藏键盘处理
     */
    protected boolean blockEditTextFinderEvent(MotionEvent ev) {
        return false;
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A touch that EditTextValidator.validOn accepts for the finder's widget keeps the
        // keyboard open, before any bounds check.
        if (editTextFinder != null) {
            if (EditTextValidator.validOn(editTextFinder.findValidWidget(), event, 0)) {
                return false;
            }
        }
        if (v instanceof EditText) {
            // getLocationInWindow gives the field's top-left corner; with a field at left 100 and
            // width 200, right is 300, and a touch at x 300 counts as outside because the
            // comparisons are strict, so the keyboard is hidden.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // No focus, or a focused view that is not an EditText, never hides the keyboard here.
        return false;
    }

    protected void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up when the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public View serverNoResponding(ViewGroup container) {
        // Inflated with attachToRoot false, so the caller must add the returned view to container
        // itself.
        return LayoutInflater.from(this).inflate(R.layout.item_server_no_responding, container, false);
    }

    public boolean isActivityRunning() {
        // False once finish() has been called or the activity is destroyed.
        return mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed();
    }

    /*参看大图*/
    public void previewImgView(String url, ImageView imgView) {
        new ImageBrowser.Builder(this)
                .url(url)
                .target(imgView)
                .show();
    }

    /**
     * 后台退后 finish activity
     */
    public void finishSilent() {
        // Waits 600 ms, then finishes only if the activity has not come back to RESUMED, so
        // returning within that time keeps it open.
        getWindow().getDecorView().postDelayed(() -> {
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) finish();
        }, 600);
    }

    /**
     * 显示一个普通的 Toast
     */
    public void toast(CharSequence message) {
        Toaster.show(message);
    }

    public void toast(int resId) {
        Toaster.show(resId);
    }

    public void toastCenter(CharSequence message) {
        // The -1 duration and false length are the defaults handed to LogUtil.showCenterTime.
        toastCenter(message, -1, false);
    }

    public void toastCenter(int resId) {
        toastCenter(getString(resId), -1, false);

    }

    public void toastCenter(int resId, int duration, boolean isLong) {
        toastCenter(getString(resId), duration, isLong);
    }

    public void toastCenter(CharSequence message, int duration, boolean isLong) {
        LogUtil.showCenterTime(this, message, duration, isLong);
    }

    /**
     * 设置ViewModel状态监听（网络请求时自动显示暂停请求动画）
     *
     * @param viewModel ViewModel
     */
    public void observeViewModelState(BaseViewModel viewModel) {
        viewModel.getProgressOb().observe(this, (state) -> {
            switch (state) {
                case REQUESTING:
                    showProgressDialog();
                    break;
                case REQUEST_DONE:
                    hideProgressDialog();
                    break;
                // Cached data was handled, so the progress dialog is hidden just as after a
                // finished request.
                case HANDLE_CACHE:
                    hideProgressDialog();
                    break;
                // Three account-invalid states share one branch that logs the user out through the
                // application; states not listed are ignored.
                case TOKEN_INVALID:
                case USER_INVALID:
                case USER_DEL:
                    BaseApplication.getCtx().loginOut();
                    break;
                case NETWORK_ERROR:
                    showToastNetworkInvalid();
                    break;
                default:
                    break;
            }
        });
    }

    private void showToastNetworkInvalid() {
        toast("网络不可用，请检查网络环境");
    }

    public void showProgressDialog() {
        // A dialog already showing in taskQueue takes precedence; the call then does nothing and
        // leaves dialogAlive unchanged.
        if (taskQueue.getHasDialogShowing()) return;
        // The dialog appears only after 64 ms, and only if no hideProgressDialog cleared
        // dialogAlive in between; dialogAlive is set below, before the posted runnable can run on
        // the main thread.
        getWindow().getDecorView().postDelayed(() -> {
            if (dialogAlive)
                ProgressCompat.with(mActivity).showProgress("请求中...");
        }, 64);
        dialogAlive = true;
    }

    public void hideProgressDialog() {
        // The flag is cleared at once so a pending show skips; after 32 ms the dialog is closed
        // unless a new showProgressDialog has set dialogAlive again. Example: REQUESTING at 0 ms
        // and REQUEST_DONE at 20 ms leave the flag false, so close runs at 52 ms and the show at
        // 64 ms does nothing.
        getWindow().getDecorView().postDelayed(() -> {
            if (dialogAlive) return;
            ProgressCompat.with(this).closeDialog();
            dialogAlive = false;
        }, 32);
        dialogAlive = false;
    }

}
