/*
 * Lets the user write and publish a review for the item given by the "id" extra, with three star
 * ratings and free text. Each rating listener copies its bar's value into a field, and a text
 * watcher keeps a character counter up to date. Clicks on tvRight are throttled and call upInfo,
 * which rejects empty text, then posts the text and the three ratings as strings and closes the
 * screen on success.
 */
package com.lxj.logisticsuser.UI.Home.Logistics;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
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
import com.vondear.rxtool.view.RxToast;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 功能：编辑评价
 **/
public class EditEvaluateActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.taidu)
    RatingBar taidu;
    @BindView(R.id.all)
    RatingBar all;
    @BindView(R.id.service)
    RatingBar service;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.textNumber)
    TextView textNumber;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.content)
    EditText content;

    /**
     * The ratings start at 0 and change only through the listeners, so a bar the user never
     * touches is sent as "0.0".
     */
    float overallStar = 0;
    float serviceStar = 0;
    float mannerStar = 0;
    /**
     * This is overwritten in initData by the "id" extra, and becomes null if that extra is absent.
     */
    String id = "";


    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        tvRight.setText("发布");
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 200; for example, 35 characters
                // display as "35/200".
                textNumber.setText(content.getText().toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        all.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The value keeps its fraction, so 4.5 stars is later sent as "4.5".
                overallStar = rating;
            }
        });
        service.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                serviceStar = rating;
            }
        });
        taidu.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                mannerStar = rating;
            }
        });



        // A quick double tap therefore posts the review only once.
        RxView.clicks(tvRight)
                .throttleFirst(3, TimeUnit.SECONDS)//在指定的间隔时间内只执行第一次。
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        upInfo();
                    }
                });


    }

    private void upInfo() {
        // Only an empty box is rejected. Text made only of spaces still passes.
        if (TextUtils.isEmpty(content.getText().toString())) {
            RxToast.normal("请输入评价内容");
            return;
        }

        // The values become strings by concatenation, so a float of 3 is sent as "3.0". The token
        // and id go first, followed by the text and then the overall, service and manner ratings.
        RetrofitClient.getInstance().create(ApiService.class).addLogisticsShopComments(AccountHelper.getToken(), id, "" + content.getText(), "" + overallStar, "" + serviceStar, "" + mannerStar)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.success("谢谢您的点评");
                        // The screen closes only on success. On an error it stays open with the
                        // input intact so the user can retry.
                        finish();
                    }

                    @Override
                    protected void LonError(ApiException e) {

                        RxToast.error(e.message);
                    }
                });


    }

    @Override
    public int initContentView() {
        return R.layout.activity_edit_evaluate;
    }

    @Override
    public void onClick(View view) {

    }
}
