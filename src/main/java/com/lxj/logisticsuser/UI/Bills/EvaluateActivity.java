/*
 * Collects or displays a rating for the bill whose id arrives in the "id" intent extra. initData
 * wires a rating bar, four check boxes and a text box to fields that hold the star value and four
 * 0/1 flags; evaluateUp sends those fields and the text through ApiService when the sure button is
 * tapped. When a "commentInfo" extra is present, the same widgets are filled from it and locked,
 * and the submit button is hidden, so the screen only shows an existing rating.
 */
package com.lxj.logisticsuser.UI.Bills;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Http.ApiException;
import com.lxj.logisticsuser.Http.ApiService;
import com.lxj.logisticsuser.Http.LUHttpResponse;
import com.lxj.logisticsuser.Http.LUObserver;
import com.lxj.logisticsuser.Http.RetrofitClient;
import com.lxj.logisticsuser.Http.RxUtils;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.logisticsuser.bean.BillDeatilInfoBean;
import com.vondear.rxtool.view.RxToast;

public class EvaluateActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.starSelect)
    RatingBar starSelect;
    @BindView(R.id.check1)
    CheckBox check1;
    @BindView(R.id.check2)
    CheckBox check2;
    @BindView(R.id.check3)
    CheckBox check3;
    @BindView(R.id.check4)
    CheckBox check4;
    @BindView(R.id.hintText)
    TextView hintText;
    @BindView(R.id.textSize)
    TextView textSize;
    @BindView(R.id.content)
    EditText content;
    /**
     * Bill id from the intent; sent unchanged with the rating.
     */
    String id = "";
    /**
     * Each flag is 1 while its box is unchecked and 0 once checked; the initial 1 is what gets
     * sent if that box's listener never fires.
     */
    int claim = 1;
    int deliver = 1;
    int serve = 1;
    int receipt = 1;
    /**
     * Last value reported by the rating bar; if the user never moves it, it stays 0 and is sent as
     * "0.0".
     */
    float star = 0;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");

        Tools.setShape(sure, Color.parseColor("#1485FF"), Color.parseColor("#731284FF"), 2);

        // Stores the rating and picks one of four hint texts, tested in order: 4.5 passes v > 4
        // and v != 5 and gets the first text, 3.0 to 4.0 get the second, anything below 3 such as
        // 2.5 gets the third, and only 5.0 reaches the last.
        starSelect.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                star = v;
                if (v > 4 && v != 5) {
                    hintText.setText("很满意");
                } else if (v >= 3 && v <= 4) {
                    hintText.setText("比较满意还需改进");
                } else if (v < 3) {
                    hintText.setText("一般般啦,加油");
                } else if (v == 5) {
                    hintText.setText("完美,无可挑剔");
                }
            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole current text, so 37 characters show as "37/200" whether
                // the change was typed, pasted or set from code.
                textSize.setText(content.getText().toString().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each check box maps its state onto one flag: checked writes 0, unchecked writes 1. These
        // listeners are attached before the stored comment is applied below, so the setChecked
        // calls there also update the flags.
        check1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    claim = 0;
                } else {
                    claim = 1;
                }
            }
        });
        check2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    deliver = 0;
                } else {
                    deliver = 1;
                }
            }
        });
        check3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    serve = 0;
                } else {
                    serve = 1;
                }
            }
        });
        check4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    receipt = 0;
                } else {
                    receipt = 1;
                }
            }
        });

        // A non-null commentInfo switches the screen to read-only: the stored values are shown,
        // the check boxes stop taking clicks, the text box stops taking focus and the submit
        // button is removed.
        BillDeatilInfoBean.CommentInfo commentInfo = (BillDeatilInfoBean.CommentInfo) getIntent().getSerializableExtra("commentInfo");
        if (commentInfo != null) {
            starSelect.setIsIndicator(true);
            starSelect.setRating(commentInfo.getStar());
            // A stored flag of 0 means checked, the same mapping the listeners use when sending.
            check1.setChecked(commentInfo.getClaim() == 0);
            check1.setClickable(false);
            check2.setChecked(commentInfo.getDeliver() == 0);
            check2.setClickable(false);
            check3.setChecked(commentInfo.getServe() == 0);
            check3.setClickable(false);
            check4.setChecked(commentInfo.getReceipt() == 0);
            check4.setClickable(false);
            // setText also fires the text watcher registered above, so the counter shows the
            // stored length.
            content.setText(commentInfo.getContent());
            content.setFocusable(false);
            content.setFocusableInTouchMode(false);
            sure.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.sure)
    @Override
    public void onClick(View view) {
        // Only the sure button's clicks start a submission.
        if (view.getId() == R.id.sure) {
            evaluateUp();
        }
    }

    /**
     * Refuses to send when the text box is empty and shows a toast instead; otherwise it posts the
     * token, id, star and the four flags as strings, so star 4.5 becomes "4.5" and a checked box
     * becomes "0". A server error comes back through LonError as a toast and leaves the screen
     * open for another try.
     */
    private void evaluateUp() {
        if (TextUtils.isEmpty(content.getText().toString())
        ) {
            RxToast.normal("请输入评价内容");
            return;
        }
        RetrofitClient.getInstance().create(ApiService.class).saveSourceGoodsComment(AccountHelper.getToken(),
                id,
                star + "",
                claim + "",
                deliver + "",
                serve + "",
                receipt + "",
                content.getText().toString()).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    @Override
                    protected void LonNext(LUHttpResponse response) {
                        RxToast.normal("评价成功");
                        // Result code 1001 is set on success and the screen closes, so the
                        // caller reloads and the rating can't be sent twice.
                        setResult(1001);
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
        return R.layout.activity_evaluate;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
