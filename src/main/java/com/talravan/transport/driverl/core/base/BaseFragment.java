/*
 * Base for the app's fragments: onCreateView inflates the layout from getLayoutID and runs init
 * once, then reuses the same view on later creations, while setStatusBar is applied on every one.
 * The host is cached in mActivity when it is a BaseActivity, and navigation, the progress dialog
 * and ViewModel state handling go through it. EventBus registration follows the view's lifetime
 * for subclasses that declare @Subscribe methods, and lazyLoad runs once on the first onResume.
 * Navigation extras use BaseActivity's PARAM_ keys so the receiving activity reads them the same
 * way.
 */
package com.talravan.transport.driverl.core.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.Toaster;
import com.talravan.transport.driverl.core.app.BaseApplication;
import com.talravan.transport.driverl.core.util.LogUtil;
import com.talravan.transport.driverl.reybao.core.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {
    /**
     * Null when the host is not a BaseActivity; toActivity, observeViewModelState and
     * isActivityRunning rely on it.
     */
    public BaseActivity mActivity;
    public BaseFragment mFragment;
    /**
     * Kept across view destruction, so the inflated hierarchy and whatever init set up on it
     * survive when the fragment's view is recreated.
     */
    public View thisView;
    public View statusBar;
    public ArrayList<String> applyKeys = new ArrayList<>();
    /**
     * Protected so a subclass can reset it and have lazyLoad run again on the next onResume.
     */
    protected boolean hasLazyLoad = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = this;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment with @Subscribe handlers receives events while its view exists.
        if (hasSubscribeMethods() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated; fragments without @Subscribe methods were
        // never registered and are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private boolean hasSubscribeMethods() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, the status_bar lookup, the host lookup and init run only for the first view;
        // later onCreateView calls return the cached view, so init is not repeated.
        if (thisView == null) {
            thisView = inflater.inflate(getLayoutID(), container, false);
            statusBar = thisView.findViewById(R.id.status_bar);
            if (getActivity() instanceof BaseActivity) {
                mActivity = (BaseActivity) getActivity();
            }
            init();
        }
        // Runs after inflation, so statusBar is found from the first creation of the view on.
        setStatusBar();
        ViewGroup parent = (ViewGroup) thisView.getParent();
        // A reused view may still be attached to the previous container, and a view with a parent
        // cannot be added again, so it is detached before the framework attaches it.
        if (parent != null) parent.removeView(thisView);
        return thisView;
    }

    public void setStatusBar() {
        if (statusBar != null) {
            statusBar.setVisibility(View.GONE);
        } else {
            return;
        }
        // Reached only when the layout has a status_bar placeholder: the placeholder is hidden and
        // the system bar is painted in the fixed color.
        StatusBarCompat.setStatusBarColor(requireActivity(), Color.parseColor("#3396fb"));
    }


    public abstract void init();

    public abstract int getLayoutID();

    @Override
    public void onResume() {
        super.onResume();
        // hasLazyLoad flips before lazyLoad runs, so the hook fires once per fragment instance, on
        // the first resume rather than at creation.
        if (!hasLazyLoad) {
            hasLazyLoad = true;
            lazyLoad();
        }
    }

    protected void lazyLoad() {
    }

    public void toActivity(Class<? extends Activity> currclass) {
        Intent intent = new Intent(mActivity, currclass);
        // Started through the host activity, so mActivity must be set.
        mActivity.startActivity(intent);
    }

    /**
     * Java picks this overload over the varargs one for exactly one value, which always goes under
     * PARAM_1; Boolean and Integer keep their type and any other value is cast to String.
     */
    public void toActivity(Class<? extends Activity> currclass, Object object) {
        Intent intent = new Intent(mActivity, currclass);
        if (object instanceof Boolean) {
            intent.putExtra(BaseActivity.PARAM_1, (Boolean) object);
        } else if (object instanceof Integer) {
            intent.putExtra(BaseActivity.PARAM_1, (int) object);
        } else {
            intent.putExtra(BaseActivity.PARAM_1, (String) object);

        }
        startActivity(intent);
    }

    /**
     * Reached with two or more values or an explicit array. Values are positional and the switch
     * falls through from the highest index down to PARAM_1, so ("a", 3) stores 3 under PARAM_2 and
     * "a" under PARAM_1; Boolean, Integer and Float keep their type and anything else is cast to
     * String.
     */
    public void toActivity(Class<? extends Activity> currclass, Object... objects) {
        Intent intent = new Intent(mActivity, currclass);
        switch (objects.length) {
            case 7:
                if (objects[6] instanceof Boolean) {
                    intent.putExtra(BaseActivity.PARAM_7, (Boolean) objects[6]);
                } else if (objects[6] instanceof Integer) {
                    intent.putExtra(BaseActivity.PARAM_7, (int) objects[6]);
                } else if (objects[6] instanceof Float) {
                    intent.putExtra(BaseActivity.PARAM_7, (float) objects[6]);
                } else {
                    intent.putExtra(BaseActivity.PARAM_7, (String) objects[6]);
                }
            case 6:
                if (objects[5] instanceof Boolean) {
                    intent.putExtra(BaseActivity.PARAM_6, (Boolean) objects[5]);
                } else if (objects[5] instanceof Integer) {
                    intent.putExtra(BaseActivity.PARAM_6, (int) objects[5]);
                } else if (objects[5] instanceof Float) {
                    intent.putExtra(BaseActivity.PARAM_6, (float) objects[5]);
                } else {
                    intent.putExtra(BaseActivity.PARAM_6, (String) objects[5]);
                }
            case 5:
                if (objects[4] instanceof Boolean) {
                    intent.putExtra(BaseActivity.PARAM_5, (Boolean) objects[4]);
                } else if (objects[4] instanceof Integer) {
                    intent.putExtra(BaseActivity.PARAM_5, (int) objects[4]);
                } else if (objects[4] instanceof Float) {
                    intent.putExtra(BaseActivity.PARAM_5, (float) objects[4]);
                } else {
                    intent.putExtra(BaseActivity.PARAM_5, (String) objects[4]);
                }
            case 4:
                if (objects[3] instanceof Boolean) {
                    intent.putExtra(BaseActivity.PARAM_4, (Boolean) objects[3]);
                } else if (objects[3] instanceof Integer) {
                    intent.putExtra(BaseActivity.PARAM_4, (int) objects[3]);
                } else if (objects[3] instanceof Float) {
                    intent.putExtra(BaseActivity.PARAM_4, (float) objects[3]);
                } else {
                    intent.putExtra(BaseActivity.PARAM_4, (String) objects[3]);
                }
            case 3:
                if (objects[2] instanceof Boolean) {
                    intent.putExtra(BaseActivity.PARAM_3, (Boolean) objects[2]);
                } else if (objects[2] instanceof Integer) {
                    intent.putExtra(BaseActivity.PARAM_3, (int) objects[2]);
                } else if (objects[2] instanceof Float) {
                    intent.putExtra(BaseActivity.PARAM_3, (float) objects[2]);
                } else {
                    intent.putExtra(BaseActivity.PARAM_3, (String) objects[2]);
                }
            case 2:
                if (objects[1] instanceof Boolean) {
                    intent.putExtra(BaseActivity.PARAM_2, (Boolean) objects[1]);
                } else if (objects[1] instanceof Integer) {
                    intent.putExtra(BaseActivity.PARAM_2, (int) objects[1]);
                } else if (objects[1] instanceof Float) {
                    intent.putExtra(BaseActivity.PARAM_2, (float) objects[1]);
                } else {
                    intent.putExtra(BaseActivity.PARAM_2, (String) objects[1]);
                }
            case 1:
                if (objects[0] instanceof Boolean) {
                    intent.putExtra(BaseActivity.PARAM_1, (Boolean) objects[0]);
                } else if (objects[0] instanceof Integer) {
                    intent.putExtra(BaseActivity.PARAM_1, (int) objects[0]);
                } else if (objects[0] instanceof Float) {
                    intent.putExtra(BaseActivity.PARAM_1, (float) objects[0]);
                } else {
                    intent.putExtra(BaseActivity.PARAM_1, (String) objects[0]);
                }
                break;
            // More than seven values, or an empty array, shows a toast and starts nothing.
            default:
                toast("参数个数超出4个");
                return;
        }
        startActivity(intent);
    }

    public View serverNoResponding(ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.item_server_no_responding, container, false);
    }

    public boolean isActivityRunning() {
        // False when the host is not a BaseActivity, or after it has started finishing or is
        // destroyed.
        return mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed();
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
        toastCenter(message, -1, false);
    }

    public void toastCenter(int resId) {
        toastCenter(getString(resId), -1, false);
    }

    public void toastCenter(int resId, int duration, boolean isLong) {
        toastCenter(getString(resId), duration, isLong);
    }

    public void toastCenter(CharSequence message, int duration, boolean isLong) {
        LogUtil.showCenterTime(null, message, duration, isLong);
    }


    /**
     * 设置ViewModel状态监听（网络请求时自动显示暂停请求动画）
     *
     * @param viewModel ViewModel
     */
    public void observeViewModelState(BaseViewModel viewModel) {
        // Progress states go to the host's dialog, so the fragment shares the host's dialogAlive
        // flag and its 64 ms show delay; account-invalid states log out and a network error shows
        // a toast.
        viewModel.getProgressOb().observe(this, (state) -> {
            switch (state) {
                case REQUESTING:
                    mActivity.showProgressDialog();
                    break;
                case REQUEST_DONE:
                    mActivity.hideProgressDialog();
                    break;
                case HANDLE_CACHE:
                    mActivity.hideProgressDialog();
                    break;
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
}
