/*
 * Shows a full-screen filter for vehicles with three single-choice grids: class (from
 * SelectCarClass, 3 columns), type and length (4 columns each). Each grid's choice is stored in
 * its own SelectAdapter. Picking "其他" in type or length reveals a free-text field for that value.
 * Confirm checks those fields, builds a JSON object with the keys backhaul, vehicleType and
 * vehicleLength, and sends it through the MarkFace set by setMarkFace. Reset clears every choice
 * and sends an empty string.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectAdapter;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSelectDialoge extends FullScreenPopupView {
    /**
     * One adapter per grid. Each holds the current index and name for its category, and the
     * confirm and reset handlers read and write them there.
     */
    SelectAdapter selectType, selectLength, selectClass;
    RecyclerView carType, carlei, carLength;
    String selectClassId = "";
    String selectTypeId = "";
    String selectLengthId = "";
    EditText editLength, editType;
    /**
     * A single map is reused across confirms. Each confirm overwrites all three keys, so no stale
     * entries remain.
     */
    Map<String, String> map = new HashMap<>();
    MarkFace markFace;

    public CarSelectDialoge(Context context) {
        super(context);
    }

    /**
     * The callback is not a constructor argument, so it must be set before reset or confirm is
     * tapped. Confirm skips the callback when it is null.
     */
    public void setMarkFace(MarkFace markFace) {
        this.markFace = markFace;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        List<String> listClass = Arrays.asList(Contants.SelectCarClass);
        List<String> listType = Arrays.asList(Contants.SelectCarType);
        List<String> listLength = Arrays.asList(Contants.SelectCarLength);
        selectClass = new SelectAdapter(getContext(), listClass, selectClassId);
        selectType = new SelectAdapter(getContext(), listType, selectTypeId);
        selectLength = new SelectAdapter(getContext(), listLength, selectLengthId);
        editLength = findViewById(R.id.editLength);
        editType = findViewById(R.id.editType);
        carType = findViewById(R.id.carType);
        carlei = findViewById(R.id.carlei);
        carLength = findViewById(R.id.carLength);
        carType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        carLength.setLayoutManager(new GridLayoutManager(getContext(), 4));
        carlei.setLayoutManager(new GridLayoutManager(getContext(), 3));
        carType.setAdapter(selectType);
        carLength.setAdapter(selectLength);
        carlei.setAdapter(selectClass);

        selectType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored as a string, for example position 2 becomes "2", matching
                // the empty-string convention used for "no selection".
                selectType.setSelectIndex(position + "");
                selectType.setSelectName(listType.get(position));
                selectType.notifyDataSetChanged();
                // Choosing "其他" shows editType for a custom type. Any other choice hides it and
                // closes the keyboard.
                if (selectType.getData().get(position).equals("其他")) {
                    editType.setVisibility(VISIBLE);
                } else {
                    editType.setVisibility(GONE);
                    // The cast assumes the popup was built with an Activity context. Any other
                    // Context would throw ClassCastException here.
                    RxKeyboardTool.hideSoftInput((Activity) getContext());
                }
            }
        });

        selectLength.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectLength.setSelectIndex(position + "");
                selectLength.setSelectName(listLength.get(position));
                selectLength.notifyDataSetChanged();
                if (selectLength.getData().get(position).equals("其他")) {
                    editLength.setVisibility(VISIBLE);
                } else {
                    editLength.setVisibility(GONE);
                    RxKeyboardTool.hideSoftInput((Activity) getContext());

                }
            }
        });


        selectClass.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The class grid has no "其他" option and so no text field; only the name and index
                // are recorded.
                selectClass.setSelectName(listClass.get(position));
                selectClass.setSelectIndex(position + "");
                selectClass.notifyDataSetChanged();
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.chongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearSelect already empties and hides both text fields, so the next four lines
                // repeat that work before an empty result is reported.
                clearSelect();
                editType.setText("");
                editLength.setText("");
                editType.setVisibility(GONE);
                editLength.setVisibility(GONE);
                markFace.doFace("");
            }
        });


        findViewById(R.id.queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "其他" choice needs its matching text field filled. Without that, confirm shows
                // a toast and keeps the popup open.
                if ((selectType.getSelectName().equals("其他") && TextUtils.isEmpty(editType.getText().toString()))) {
                    RxToast.normal("请输入车型");
                    return;
                }

                if ((selectLength.getSelectName().equals("其他") && TextUtils.isEmpty(editLength.getText().toString()))) {
                    RxToast.normal("请输入车长");
                    return;
                }

                map.put("backhaul", selectClass.getSelectName());
                // For "其他", the typed text replaces the word itself. For example, type "其他" with
                // text "X" gives vehicleType "X".
                map.put("vehicleType", selectType.getSelectName().equals("其他") ? editType.getText().toString() : selectType.getSelectName());
                map.put("vehicleLength", selectLength.getSelectName().equals("其他") ? editLength.getText().toString() : selectLength.getSelectName());
                if (markFace != null) {
                    // When no category has a name selected, an empty string is sent instead of a
                    // JSON object with three blank values, the same as reset.
                    if (TextUtils.isEmpty(selectClass.getSelectName()) && TextUtils.isEmpty(selectType.getSelectName()) && TextUtils.isEmpty(selectLength.getSelectName())) {
                        markFace.doFace("");
                    } else {
                        markFace.doFace(JSON.toJSONString(map));
                    }
                }

                dismiss();
            }
        });

    }

    /**
     * Resets all three adapters to an empty index and name, redraws them, and hides and clears
     * both custom text fields. The reset button calls it.
     */
    public void clearSelect() {
        selectType.setSelectIndex("");
        selectType.setSelectName("");

        selectClass.setSelectIndex("");
        selectClass.setSelectName("");

        selectLength.setSelectIndex("");
        selectLength.setSelectName("");

        selectType.notifyDataSetChanged();
        selectClass.notifyDataSetChanged();
        selectLength.notifyDataSetChanged();
        editLength.setVisibility(GONE);
        editType.setVisibility(GONE);
        editLength.setText("");
        editType.setText("");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.car_select_dialoge;
    }
}
