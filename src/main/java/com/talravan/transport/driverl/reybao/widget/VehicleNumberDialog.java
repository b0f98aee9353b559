/*
 * A bottom-anchored dialog for entering a vehicle plate one character at a time from a grid of
 * keys, as a normal 7-character plate or a new-energy 8-character plate. Each key click fills the
 * slot after idIndex, advances the highlighted slot `selected` and swaps the key set: provinces
 * for slot 0, letters limited by the chosen province for slot 1, then digits and letters. Delete
 * walks both indexes back and restores the matching key set, and confirm validates the slots
 * before passing the joined plate to NumberCallback and dismissing. The constructor does not show
 * the dialog; setNumberCallback prefills from the given carNumber and calls show(). Key, delete
 * and radio events are posted to a main-thread Handler whose pending posts are dropped in onStop.
 */
package com.talravan.transport.driverl.reybao.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talravan.transport.driverl.core.util.LogUtil;
import com.talravan.transport.driverl.core.util.SizeUtil;
import com.talravan.transport.driverl.reybao.R;
import com.talravan.transport.driverl.reybao.utils.GradientDrawShow;
import com.talravan.transport.driverl.reybao.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
  车牌号码选择弹框
      1.输入记录:selected 如何取值 :0 - 省
                                  1 - abc
                                  2 - 1
                                  3 - 2
                                  4 - 3
                                  5 - 4
                                  6 - 5
                                  7 - 6 (新能源车牌)
      2.新能源普通车牌:isNewSource=true:新能源车牌 ,false:普通车牌
      3.已有车牌号:carNumber 如:京A12345/京AD12345
      4.各省份可选车牌字母的上限:proLimits
*/
public class VehicleNumberDialog extends Dialog {
    /**
     * Adapter position of the province key clicked for slot 0, kept so a delete back to slot 1 can
     * rebuild that province's letters; reset to -1 once a delete has used it.
     */
    private int limitPosition = -1;        //车牌省份Postion
    /**
     * Set by the radio listener; decides whether slot 7 (tvNumber6) is part of the plate, capping
     * the indexes at 7 instead of 6.
     */
    private boolean isNewSource = false;           //是否是新能源车牌号码
    private List<String> proList = new ArrayList<>();         //车牌省份
    private List<String> limitList = new ArrayList<>();       //车牌限制
    private List<String> letterList = new ArrayList<>();      //车牌字母
    /**
     * Maps slot index 0..7 to the eight plate TextViews in left-to-right order, matching the
     * positions used by setSelectNumber.
     */
    private final SparseArray<TextView> viewMap = new SparseArray<>(8);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Index-aligned with proLimits: both hold 31 entries, and the same index gives a province and
     * the last letter offered for it.
     */
    private final String[] proArray = {"京", "沪", "津", "渝", "冀", "晋", "蒙", "辽", "吉", "黑", "苏", "浙", "皖", "闽",
            "赣", "鲁", "豫", "鄂", "湘", "粤", "桂", "琼", "川", "贵", "云", "藏", "陕", "甘", "青", "宁", "新"};
    private final String[] proLimits = {"Y", "N", "R", "H", "T", "M", "M", "P", "K", "R", "U", "L", "S", "K", "M", "Y",
            "V", "S", "U", "Z", "R", "F", "Z", "J", "S", "J", "V", "P", "H", "E", "R"};
    private String carNumber = "";
    /**
     * Highlighted slot and also the key-set selector: 0 shows provinces, 1 shows letters, 2 or
     * more shows digits and letters.
     */
    private int selected = 0;
    /**
     * Index of the last filled slot, -1 when nothing has been entered.
     */
    private int idIndex = -1;
    private RadioButton btnNormal, btnSource;
    private TextView tvNumPro, tvNumAbc, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvNumber6;
    private RecyclerView itemListView;
    private ItemAdapter strAdapter;
    private NumberCallback mCallback;
    private final Activity context;

    /**
     * setContentView runs before initViews because every findViewById there needs the inflated
     * layout, and initViews must precede setProvinces because it creates strAdapter.
     */
    public VehicleNumberDialog(Activity context, String carNumber) {
        super(context);
        setContentView(R.layout.dialog_vehicle_number);
        this.context = context;
        this.carNumber = carNumber;
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initViews();
        setProvinces();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Passing null removes every pending posted key, delete or radio task, so none runs after
        // the dialog stops.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Show the province list.
     */
    private void setProvinces() {
        // Rebuilds the province list from proArray, so key positions match proArray and proLimits
        // indexes, and highlights slot 0.
        proList = new ArrayList<>(proArray.length);
        Collections.addAll(proList, proArray);
        strAdapter.setStrList(proList);
        setSelectNumber(0);
    }

    /**
     * Builds 36 keys: 1 to 9, then 0, then A to Z from char codes 65 onward, shown eight per row
     * by the grid.
     */
    private void setClickNumbers() {
        letterList = new ArrayList<>();
        for (int i = 1; i < 10; i++) {
            letterList.add(String.valueOf(i));
        }
        letterList.add(String.valueOf(0));
        for (int j = 0; j < 26; j++) {
            letterList.add(String.valueOf((char) (j + 65)));
        }
        strAdapter.setStrList(letterList);
    }


    /**
     * Show the letters allowed for the chosen province.
     *
     * @param position index of the province in proArray
     */
    private void setLimits(int position) {
        if (proLimits.length > position) {
            List<String> list = new ArrayList<>();
            String limit = proLimits[position];
            for (int i = 0; i < 26; i++) {
                String str = String.valueOf((char) (i + 65));
                if (!str.equals("I") && !str.equals("O")) {
                    list.add(str);
                }
                if (limit.equals(str)) {
                    break;
                }
            }
            strAdapter.setStrList(list);
        }
    }

    /**
     * 删除车牌输入
     */
    private void deleteOneLetter() {
        // Clears slot idIndex (slot 0 when nothing is filled), highlights it, then steps back.
        // With 京A1 entered (idIndex 2, selected 3), a delete clears slot 2 and leaves selected 2,
        // idIndex 1; the next clears slot 1, sets selected 1 and restores the letters.
        if (idIndex < 0) {
            idIndex = 0;
        }
        viewMap.get(idIndex).setText("");
        setSelectNumber(idIndex);
        // Equal indexes mean the end cap was reached: a full normal plate has both at 6, so only
        // idIndex drops and the emptied last slot stays highlighted for the next key.
        if (selected == idIndex) {
            idIndex = idIndex - 1;
        } else {
            selected = selected - 1;
            idIndex = idIndex - 1;
        }
        if (selected < 0) {
            selected = 0;
        }
        if (idIndex < -1) {
            selected = -1;
        }
        if (selected == 0) {
            setProvinces();
        } else if (selected == 1) {
            // limitPosition is -1 after a prefilled plate or an earlier delete, so the province is
            // looked up from carNumber instead.
            if (limitPosition < 0) {
                setLimits(getProLimitPos());
            } else {
                setLimits(limitPosition);
            }
            limitPosition = -1;
        }
    }

    /**
     * Returns the index of carNumber's first character in the province list, or 0 when carNumber
     * is empty or that character is not found; it reads the constructor's carNumber, not the
     * current text of slot 0.
     */
    private int getProLimitPos() {
        if (TextUtils.isEmpty(carNumber)) {
            return 0;
        }
        if (proList == null || proList.size() <= 0) {
            proList = new ArrayList<>(proArray.length);
            Collections.addAll(proList, proArray);
        }
        if (!TextUtils.isEmpty(String.valueOf(carNumber.charAt(0))) && proList.size() > 0) {
            String fPString = String.valueOf(carNumber.charAt(0));
            for (int k = 0; k < proList.size(); k++) {
                if (proList.get(k).equals(fPString)) {
                    return k;
                }
            }
        }
        return 0;
    }

    /**
     * Set the bg of select Number.
     *
     * @param pos select ViewId
     */
    private void setSelectNumber(int pos) {
        // Highlights just the slot at pos; a pos outside 0..7, such as 8 before the click handler
        // caps it, clears every highlight.
        tvNumPro.setSelected(pos == 0);
        tvNumAbc.setSelected(pos == 1);
        tvNumber1.setSelected(pos == 2);
        tvNumber2.setSelected(pos == 3);
        tvNumber3.setSelected(pos == 4);
        tvNumber4.setSelected(pos == 5);
        tvNumber5.setSelected(pos == 6);
        tvNumber6.setSelected(pos == 7);
    }

    /**
     * 车牌号合法性判断：普通车牌、新能源车牌
     */
    private void sendBackNumber() {
        // Checks run in order: province, letter, then the digit slots, showing a centered message
        // and returning at the first failure.
        boolean isComplete;
        if (TextUtils.isEmpty(tvNumPro.getText())) {
            LogUtil.showCenter(context, "请选择车牌省份");
            return;
        }
        if (TextUtils.isEmpty(tvNumAbc.getText())) {
            LogUtil.showCenter(context, "请选择车牌字母");
            return;
        }
        // New-energy plates need all six trailing slots filled, normal plates the first five.
        isComplete = !TextUtils.isEmpty(tvNumber1.getText()) && !TextUtils.isEmpty(tvNumber2.getText()) &&
                !TextUtils.isEmpty(tvNumber3.getText()) && !TextUtils.isEmpty(tvNumber4.getText()) &&
                !TextUtils.isEmpty(tvNumber5.getText()) && !TextUtils.isEmpty(tvNumber6.getText());
        if (isNewSource && !isComplete) {
            LogUtil.showCenter(context, "请完整选择车牌号码");
            return;
        }
        isComplete = !TextUtils.isEmpty(tvNumber1.getText()) && !TextUtils.isEmpty(tvNumber2.getText()) &&
                !TextUtils.isEmpty(tvNumber3.getText()) && !TextUtils.isEmpty(tvNumber4.getText()) &&
                !TextUtils.isEmpty(tvNumber5.getText());
        if (!isNewSource && !isComplete) {
            LogUtil.showCenter(context, "请完整选择车牌号码");
            return;
        }
        // Joins slots 0 to 6 into seven characters, adding slot 7 only for new-energy, so text
        // left in a hidden slot 7 is ignored; for example 京A12345. The string must then pass
        // StringUtil.isCarNumber before the callback gets it.
        String carNumber = tvNumPro.getText().toString() + tvNumAbc.getText().toString() +
                tvNumber1.getText().toString() + tvNumber2.getText().toString() + tvNumber3.getText().toString() +
                tvNumber4.getText().toString() + tvNumber5.getText().toString();
        if (isNewSource) {
            carNumber = carNumber + tvNumber6.getText().toString();
        }
        if (!StringUtil.isCarNumber(carNumber)) {
            LogUtil.showCenter(context, "请输入正确车牌号码");
            return;
        }
        if (mCallback != null) {
            mCallback.numberBack(carNumber);
        }
        dismiss();
    }

    /**
     * Clears every slot and highlight and returns to the province keys with the indexes back at
     * their initial 0 and -1.
     */
    private void resetCarNumber() {
        tvNumPro.setText("");
        tvNumAbc.setText("");
        tvNumber1.setText("");
        tvNumber2.setText("");
        tvNumber3.setText("");
        tvNumber4.setText("");
        tvNumber5.setText("");
        tvNumber6.setText("");
        tvNumPro.setSelected(false);
        tvNumAbc.setSelected(false);
        tvNumber1.setSelected(false);
        tvNumber2.setSelected(false);
        tvNumber3.setSelected(false);
        tvNumber4.setSelected(false);
        tvNumber5.setSelected(false);
        tvNumber6.setSelected(false);
        selected = 0;
        idIndex = -1;
        setProvinces();
    }

    /**
     * Fill the inputs from an existing 7 or 8 character car number.
     */
    private void setHasNumber() {
        // Prefills only for lengths 7 and 8; any other non-empty carNumber leaves the inputs
        // empty. The last slot is highlighted and the digit/letter keys are shown, while
        // limitPosition stays -1.
        if (!TextUtils.isEmpty(carNumber)) {
            int len = carNumber.length();
            if (len == 7) {
                btnNormal.setChecked(true);
                tvNumber6.setVisibility(View.GONE);
                tvNumPro.setText(String.valueOf(carNumber.charAt(0)));
                tvNumAbc.setText(String.valueOf(carNumber.charAt(1)));
                tvNumber1.setText(String.valueOf(carNumber.charAt(2)));
                tvNumber2.setText(String.valueOf(carNumber.charAt(3)));
                tvNumber3.setText(String.valueOf(carNumber.charAt(4)));
                tvNumber4.setText(String.valueOf(carNumber.charAt(5)));
                tvNumber5.setText(String.valueOf(carNumber.charAt(6)));
                idIndex = 6;
                selected = 6;
                setSelectNumber(6);
                setClickNumbers();
            } else if (len == 8) {
                // Checking the new-energy button triggers the posted radio listener, which sets
                // isNewSource and shows slot 7.
                btnSource.setChecked(true);
                tvNumber6.setVisibility(View.VISIBLE);
                tvNumPro.setText(String.valueOf(carNumber.charAt(0)));
                tvNumAbc.setText(String.valueOf(carNumber.charAt(1)));
                tvNumber1.setText(String.valueOf(carNumber.charAt(2)));
                tvNumber2.setText(String.valueOf(carNumber.charAt(3)));
                tvNumber3.setText(String.valueOf(carNumber.charAt(4)));
                tvNumber4.setText(String.valueOf(carNumber.charAt(5)));
                tvNumber5.setText(String.valueOf(carNumber.charAt(6)));
                tvNumber6.setText(String.valueOf(carNumber.charAt(7)));
                idIndex = 7;
                selected = 7;
                setSelectNumber(7);
                setClickNumbers();
            }
        }
    }

    /**
     * Must be called to display the dialog; it prefills from carNumber before showing.
     */
    public void setNumberCallback(NumberCallback mCallback) {
        this.mCallback = mCallback;
        setHasNumber();
        show();
    }

    private void initViews() {
        View holdLayout = findViewById(R.id.hold_layout);
        // Backgrounds are built in code from colors and dp sizes converted through SizeUtil.
        holdLayout.setBackground(GradientDrawShow.solidIrregularBg(
                ContextCompat.getColor(context, R.color.white),
                SizeUtil.dip2px(context, 15), SizeUtil.dip2px(context, 15), 0, 0));
        TextView tvClickDel = findViewById(R.id.tv_click_del);
        TextView tvClickSure = findViewById(R.id.tv_click_sure);
        tvClickDel.setBackground(GradientDrawShow.solidStrokeCornersBg(
                Color.parseColor("#f8f9fa"),
                ContextCompat.getColor(context, R.color.colorb2b2b2),
                1, SizeUtil.dip2px(context, 20)));
        tvClickSure.setBackground(GradientDrawShow.gradualRectangleBg(new int[]{
                        Color.parseColor("#1377FF"), Color.parseColor("#6EB6FE")},
                GradientDrawable.Orientation.LEFT_RIGHT,
                SizeUtil.dip2px(context, 20)));
        itemListView = findViewById(R.id.item_list_view);
        // Eight columns per row, so the 36 digit and letter keys fill four and a half rows.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 8);
        itemListView.setLayoutManager(layoutManager);
        strAdapter = new ItemAdapter(context);
        itemListView.setAdapter(strAdapter);
        strAdapter.setOnItemClickListener(itemClickListener);
        RadioGroup radioGroup = findViewById(R.id.check_layout);
        tvNumPro = findViewById(R.id.tv_number_pro);
        tvNumAbc = findViewById(R.id.tv_number_abc);
        tvNumber1 = findViewById(R.id.tv_number1);
        tvNumber2 = findViewById(R.id.tv_number2);
        tvNumber3 = findViewById(R.id.tv_number3);
        tvNumber4 = findViewById(R.id.tv_number4);
        tvNumber5 = findViewById(R.id.tv_number5);
        tvNumber6 = findViewById(R.id.tv_number6);
        btnNormal = findViewById(R.id.btn_normal);
        btnNormal.setChecked(true);
        btnSource = findViewById(R.id.btn_source);
        tvNumber6.setVisibility(View.GONE);
        tvNumber6.setVisibility(View.GONE);
        // Keys 0..7 here are the slot indexes used by idIndex, selected and setSelectNumber.
        viewMap.put(0, tvNumPro);
        viewMap.put(1, tvNumAbc);
        viewMap.put(2, tvNumber1);
        viewMap.put(3, tvNumber2);
        viewMap.put(4, tvNumber3);
        viewMap.put(5, tvNumber4);
        viewMap.put(6, tvNumber5);
        viewMap.put(7, tvNumber6);
        radioGroup.setOnCheckedChangeListener(radioChangeListener);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        // Delete is posted so it runs after any key clicks already queued on the Handler, keeping
        // the index updates in order.
        tvClickDel.setOnClickListener(view -> mHandler.post(this::deleteOneLetter));
        tvClickSure.setOnClickListener(view -> sendBackNumber());
    }

    /**
     * Switching to normal hides slot 7, pulls the highlight back to 6 and clears slot 7 if it was
     * filled. Switching to new-energy moves a highlight capped at 6 on to 7, so a full normal
     * plate (idIndex 6) takes its next key into slot 7.
     */
    RadioGroup.OnCheckedChangeListener radioChangeListener = (group, checkedId) -> mHandler.post(() -> {
        if (checkedId == R.id.btn_normal) {
            tvNumber6.setVisibility(View.GONE);
            isNewSource = false;
            if (selected == 7) {
                selected = 6;
            }
            if (idIndex == 7) {
                viewMap.get(idIndex).setText("");
                idIndex = 6;
            }
        } else if (checkedId == R.id.btn_source) {
            tvNumber6.setVisibility(View.VISIBLE);
            isNewSource = true;
            if (selected == 6) {
                selected = 7;
            }
        }
    });

    /**
     * Fills slot idIndex+1, capped at the plate's last slot; a filled last slot is not
     * overwritten, so extra keys are ignored until a delete. From a fresh dialog, clicking 京 fills
     * slot 0, sets selected 1 and shows letters up to Y; clicking A fills slot 1 and switches to
     * digits.
     */
    private final ItemAdapter.ItemClickListener itemClickListener = (position, item) -> mHandler.post(() -> {
        idIndex++;
        if (isNewSource) {
            if (idIndex > 7) {
                idIndex = 7;
            }
        } else {
            if (idIndex > 6) {
                idIndex = 6;
            }
        }
        if (isNewSource) {
            if (idIndex >= 7) {
                if (TextUtils.isEmpty(viewMap.get(idIndex).getText().toString())) {
                    viewMap.get(idIndex).setText(item);
                }
            } else {
                viewMap.get(idIndex).setText(item);
            }
        } else {
            if (idIndex >= 6) {
                if (TextUtils.isEmpty(viewMap.get(idIndex).getText().toString())) {
                    viewMap.get(idIndex).setText(item);
                }
            } else {
                viewMap.get(idIndex).setText(item);
            }
        }
        selected++;
        setSelectNumber(selected);
        // position is the clicked key's adapter position, which equals the proArray index while
        // provinces are shown.
        if (selected == 1) {
            limitPosition = position;
            setLimits(position);
        } else if (selected == 2) {
            setClickNumbers();
        }
        // The cap runs after setSelectNumber, so a click that fills the last slot briefly passes 7
        // or 8 there and no slot stays highlighted.
        if (isNewSource) {
            if (selected > 7) {
                selected = 7;
            }
        } else {
            if (selected > 6) {
                selected = 6;
            }
        }
    });

    /**
     * Shows the current key strings in the grid; setStrList swaps the whole key set and redraws
     * it.
     */
    private static class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
        private final Context context;
        private List<String> strList;
        private ItemClickListener clickListener;

        public interface ItemClickListener {
            void onItemClick(int pos, String item);
        }

        public ItemAdapter(Context context) {
            this.context = context;
        }

        public void setStrList(List<String> strList) {
            this.strList = strList;
            notifyDataSetChanged();
        }

        public void setOnItemClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_number_pick, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The click handler captures the bound position and reports it with the key text,
            // which the dialog uses to index proLimits.
            if (strList.size() > position) {
                holder.itemTv.setText(strList.get(position));
                holder.itemTv.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(position, strList.get(position));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reports zero keys when no list has been set yet.
            return strList != null && strList.size() > 0 ? strList.size() : 0;
        }

        /**
         * Caches the key TextView found once per inflated item.
         */
        static class Holder extends RecyclerView.ViewHolder {
            private final TextView itemTv;

            public Holder(View itemView) {
                super(itemView);
                itemTv = itemView.findViewById(R.id.tv_item_show);
            }
        }
    }

    /**
     * Receives the joined plate of 7 or 8 characters after it passed the slot checks and
     * StringUtil.isCarNumber.
     */
    public interface NumberCallback {
        void numberBack(String number);
    }
}
