/*
 * Full-screen popup for picking a vehicle type and a vehicle length from two four-column grids.
 * The grids are built from Contants.SelectCarType and Contants.SelectCarLength, and each is backed
 * by its own SelectAdapter. Tapping a "其他" entry reveals the matching text field for free input,
 * and any other entry hides that field and the soft keyboard. The confirm button checks the input,
 * reports both values through GeyResult and dismisses. The clear button resets everything and
 * reports two empty strings while the popup stays open.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;
import java.util.List;

public class SelectCarTypeAndLengthDialoge extends FullScreenPopupView {
    SelectAdapter selectType, selectLength;
    RecyclerView carType, carLength;
    EditText editType, editLength;
    /**
     * Initial selection handed to each SelectAdapter when onCreate builds it; nothing in this
     * class reassigns these fields afterwards.
     */
    String selectTypeId = "",
            selectLengthId = "";

    /**
     * Receives the chosen pair on confirm and an empty pair on clear; it is set once in the
     * constructor and called without a null check.
     */
    GeyResult geyResult;

    public SelectCarTypeAndLengthDialoge(Context context, GeyResult geyResult) {
        super(context);
        this.geyResult = geyResult;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Arrays.asList wraps the constant arrays as fixed-size lists, so the adapters show the
        // entries in array order.
        List list = Arrays.asList(Contants.SelectCarType);
        List list1 = Arrays.asList(Contants.SelectCarLength);
        selectType = new SelectAdapter(getContext(), list, selectTypeId);
        selectLength = new SelectAdapter(getContext(), list1, selectLengthId);

        carType = findViewById(R.id.carType);
        carLength = findViewById(R.id.carLength);
        editLength = findViewById(R.id.editLength);
        editType = findViewById(R.id.editType);
        carType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        carLength.setLayoutManager(new GridLayoutManager(getContext(), 4));
        carType.setAdapter(selectType);
        carLength.setAdapter(selectLength);

        selectType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored as the position string, and notifyDataSetChanged redraws
                // every cell so the highlight moves to the tapped one.
                selectType.setSelectIndex(position + "");
                selectType.notifyDataSetChanged();
                // Only the "其他" entry needs typed text. Hiding the keyboard casts the context to
                // Activity, so the popup must be built with an Activity context or this throws
                // ClassCastException.
                if (selectType.getData().get(position).equals("其他")) {
                    editType.setVisibility(View.VISIBLE);
                } else {
                    editType.setVisibility(View.GONE);
                    RxKeyboardTool.hideSoftInput((Activity) getContext());
                }
            }
        });
        selectLength.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectLength.setSelectIndex(position + "");
                selectLength.notifyDataSetChanged();
                if (selectLength.getData().get(position).equals("其他")) {
                    editLength.setVisibility(View.VISIBLE);
                } else {
                    editLength.setVisibility(View.GONE);
                    RxKeyboardTool.hideSoftInput((Activity) getContext());
                }
            }
        });
        findViewById(R.id.close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.clear).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelect();
                // The empty pair is reported at once, so a caller sees the cleared state without
                // the user confirming.
                geyResult.result("", "");
                editType.setText("");
                editLength.setText("");
                editType.setVisibility(View.GONE);
                editLength.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When "其他" is selected and its field is empty, a toast is shown and the method
                // returns before reporting or dismissing, so the popup stays open for correction.
                if (selectType.getSelectName().equals("其他")) {
                    if (TextUtils.isEmpty(editType.getText().toString())) {
                        RxToast.normal("请输入车型");
                        return;
                    }
                }
                if (selectLength.getSelectName().equals("其他")) {
                    if (TextUtils.isEmpty(editLength.getText().toString())) {
                        RxToast.normal("请输入车长");
                        return;
                    }
                }
                // Each value is the typed text when "其他" is selected, otherwise the adapter's
                // selected name; the type and length are resolved independently.
                geyResult.result(selectType.getSelectName().equals("其他") ? editType.getText().toString() : selectType.getSelectName(),
                        selectLength.getSelectName().equals("其他") ? editLength.getText().toString() : selectLength.getSelectName());
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_car_type_and_length_dialoge;
    }


    /**
     * Resets both adapters' index and name, redraws them, and hides and empties both text fields.
     * It dereferences the adapters and views found in onCreate, so calling it before onCreate
     * throws NullPointerException.
     */
    public void clearSelect() {
        selectType.setSelectIndex("");
        selectType.setSelectName("");
        selectLength.setSelectIndex("");
        selectLength.setSelectName("");
        selectType.notifyDataSetChanged();
        selectLength.notifyDataSetChanged();
        editLength.setVisibility(View.GONE);
        editType.setVisibility(View.GONE);
        editLength.setText("");
        editType.setText("");
    }

    /**
     * Callback taking (type, length); a type or length chosen as "其他" arrives as the user's own
     * text.
     */
    public interface GeyResult {
        void result(String type, String length);
    }
}
