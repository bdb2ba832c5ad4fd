/*
 * Edits the weight, volume, piece count and description of a shipment's goods, then hands them
 * back to the screen that opened it as an activity result. initData fills the boxes from the
 * launching intent's extras and builds a four-column grid of the preset names in
 * Contants.ZHIDINGGOODS. Tapping a cell marks it as selected in the SelectAdapter and copies it
 * into name; the free-text goodeName box is shown only for the "其他" entry. onClick steps the count
 * down or up. On save it checks the inputs in a fixed order before returning them with result code
 * 1001 and finishing.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.SelectAdapter;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

import java.util.Arrays;

public class AddGoodesInfoActicity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.zhongliang)
    EditText zhongliang;
    @BindView(R.id.tiji)
    EditText tiji;
    @BindView(R.id.goodeName)
    EditText goodeName;
    @BindView(R.id.number)
    EditText number;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the selection state: the index as a string and the chosen name. The save checks read
     * the name back through getSelectName.
     */
    SelectAdapter selectType;
    /**
     * Last preset name chosen, either by a tap or from a matching incoming description. It stays
     * null if neither happens.
     */
    String  name;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        title.setText("货物信息");
        zhongliang.setText(getIntent().getStringExtra("weight"));
        tiji.setText(getIntent().getStringExtra("volume"));
        number.setText(getIntent().getStringExtra("number"));
        // Each step button re-parses the count box before changing it, so this seed only matters
        // until the first tap.
        num=Integer.parseInt(getIntent().getStringExtra("number"));
        Tools.setShape(save,Color.parseColor("#1485FF"),Color.parseColor("#731284FF"),2);
        recyclerView.setLayoutManager(new GridLayoutManager(AddGoodesInfoActicity.this,4));
        selectType=new SelectAdapter(this, Arrays.asList(Contants.ZHIDINGGOODS),"");
        recyclerView.setAdapter(selectType);
        selectType.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The index is stored as text, so tapping the third cell stores "2".
                selectType.setSelectIndex(position+"");
                selectType.setSelectName(selectType.getData().get(position));
                selectType.notifyDataSetChanged();
                name=selectType.getData().get(position);
                // Only the "其他" cell needs a typed name, so the free-text box is hidden for every
                // other cell.
                if (selectType.getData().get(position).equals("其他")){
                    goodeName.setVisibility(View.VISIBLE);
                }else{
                    goodeName.setVisibility(View.GONE);
                }
            }
        });
        // An incoming description that equals a preset preselects that cell; any other description
        // is put into the free-text box instead.
        if (Arrays.asList(Contants.ZHIDINGGOODS).contains(getIntent().getStringExtra("description"))){
            name=getIntent().getStringExtra("description");
            selectType.setSelectName(name);
            // A linear scan finds the first preset equal to the description and records its
            // position; break stops at that first match.
            for (int i=0;i<Arrays.asList(Contants.ZHIDINGGOODS).size();i++){
                if (Arrays.asList(Contants.ZHIDINGGOODS).get(i).equals(getIntent().getStringExtra("description"))){
                    selectType.setSelectIndex(i+"");
                    break;
                }
            }
            selectType.notifyDataSetChanged();
        }else{
            goodeName.setText(getIntent().getStringExtra("description"));
        }
    }
    /**
     * Shared by the minus and plus cases. Both overwrite it from the box first, so a count typed
     * by hand is respected.
     */
    int num=0;
    @Override
    @OnClick({R.id.jian, R.id.add,R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jian:
                if (number.getText().toString().equals("")) {
                    num = 0;
                } else {
                    num = Integer.parseInt(number.getText().toString());
                }
                // The count never goes below zero: "1" becomes "0", and "0" stays "0".
                if (num != 0) {
                    num = num - 1;
                    number.setText(num + "");
                }
                break;
                case R.id.save:
                    if (TextUtils.isEmpty(""+zhongliang.getText())){
                        RxToast.normal("请输入货物重量");
                        return;
                    }
                    if (TextUtils.isEmpty(""+tiji.getText())){
                        RxToast.normal("请输入货物体积");
                        return;
                    }
                    // An empty count or a count of "0" blocks saving.
                    if (!TextUtils.isEmpty(""+number.getText()) && !(""+number.getText()).equals("0")){
                    }else{
                        RxToast.normal("请输入货物剑术");
                        return;
                    }
                    // An empty selected name means no cell has been tapped and no preset was
                    // preselected.
                    if (selectType.getSelectName().equals("")){
                        RxToast.normal("请提交货物名称");
                        return;
                    }
                    // The typed name is required only when the "其他" cell is the selection.
                    if (selectType.getSelectName().equals("其他")){
                        if (TextUtils.isEmpty(goodeName.getText().toString())){
                            RxToast.normal("请提交货物名称");
                            return;
                        }
                    }
                    Intent intent=new Intent();
                    intent.putExtra("weight",""+zhongliang.getText());
                    intent.putExtra("volume",""+tiji.getText());
                    intent.putExtra("number",""+number.getText());
                    // With an empty text box the preset name is returned. Otherwise the typed text
                    // is returned only if "其他" is selected. Example: a preset is chosen while
                    // leftover text sits in the hidden box, so the preset name is still sent.
                    if (goodeName.getText().toString().equals("")){
                        intent.putExtra("description",name);
                    }else{
                        intent.putExtra("description",selectType.getSelectName().equals("其他")?goodeName.getText().toString():name);
                    }
                    // The caller receives result code 1001 together with the four string extras
                    // set above.
                    setResult(1001,intent);
                    AddGoodesInfoActicity.this.finish();
                break;
            case R.id.add:
                if (number.getText().toString().equals("")) {
                    num = 0;
                } else {
                    num = Integer.parseInt(number.getText().toString());
                }
                // The plus step has no upper limit; an empty box counts as 0, so the first tap
                // shows "1".
                num = num + 1;
                number.setText(num + "");
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_add_goodes_info_acticity;
    }
}
