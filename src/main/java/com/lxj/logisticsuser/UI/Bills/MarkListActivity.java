/*
 * Requests the schedule list for the bill id from the intent as soon as initData runs, passing the
 * token, the fixed strings "100" and "1", and the id to ApiService. A failed request is shown as
 * an error toast. The screen has no click handling, so its onClick is empty.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.view.View;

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
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.MarkItemBean;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class MarkListActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set from the intent before getMarkList reads it.
     */
    String id;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        getMarkList();

    }

    private void getMarkList() {
        // The response is typed as a list of MarkItemBean, which LonNext reads through getData.
        RetrofitClient.getInstance().create(ApiService.class).getSourceGoodsSchedulePage(AccountHelper.getToken(),
                "100", "1", id).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LUObserver<List<MarkItemBean>>() {
            @Override
            protected void LonNext(LUHttpResponse<List<MarkItemBean>> response) {
                List<MarkItemBean> data = response.getData();
            }

            @Override
            protected void LonError(ApiException e) {
                RxToast.error(e.message);
            }
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_mark_list;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onClick(View view) {

    }
}
