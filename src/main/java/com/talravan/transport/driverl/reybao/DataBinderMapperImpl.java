/*
 * Resolves a layout resource id and an inflated root view to the binding object for that layout,
 * and resolves tag strings and variable ids back to names. getDataBinder first turns the resource
 * id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that constant
 * and checks the root view's tag string before constructing the matching BindingImpl. getLayoutId
 * runs the other way, from a tag string to a resource id, while convertBrIdToString turns the ints
 * in BR back into names. All lookup tables are static, filled once when their class is
 * initialized, and only read afterwards.
 */
package com.talravan.transport.driverl.reybao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravan.transport.driverl.reybao.databinding.ActivityAddModifyPwdBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.ActivityCarryGoodsBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.ActivityMainBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.ActivityNewLoginBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.ActivityWaybillInfoBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.DialogFragmentPickTmapBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.DialogPickAddressBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.DialogPickCityNameBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentAccountSignOutBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentAccountSignOutReasonBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentAddCtrlVehicleBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverIdBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverLicBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentDriverWorkLicBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentMeBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentOrgSearchBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentPayeeBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentPersonalBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentPickDictBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentSettingBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentVehicleCertificateBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentVehicleInfoBindingImpl;
import com.talravan.transport.driverl.reybao.databinding.FragmentWaybillMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run from 1 to 23 and are never 0, because 0 is what
   * INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown resource id, and getDataBinder treats any
   * value not above 0 as unknown.
   */
  private static final int LAYOUT_ACTIVITYADDMODIFYPWD = 1;

  private static final int LAYOUT_ACTIVITYCARRYGOODS = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNEWLOGIN = 4;

  private static final int LAYOUT_ACTIVITYWAYBILLINFO = 5;

  private static final int LAYOUT_DIALOGFRAGMENTPICKTMAP = 6;

  private static final int LAYOUT_DIALOGPICKADDRESS = 7;

  private static final int LAYOUT_DIALOGPICKCITYNAME = 8;

  private static final int LAYOUT_FRAGMENTACCOUNTSIGNOUT = 9;

  private static final int LAYOUT_FRAGMENTACCOUNTSIGNOUTREASON = 10;

  private static final int LAYOUT_FRAGMENTADDCTRLVEHICLE = 11;

  private static final int LAYOUT_FRAGMENTDRIVERID = 12;

  private static final int LAYOUT_FRAGMENTDRIVERLIC = 13;

  private static final int LAYOUT_FRAGMENTDRIVERWORKLIC = 14;

  private static final int LAYOUT_FRAGMENTME = 15;

  private static final int LAYOUT_FRAGMENTORGSEARCH = 16;

  private static final int LAYOUT_FRAGMENTPAYEE = 17;

  private static final int LAYOUT_FRAGMENTPERSONAL = 18;

  private static final int LAYOUT_FRAGMENTPICKDICT = 19;

  private static final int LAYOUT_FRAGMENTSETTING = 20;

  private static final int LAYOUT_FRAGMENTVEHICLECERTIFICATE = 21;

  private static final int LAYOUT_FRAGMENTVEHICLEINFO = 22;

  private static final int LAYOUT_FRAGMENTWAYBILLMAIN = 23;

  /**
   * The capacity of 23 equals the number of puts below. Keys are R.layout resource ids and values
   * are the local constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // A new layout needs four things to stay in step: a constant, a put here, a case in the switch
    // of getDataBinder and a tag entry in InnerLayoutIdLookup. If the put is left out,
    // getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_modify_pwd, LAYOUT_ACTIVITYADDMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carry_goods, LAYOUT_ACTIVITYCARRYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_login, LAYOUT_ACTIVITYNEWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waybill_info, LAYOUT_ACTIVITYWAYBILLINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_pick_tmap, LAYOUT_DIALOGFRAGMENTPICKTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_address, LAYOUT_DIALOGPICKADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pick_city_name, LAYOUT_DIALOGPICKCITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_sign_out, LAYOUT_FRAGMENTACCOUNTSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_sign_out_reason, LAYOUT_FRAGMENTACCOUNTSIGNOUTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ctrl_vehicle, LAYOUT_FRAGMENTADDCTRLVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_id, LAYOUT_FRAGMENTDRIVERID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_lic, LAYOUT_FRAGMENTDRIVERLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_work_lic, LAYOUT_FRAGMENTDRIVERWORKLIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_org_search, LAYOUT_FRAGMENTORGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payee, LAYOUT_FRAGMENTPAYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pick_dict, LAYOUT_FRAGMENTPICKDICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_certificate, LAYOUT_FRAGMENTVEHICLECERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_info, LAYOUT_FRAGMENTVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waybill_main, LAYOUT_FRAGMENTWAYBILLMAIN);
  }

  /**
   * Single-view lookup: the result is a new binding for the view, or null when the layout id is
   * not one of the 23 mapped here. A known layout with a bad tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layoutId skips the
    // whole block and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. A null tag is rejected here, so the case
      // bodies below never see null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: layoutId R.layout.fragment_me maps to 15, which selects LAYOUT_FRAGMENTME.
      // The tag "layout/fragment_me_0" then yields a FragmentMeBindingImpl, while any other tag
      // throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDMODIFYPWD: {
          // equals is called on the literal, so a tag that is not a String compares false and
          // leads to the throw, not to a ClassCastException.
          if ("layout/activity_add_modify_pwd_0".equals(tag)) {
            return new ActivityAddModifyPwdBindingImpl(component, view);
          }
          // The message names the expected layout and includes the tag that was received, which
          // helps when a view from one layout is passed with another layout's id.
          throw new IllegalArgumentException("The tag for activity_add_modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARRYGOODS: {
          if ("layout/activity_carry_goods_0".equals(tag)) {
            return new ActivityCarryGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carry_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWLOGIN: {
          if ("layout/activity_new_login_0".equals(tag)) {
            return new ActivityNewLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAYBILLINFO: {
          if ("layout/activity_waybill_info_0".equals(tag)) {
            return new ActivityWaybillInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_waybill_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPICKTMAP: {
          if ("layout/dialog_fragment_pick_tmap_0".equals(tag)) {
            return new DialogFragmentPickTmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_pick_tmap is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKADDRESS: {
          if ("layout/dialog_pick_address_0".equals(tag)) {
            return new DialogPickAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_address is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKCITYNAME: {
          if ("layout/dialog_pick_city_name_0".equals(tag)) {
            return new DialogPickCityNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pick_city_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSIGNOUT: {
          if ("layout/fragment_account_sign_out_0".equals(tag)) {
            return new FragmentAccountSignOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_sign_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSIGNOUTREASON: {
          if ("layout/fragment_account_sign_out_reason_0".equals(tag)) {
            return new FragmentAccountSignOutReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_sign_out_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCTRLVEHICLE: {
          if ("layout/fragment_add_ctrl_vehicle_0".equals(tag)) {
            return new FragmentAddCtrlVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_ctrl_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERID: {
          if ("layout/fragment_driver_id_0".equals(tag)) {
            return new FragmentDriverIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_id is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERLIC: {
          if ("layout/fragment_driver_lic_0".equals(tag)) {
            return new FragmentDriverLicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_lic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERWORKLIC: {
          if ("layout/fragment_driver_work_lic_0".equals(tag)) {
            return new FragmentDriverWorkLicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_work_lic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORGSEARCH: {
          if ("layout/fragment_org_search_0".equals(tag)) {
            return new FragmentOrgSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_org_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYEE: {
          if ("layout/fragment_payee_0".equals(tag)) {
            return new FragmentPayeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payee is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICKDICT: {
          if ("layout/fragment_pick_dict_0".equals(tag)) {
            return new FragmentPickDictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pick_dict is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLECERTIFICATE: {
          if ("layout/fragment_vehicle_certificate_0".equals(tag)) {
            return new FragmentVehicleCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEINFO: {
          if ("layout/fragment_vehicle_info_0".equals(tag)) {
            return new FragmentVehicleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_info is invalid. Received: " + tag);
        }
        // This is the last case. Every case either returns or throws, and the map values cover
        // exactly 1 to 23, so a known id never falls out of the switch.
        case  LAYOUT_FRAGMENTWAYBILLMAIN: {
          if ("layout/fragment_waybill_main_0".equals(tag)) {
            return new FragmentWaybillMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill_main is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-view lookup: a null or empty array gives null at once. For a mapped layout, the first
   * view's tag must be non-null or a RuntimeException is thrown. In every other case the method
   * returns null, since it constructs no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is checked, and the length test above guarantees that it exists.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/fragment_me_0" to its R.layout id. It returns
   * 0 for a null tag or for a tag not listed in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here initializes InnerLayoutIdLookup, filling its map once, because the JVM
    // initializes a nested class on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an absent key. The null check keeps the unboxing to int from
    // throwing NullPointerException and maps that case to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup, for example 1 into "host". Any id
   * other than 0 or 1 gives null, since SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two further mappers that take part alongside this one. The list is sized for
   * exactly those two, and each call builds new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talravan.transport.driverl.reybao.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for convertBrIdToString. It is initialized only when first used,
   * and its entries must match the constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries, _all and host.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // These values mirror BR._all and BR.host. If a variable is added to BR without an entry
      // here, its name comes back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "host");
    }
  }

  /**
   * Maps each tag string to its R.layout id, which is the inverse of the tag check inside
   * getDataBinder. It has the same 23 layouts as INTERNAL_LAYOUT_ID_LOOKUP and is filled on first
   * use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key has the form "layout/<layout name>_0" and must match, character for character,
      // the literal compared in the corresponding case of getDataBinder. Example:
      // "layout/activity_main_0" gives R.layout.activity_main, which INTERNAL_LAYOUT_ID_LOOKUP
      // maps to 3.
      sKeys.put("layout/activity_add_modify_pwd_0", R.layout.activity_add_modify_pwd);
      sKeys.put("layout/activity_carry_goods_0", R.layout.activity_carry_goods);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_login_0", R.layout.activity_new_login);
      sKeys.put("layout/activity_waybill_info_0", R.layout.activity_waybill_info);
      sKeys.put("layout/dialog_fragment_pick_tmap_0", R.layout.dialog_fragment_pick_tmap);
      sKeys.put("layout/dialog_pick_address_0", R.layout.dialog_pick_address);
      sKeys.put("layout/dialog_pick_city_name_0", R.layout.dialog_pick_city_name);
      sKeys.put("layout/fragment_account_sign_out_0", R.layout.fragment_account_sign_out);
      sKeys.put("layout/fragment_account_sign_out_reason_0", R.layout.fragment_account_sign_out_reason);
      sKeys.put("layout/fragment_add_ctrl_vehicle_0", R.layout.fragment_add_ctrl_vehicle);
      sKeys.put("layout/fragment_driver_id_0", R.layout.fragment_driver_id);
      sKeys.put("layout/fragment_driver_lic_0", R.layout.fragment_driver_lic);
      sKeys.put("layout/fragment_driver_work_lic_0", R.layout.fragment_driver_work_lic);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_org_search_0", R.layout.fragment_org_search);
      sKeys.put("layout/fragment_payee_0", R.layout.fragment_payee);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_pick_dict_0", R.layout.fragment_pick_dict);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_vehicle_certificate_0", R.layout.fragment_vehicle_certificate);
      sKeys.put("layout/fragment_vehicle_info_0", R.layout.fragment_vehicle_info);
      // This is the last of the 23 entries, matching the capacity given to the map.
      sKeys.put("layout/fragment_waybill_main_0", R.layout.fragment_waybill_main);
    }
  }
}
