/*
 * Shows the signed-in user's freight cards in a vertical list, loaded from the server once when
 * the screen initialises. initData sets up the title-bar action, the empty-state label and an
 * adapter over an empty list, then wires three click handlers and calls getList. The response
 * either fills the adapter or clears it and shows the empty label. Tapping a row passes that row's
 * bean to FreightCardInfoActivity, and the buy button closes this screen and posts an Event
 * carrying 1213.
 */
package com.lxj.logisticsuser.UI.Mine.FreightCard;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.logisticsuser.AgreementActivity;
import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.FreightCardAdapter;
import com.lxj.logisticsuser.Utils.RxBus.Event;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;
import com.vondear.rxtool.view.RxToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreightCardActivity extends BaseActivity<EmptyViewModel> {
    /**
     * Rows are read through freightCardAdapter.getData(), not through listdate, because setNewData
     * in getList hands the adapter a different list.
     */
    FreightCardAdapter freightCardAdapter;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noDate)
    TextView noDate;
    @BindView(R.id.buyNewCard)
    TextView buyNewCard;
    List<DrawFreightCardBean> listdate;

    @Override
    public int initContentView() {
        return R.layout.activity_freight_card;
    }

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        tvRight.setText("使用说明");
        tvRight.setTextColor(getResources().getColor(R.color.textColor_Dark));
        // Only the top slot gets a drawable; the four arguments are left, top, right and bottom.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.no_yunfeika), null, null);
        noDate.setText("暂无运费卡");
        listdate = new ArrayList<>();
        freightCardAdapter = new FreightCardAdapter(listdate);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(freightCardAdapter);

        freightCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches the row the user
                // sees. The cast fails at runtime if DrawFreightCardBean is not Serializable.
                startActivity(new Intent(FreightCardActivity.this, FreightCardInfoActivity.class)
                        .putExtra("info", (Serializable) freightCardAdapter.getData().get(position)));
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FreightCardActivity.this, AgreementActivity.class)
                        .putExtra("id", "5"));
            }
        });
        buyNewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is closed first, and then an Event with code 1213 is posted through
                // Tools.setBus.
                finish();
                Tools.setBus(new Event<>(1213));
            }
        });
        getList();
    }

    private void getList() {
        // Sends the stored token and three fixed string arguments. The result passes through
        // RxUtils' scheduler and exception transformers before LUObserver splits it into LonNext
        // and LonError.
        RetrofitClient.getInstance().create(ApiService.class)
                .getMyDrawFreightCardPage(AccountHelper.getToken(), "100", "1", "0")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<DrawFreightCardBean>>() {
                    @Override
                    protected void LonNext(LUHttpResponse<List<DrawFreightCardBean>> response) {
                        List<DrawFreightCardBean> data = response.getData();
                        // A null list and an empty list both count as no cards. The adapter's list
                        // is cleared in place and redrawn so earlier rows do not linger, and the
                        // empty label is shown.
                        if (data == null || data.size() == 0) {
                            freightCardAdapter.getData().clear();
                            freightCardAdapter.notifyDataSetChanged();
                            noDate.setVisibility(View.VISIBLE);
                        } else {
                            // A non-empty result replaces the adapter data outright and hides the
                            // empty label.
                            freightCardAdapter.setNewData(data);
                            noDate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure only a toast with the error message appears; the list and the
                        // empty label keep whatever state they had.
                        RxToast.error(e.message);
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
