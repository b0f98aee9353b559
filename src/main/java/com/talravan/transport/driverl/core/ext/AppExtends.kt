/*
 * Extension functions for FragmentActivity, Fragment and DialogFragment that open the phone-number
 * bottom sheet, launch activities or fragments hosted in FragmentAgencyActivity, create cached
 * view models, save and restore fragment references in a Bundle, and run location, storage and
 * camera permission requests. The permission helpers share one flow: first check whether anything
 * is missing, then show a MyCommonDialog explanation with its left button hidden, and only after
 * the right button is tapped hand the permission list to PermissionX. PermissionX's outcome then
 * decides whether and how the caller's block runs. Fragment save and restore helpers must use the
 * same FragmentManager and tag, and both default tags are the fragment's class name.
 */
package com.talravan.transport.driverl.core.ext

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talravan.transport.driverl.core.base.BaseActivity
import com.talravan.transport.driverl.core.base.BaseFragment
import com.talravan.transport.driverl.core.base.BaseViewModel
import com.talravan.transport.driverl.core.base.FragmentAgencyActivity
import com.talravan.transport.driverl.core.pickview.PickTelDialogFragment
import com.talravan.transport.driverl.core.widget.MyCommonDialog
import com.permissionx.guolindev.PermissionX

@JvmOverloads
fun FragmentActivity.showTelBottomSheet(
    name: String?,
    phone: String?,
    status: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    onCall: ((String) -> Unit)? = null
) {
    // Arguments and both callbacks are attached before show, so they are in place before the
    // fragment is displayed.
    val dialog = PickTelDialogFragment().apply {
        arguments = bundleOf("name" to name, "phone" to phone, "status" to status)
        setOnDismiss(onDismiss)
        setOnPhoneClick(onCall)
    }
    dialog.show(supportFragmentManager, "pick_tel")
}

/**
 * Same bottom sheet and tag as showTelBottomSheet; the only difference is the extra "withHint" =
 * true entry in the argument bundle.
 */
@JvmOverloads
fun FragmentActivity.showGoodsTelBottomSheet(
    name: String?,
    phone: String?,
    status: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    onCall: ((String) -> Unit)? = null
) {
    val dialog = PickTelDialogFragment().apply {
        arguments = bundleOf("name" to name, "phone" to phone, "status" to status, "withHint" to true)
        setOnDismiss(onDismiss)
        setOnPhoneClick(onCall)
    }
    dialog.show(supportFragmentManager, "pick_tel")
}


/**
 * The reified T supplies the default class, so callers can write startActivity<Target> {
 * putExtra(...) }; the with block runs on the Intent after its component is set.
 */
inline fun <reified T : Activity> FragmentActivity.startActivity(clz: Class<T> = T::class.java, with: Intent.() -> Unit) {
    startActivity(Intent(this, clz).apply(with))
}

inline fun <reified T : Activity> FragmentActivity.startActivity(clz: Class<T> = T::class.java) {
    startActivity(Intent(this, clz))
}

/**
 * When the fragment is not attached, activity is null and the call does nothing. Inside apply,
 * this is the activity used as the Intent context, while this@startActivity routes the launch
 * through the Fragment's own startActivity.
 */
inline fun <reified T : Activity> Fragment.startActivity(clz: Class<T> = T::class.java, with: Intent.() -> Unit) {
    activity?.apply {
        this@startActivity.startActivity(Intent(this, clz).apply(with))
    }
}

inline fun <reified T : Activity> Fragment.startActivity(clz: Class<T> = T::class.java) {
    activity?.apply {
        this@startActivity.startActivity(Intent(this, clz))
    }
}

/**
 * Opens FragmentAgencyActivity and passes the fragment Class under the extra "contentClz"; a Class
 * is Serializable, so putExtra stores it that way. The with block runs after that extra is set, so
 * it would overwrite "contentClz" if it used the same key.
 */
inline fun <reified F : Fragment> BaseActivity.startFragment(clz: Class<F> = F::class.java, with: Intent.() -> Unit) {
    startActivity(Intent(this, FragmentAgencyActivity::class.java).putExtra("contentClz", clz).apply(with))
}

inline fun <reified F : Fragment> BaseActivity.startFragment(clz: Class<F> = F::class.java) {
    startActivity(Intent(this, FragmentAgencyActivity::class.java).putExtra("contentClz", clz))
}

/**
 * Fragment variant: like the Fragment startActivity helpers, it launches nothing when the fragment
 * has no activity.
 */
inline fun <reified F : Fragment> BaseFragment.startFragment(clz: Class<F> = F::class.java, with: Intent.() -> Unit) {
    activity?.apply {
        this@startFragment.startActivity(Intent(this, FragmentAgencyActivity::class.java).putExtra("contentClz", clz).apply(with))
    }
}

inline fun <reified F : Fragment> BaseFragment.startFragment(clz: Class<F> = F::class.java) {
    activity?.apply {
        this@startFragment.startActivity(Intent(this, FragmentAgencyActivity::class.java).putExtra("contentClz", clz))
    }
}

/**
 * Returns a hand-written Lazy so that the first access also calls observeViewModelState. The owner
 * argument is evaluated when the delegate is created, and clazz replaces the reified type if
 * given.
 */
inline fun <reified T : BaseViewModel> BaseActivity.viewModels(owner: ViewModelStoreOwner = this, clazz: Class<T> = T::class.java): Lazy<T> = object : Lazy<T> {
    // Null until value is first read; isInitialized reports exactly this.
    private var cached: T? = null
    override val value: T
        get() {
            // The first read fetches or creates the model from the owner's ViewModelStore, caches
            // it and subscribes once; later reads return the cached instance without subscribing
            // again. A second delegate on the same owner gets the same model but subscribes a
            // second time.
            return cached ?: ViewModelProvider(owner)[clazz].also { viewModel ->
                cached = viewModel
                observeViewModelState(viewModel)
            }
        }

    override fun isInitialized(): Boolean = cached != null
}

/**
 * Fragment variant: ownerProducer is wrapped in its own lazy, so it is not called when the
 * property is declared, only on the first value access.
 */
inline fun <reified T : BaseViewModel> BaseFragment.viewModels(noinline ownerProducer: () -> ViewModelStoreOwner = { this }): Lazy<T> =
    object : Lazy<T> {
        private var cached: T? = null
        private val owner by lazy { ownerProducer() }
        override val value: T
            get() {
                // The key is always T::class.java; unlike the activity variant there is no class
                // override.
                return cached ?: ViewModelProvider(owner)[T::class.java].also { viewModel ->
                    cached = viewModel
                    observeViewModelState(viewModel)
                }
            }

        override fun isInitialized(): Boolean = cached != null
    }

/**
 * Caches the model the same way as the other variants but never calls observeViewModelState, so
 * its state is not observed for dialogs.
 */
inline fun <reified T : BaseViewModel> DialogFragment.viewModels(noinline ownerProducer: () -> ViewModelStoreOwner = { this }) = object : Lazy<T> {
    private var cached: T? = null
    private val owner by lazy { ownerProducer() }
    override val value: T
        get() {
            return cached ?: ViewModelProvider(owner)[T::class.java].also { viewModel ->
                cached = viewModel
            }
        }

    override fun isInitialized(): Boolean = cached != null
}

/**
 * Returns null both when there is no saved Bundle and when the Bundle holds nothing under tag. The
 * default tag is T's class name, matching saveFragmentInstanceState's default for a fragment of
 * that same class.
 */
inline fun <reified T : Fragment> FragmentActivity.readFragmentInstanceStateMaybeNull(
    inState: Bundle?,
    fm: FragmentManager = supportFragmentManager,
    tag: String = T::class.java.name
): T? = inState?.let {
    // Because T is reified, the cast checks the real type, so a fragment of another class under
    // this tag throws ClassCastException rather than yielding null.
    fm.getFragment(it, tag) as T?
}

/**
 * Restores the saved fragment or builds a new one with block, which runs only when the Bundle is
 * null or yields no fragment. Example: on first launch inState is null, so block() creates the
 * fragment; after recreation the saved one is returned instead.
 */
inline fun <reified T : Fragment> FragmentActivity.readFragmentInstanceState(
    inState: Bundle?,
    fm: FragmentManager = supportFragmentManager,
    tag: String = T::class.java.name,
    block: () -> T
) = if (inState == null) block() else {
    var fragment = fm.getFragment(inState, tag) as T?
    if (fragment == null)
        fragment = block()
    fragment
}

/**
 * Stores a reference to fragment in outState so the read helpers can find it after recreation.
 * When fragment is null the tag defaults to an empty string, but nothing is written in that case.
 */
fun FragmentActivity.saveFragmentInstanceState(
    fragment: Fragment?,
    outState: Bundle,
    fm: FragmentManager = supportFragmentManager,
    tag: String = fragment?.javaClass?.name ?: ""
) {
    // putFragment only accepts a fragment currently held by that FragmentManager, so detached
    // fragments or ones belonging to another manager are skipped rather than passed to it.
    if (fragment != null && fragment.isAdded && fragment.fragmentManager == fm)
        fm.putFragment(outState, tag, fragment)
}

/**
 * When locationAuthorize is already true, block runs at once with no dialog. Otherwise the system
 * request starts only after the explanation dialog's right button is tapped, and block runs only
 * if locationAuthorize is true once PermissionX finishes; on denial the caller gets no callback.
 */
fun FragmentActivity.requestLocationPermission(
    msg: String = "定位权限说明：获取当前位置信息用于提供基于地理位置的服务",
    block: () -> Unit
) {
    if (locationAuthorize.not()) {
        MyCommonDialog.Builder(this)
            .setTitle("权限说明")
            .setContentText(msg)
            .setRightText("我知道了")
            .build().apply {
                btLeft.visibility = View.GONE
                setRightClicklistener {
                    dismiss()
                    // Coarse and fine location are always requested together; the list is rebuilt
                    // on each tap.
                    val list = mutableListOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // Background location is added only on exactly API level Q; on every other
                    // level the list holds just the two foreground permissions.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                    PermissionX.init(this@requestLocationPermission)
                        .permissions(list)
                        .setDialogTintColor(
                            Color.parseColor("#FF3269F6"),
                            Color.parseColor("#FF3269F6")
                        )
                        .onExplainRequestReason { scope, deniedList, _ ->
                            if (locationAuthorize.not()) {
                                // The rationale dialog reuses msg and is skipped once
                                // locationAuthorize has become true, even if deniedList is not
                                // empty.
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    msg,
                                    "确定",
                                    "取消"
                                )
                            }
                        }
                        .onForwardToSettings { scope, deniedList ->
                            if (locationAuthorize.not()) {
                                // The settings prompt appends a go-to-settings sentence to msg and
                                // is skipped under the same locationAuthorize condition.
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "$msg，请您前往权限设置页面打开以下权限",
                                    "去设置",
                                    "取消"
                                )
                            }
                        }
                        .request { _, _, _ ->
                            if (locationAuthorize) {
                                // The PermissionX result lists are ignored; success is judged only
                                // by locationAuthorize.
                                block.invoke()
                            }
                        }
                }
                show()
            }
    } else {
        block.invoke()
    }
}

/**
 * Same flow as requestLocationPermission, but block receives a Boolean: true immediately when
 * already authorized, otherwise the value of locationAuthorize once PermissionX finishes, so
 * callers can also react to denial.
 */
fun FragmentActivity.requestLocationPermissionAlwaysCallback(
    msg: String = "定位权限说明：获取当前位置信息用于提供基于地理位置的服务",
    block: (Boolean) -> Unit
) {
    if (locationAuthorize.not()) {
        MyCommonDialog.Builder(this)
            .setTitle("权限说明")
            .setContentText(msg)
            .setRightText("我知道了")
            .build().apply {
                btLeft.visibility = View.GONE
                // Consume every key so the dialog cannot be dismissed with Back
                setOnKeyListener { dialog, keyCode, event -> true }
                setRightClicklistener {
                    dismiss()
                    val list = mutableListOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    }
                    // grantedList and deniedList from the result are unused; the Boolean passed to
                    // block comes from locationAuthorize.
                    PermissionX.init(this@requestLocationPermissionAlwaysCallback)
                        .permissions(list)
                        .setDialogTintColor(
                            Color.parseColor("#FF3269F6"),
                            Color.parseColor("#FF3269F6")
                        )
                        .onExplainRequestReason { scope, deniedList, _ ->
                            if (locationAuthorize.not()) {
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    msg,
                                    "确定",
                                    "取消"
                                )
                            }
                        }
                        .onForwardToSettings { scope, deniedList ->
                            if (locationAuthorize.not()) {
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "$msg，请您前往权限设置页面打开以下权限",
                                    "去设置",
                                    "取消"
                                )
                            }
                        }
                        .request { _, grantedList, deniedList ->
                            block.invoke(locationAuthorize)
                        }
                }
                show()
            }
    } else {
        block.invoke(true)
    }
}

/**
 * Adds the one storage permission that applies to the running API level, and only if it is not yet
 * granted; an empty list means nothing is missing, so block(true) runs without any dialog.
 */
fun FragmentActivity.requestReadSDCardPermission(
    message: String,
    block: (Boolean) -> Unit
) {
    val list = mutableListOf<String>()
    // From TIRAMISU on, image access uses READ_MEDIA_IMAGES; below it, READ_EXTERNAL_STORAGE.
    // Example: on API 33 with no grant, list = [READ_MEDIA_IMAGES]; on API 30 with the grant
    // already held, list stays empty.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (PermissionX.isGranted(
                this@requestReadSDCardPermission,
                Manifest.permission.READ_MEDIA_IMAGES
            ).not()
        ) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
    } else {
        if (PermissionX.isGranted(
                this@requestReadSDCardPermission,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).not()
        ) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }
    if (list.isEmpty()) {
        block.invoke(true)
    } else {
        // message is shown after a fixed storage prefix in the explanation dialog; the request
        // itself waits for the right button.
        MyCommonDialog.Builder(this@requestReadSDCardPermission)
            .setTitle("权限说明")
            .setContentText("读取存储权限：$message")
            .setRightText("我知道了")
            .build().apply {
                btLeft.visibility = View.GONE
                setRightClicklistener {
                    dismiss()
                    PermissionX.init(this@requestReadSDCardPermission)
                        .permissions(list)
                        .setDialogTintColor(
                            Color.parseColor("#FF3269F6"),
                            Color.parseColor("#FF3269F6")
                        )
                        .onExplainRequestReason { scope, deniedList, _ ->
                            if (deniedList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                                // When READ_MEDIA_IMAGES is among the denied permissions, a custom
                                // PermissionDialog is used; otherwise PermissionX's default dialog
                                // with confirm and cancel texts is shown.
                                scope.showRequestReasonDialog(
                                    PermissionDialog(
                                        this@requestReadSDCardPermission,
                                        "该功能需要您同意读取存储权限才能正常使用",
                                        deniedList,
                                        "确定"
                                    )
                                )
                            } else
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    "该功能需要您同意以下权限才能正常使用",
                                    "确定",
                                    "取消"
                                )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            if (deniedList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                                // The settings prompt follows the same split: PermissionDialog for
                                // READ_MEDIA_IMAGES, and the default dialog with a go-to-settings
                                // button for anything else.
                                scope.showForwardToSettingsDialog(
                                    PermissionDialog(
                                        this@requestReadSDCardPermission,
                                        "该功能需要您同意读取存储权限才能正常使用,请您前往权限设置页面打开以下权限",
                                        deniedList
                                    )
                                )
                            } else
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "该功能需要您同意以下权限才能正常使用，请您前往权限设置页面打开以下权限",
                                    "去设置",
                                    "取消"
                                )
                        }
                        .request { allGranted, _, deniedList ->
                            Log.e("Extends", "result = ${deniedList.joinToString { it }}")
                            // allGranted is true only when every requested permission was granted;
                            // the denied list is only logged.
                            block.invoke(allGranted)
                        }
                }
                show()
            }
    }

}

/**
 * Collects CAMERA plus one storage permission, each only if not yet granted, and passes allGranted
 * to block; when both are already granted, block(true) runs with no dialog.
 */
fun FragmentActivity.requestCameraWriteSDCardPermission(
    block: (Boolean) -> Unit
) {
    val list = mutableListOf<String>()
    if (PermissionX.isGranted(this@requestCameraWriteSDCardPermission, Manifest.permission.CAMERA)
            .not()
    ) {
        list.add(Manifest.permission.CAMERA)
    }
    // Above S_V2 means API 33 or later, so this matches the TIRAMISU check in
    // requestReadSDCardPermission; older levels ask for WRITE_EXTERNAL_STORAGE instead.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
        if (PermissionX.isGranted(
                this@requestCameraWriteSDCardPermission,
                Manifest.permission.READ_MEDIA_IMAGES
            ).not()
        ) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES)
        }
    } else {
        if (PermissionX.isGranted(
                this@requestCameraWriteSDCardPermission,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).not()
        ) {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    if (list.isEmpty()) {
        block.invoke(true)
    } else {
        // The explanation text covers camera and storage together, even when only one of them is
        // missing.
        MyCommonDialog.Builder(this@requestCameraWriteSDCardPermission)
            .setTitle("权限说明")
            .setContentText("相机权限说明：拍摄图片\n存储权限说明：保存拍摄后的图片")
            .setRightText("我知道了")
            .build().apply {
                btLeft.visibility = View.GONE
                setRightClicklistener {
                    dismiss()
                    PermissionX.init(this@requestCameraWriteSDCardPermission)
                        .permissions(list)
                        .setDialogTintColor(
                            Color.parseColor("#FF3269F6"),
                            Color.parseColor("#FF3269F6")
                        )
                        .onExplainRequestReason { scope, deniedList, _ ->
                            if (deniedList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                                // hasCamera decides whether the message also names the camera.
                                // Example: on API 34 with both denied, deniedList = [CAMERA,
                                // READ_MEDIA_IMAGES] and the camera phrase is included; with only
                                // READ_MEDIA_IMAGES denied, it is left out. If only CAMERA is
                                // denied, the default dialog branch is taken.
                                val hasCamera = deniedList.contains(Manifest.permission.CAMERA)
                                scope.showRequestReasonDialog(
                                    PermissionDialog(
                                        this@requestCameraWriteSDCardPermission,
                                        "该功能需要您同意读取存储权限${if (hasCamera) "与相机权限" else ""}才能正常使用",
                                        deniedList,
                                        "确定"
                                    )
                                )
                            } else
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    "该功能需要您同意以下权限才能正常使用",
                                    "确定",
                                    "取消"
                                )
                        }
                        .onForwardToSettings { scope, deniedList ->
                            if (deniedList.contains(Manifest.permission.READ_MEDIA_IMAGES)) {
                                // Same hasCamera check for the settings prompt, computed from this
                                // callback's own deniedList.
                                val hasCamera = deniedList.contains(Manifest.permission.CAMERA)
                                scope.showForwardToSettingsDialog(
                                    PermissionDialog(
                                        this@requestCameraWriteSDCardPermission,
                                        "该功能需要您同意读取存储权限${if (hasCamera) "与相机权限" else ""}才能正常使用,请您前往权限设置页面打开以下权限",
                                        deniedList
                                    )
                                )
                            } else
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "该功能需要您同意以下权限才能正常使用，请您前往权限设置页面打开以下权限",
                                    "去设置",
                                    "取消"
                                )
                        }
                        .request { allGranted, _, _ ->
                            block.invoke(allGranted)
                        }
                }
                show()
            }
    }
}
