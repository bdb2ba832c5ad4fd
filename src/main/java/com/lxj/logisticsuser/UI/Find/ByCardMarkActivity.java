/*
 * Lists the user's freight-card purchase records and links to the user's own freight cards.
 * initData sets up the header link, the empty-state view and the list, then makes one request. The
 * response either fills the adapter or clears it and shows the empty-state view.
 */
package com.lxj.logisticsuser.UI.Find;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Adapter.BuyCardAdapter;
import com.lxj.logisticsuser.UI.Mine.FreightCard.FreightCardActivity;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class ByCardMarkActivity extends BaseActivity<EmptyViewModel> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvRight)
    TextView tvRight;

    /**
     * Created in initData before getList, since the response callback writes into it.
     */
    BuyCardAdapter buyCardAdapter;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();
        tvRight.setText("我的运费卡");
        tvRight.setTextColor(getResources().getColor(R.color.button_blue));

        buyCardAdapter = new BuyCardAdapter();
        // Puts an image above the empty-state text, in the top slot of the compound drawables.
        noDate.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.mipmap.no_buy),null,null);
        noDate.setText("暂无购卡记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(buyCardAdapter);
        // Called once here; nothing else on this screen reloads the list.
        getList();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ByCardMarkActivity.this, FreightCardActivity.class));
            }
        });
    }

    @BindView(R.id.noDate)
    TextView noDate;

    private void getList() {
        // Sends the token with the fixed arguments "100", "1" and ""; their meaning is set by
        // ApiService.
        RetrofitClient.getInstance().create(ApiService.class)
                .getMyDrawFreightCardPage(AccountHelper.getToken(), "100", "1", "")
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<List<DrawFreightCardBean>>() {

                    @Override
                    protected void LonNext(LUHttpResponse<List<DrawFreightCardBean>> t) {
                        List<DrawFreightCardBean> data = t.getData();
                        // A null or empty list clears whatever the adapter held, repaints it and
                        // shows the empty-state view, so earlier rows do not remain.
                        if (data == null || data.size() == 0) {
                            buyCardAdapter.getData().clear();
                            buyCardAdapter.notifyDataSetChanged();
                            noDate.setVisibility(View.VISIBLE);
                            return;
                        }
                        // setNewData replaces the rows with this list, and the empty-state view is
                        // hidden to match.
                        buyCardAdapter.setNewData(data);
                        noDate.setVisibility(View.GONE);
                    }

                    @Override
                    protected void LonError(ApiException e) {
                        // On failure only a toast appears; the list and the empty-state view keep
                        // whatever state they had before the request.
                        RxToast.error(e.message);
                    }
                });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int initContentView() {
        return R.layout.activity_by_card_mark;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
