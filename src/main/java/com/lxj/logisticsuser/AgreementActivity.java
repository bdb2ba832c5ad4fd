/*
 * Fills the screen from the launching intent using exactly one source, checked in order: a
 * non-empty url is loaded in the web view, else a non-null text goes into the text view, else the
 * server's agreement for the id extra is fetched with the stored token and its content shown. The
 * web view is made visible only on the url path.
 */
package com.lxj.logisticsuser;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.AgreementBean;
import com.vondear.rxtool.view.RxToast;

/**
 * Shows one text: the agreement the server holds for the "id" extra ("1" user agreement, "6"
 * privacy, "2", "3", "5" rules), or a banner's "text", or the page at a banner's "url".
 */
public class AgreementActivity extends BaseActivity<EmptyViewModel> {
    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected boolean useEventBus() {
        // Not registered on the bus, so the close-all event does not finish this screen.
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        TextView content = findViewById(R.id.content);
        WebView webView = findViewById(R.id.webView);
        ((TextView) findViewById(R.id.title)).setText("详情");
        String url = getIntent().getStringExtra("url");
        String text = getIntent().getStringExtra("text");
        // TextUtils.isEmpty treats null and "" alike, so an empty url falls through to the text
        // check.
        if (!TextUtils.isEmpty(url)) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        } else if (text != null) {
            content.setText(text);
        } else {
            RetrofitClient.getInstance().create(ApiService.class).baseAgreementGetInfo(AccountHelper.getToken(), getIntent().getStringExtra("id"))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .subscribe(new LUObserver<AgreementBean>() {
                        @Override
                        protected void LonNext(LUHttpResponse<AgreementBean> data) {
                            // schedulersTransformer delivers this on the main thread, so the view
                            // can be set directly.
                            content.setText(data.getData().getContent());
                        }

                        @Override
                        protected void LonError(ApiException e) {
                            RxToast.error(e.message);
                        }
                    });
        }
    }

    /**
     * Required by BaseActivity; this screen registers no click listeners.
     */
    @Override
    public void onClick(View v) {
    }
}
