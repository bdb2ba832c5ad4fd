/*
 * Shows the user's personal and enterprise certification status and sends a tap to the matching
 * upload screen. initData reads both audit states from AccountHelper to label the two entries. It
 * then compares each state with a flag kept in shared preferences through RxSPTool. When a flag is
 * "2" and the server state is now "0" or "1", a success or failure popup is shown once and the
 * flag is overwritten with that state. onClick reads the same states again, so a certified or
 * pending entry only shows a toast, and any other state opens the form.
 */
package com.lxj.logisticsuser.UI.Mine.Certification;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Dialoge.CertificationFailedDialoge;
import com.lxj.logisticsuser.Utils.Dialoge.CertificationSuccessDialoge;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.view.RxToast;

public class CertificationActivity extends BaseActivity<EmptyViewModel> {

    /**
     * Each popup builds a new dialog and stores it here, so when both results are reported in one
     * visit the enterprise dialog replaces the personal one in the field, though both are shown.
     */
    CertificationSuccessDialoge certificationSuccessDialoge;
    CertificationFailedDialoge certificationFailedDialoge;

    @BindView(R.id.gocertification)
    TextView gocertification;
    @BindView(R.id.gocertificationCompany)
    TextView gocertificationCompany;
    @BindView(R.id.tvRight)
    TextView tvRight;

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
        // State "0" labels the entry as certified (已认证), "2" as under review (审核中), and every
        // other value, "1" included, as go-certify (去认证).
        if (AccountHelper.getIdCardAuditState().equals("0")) {
            gocertification.setText("已认证");
        } else if (AccountHelper.getIdCardAuditState().equals("2")) {
            gocertification.setText("审核中");
        } else {
            gocertification.setText("去认证");
        }
        if (AccountHelper.getEnterpriseAuditState().equals("0")) {
            gocertificationCompany.setText("已认证");
        } else if (AccountHelper.getEnterpriseAuditState().equals("2")) {
            gocertificationCompany.setText("审核中");
        } else {
            gocertificationCompany.setText("去认证");
        }
        // CertificationUpInfoActivity sets USER_IDCHECK to "2" after a successful submission,
        // which marks a result the user has not yet been told about.
        String userCheck = RxSPTool.getString(this, Contants.USER_IDCHECK);
        String companyCheck = RxSPTool.getString(this, Contants.USER_COMPANYCHECK);
        // Example: after a submission USER_IDCHECK is "2"; once the server reports "0", this
        // branch shows the success popup and stores "0", so on the next visit userCheck is no
        // longer "2" and the popup does not come back.
        if (AccountHelper.getIdCardAuditState().equals("0") && userCheck.equals("2")) { //个人认证
            certificationSuccessDialoge = new CertificationSuccessDialoge(this);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(certificationSuccessDialoge)
                    .show();
            RxSPTool.putString(this, Contants.USER_IDCHECK, "0");
        }
        // Server state "1" with a pending flag shows the failure popup instead and stores "1", so
        // it also appears only once; the entry stays tappable because onClick treats "1" as not
        // yet certified.
        if (AccountHelper.getIdCardAuditState().equals("1") && userCheck.equals("2")) { //个人认证
            certificationFailedDialoge = new CertificationFailedDialoge(this);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(certificationFailedDialoge)
                    .show();
            RxSPTool.putString(this, Contants.USER_IDCHECK, "1");
        }
        // The enterprise result uses its own flag, so the two outcomes are reported separately;
        // both flags were read before any of the writes above, so those writes do not change these
        // tests.
        if (AccountHelper.getEnterpriseAuditState().equals("0") && companyCheck.equals("2")) { //企业认证
            certificationSuccessDialoge = new CertificationSuccessDialoge(this);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(certificationSuccessDialoge)
                    .show();
            RxSPTool.putString(this, Contants.USER_COMPANYCHECK, "0");
        }
        if (AccountHelper.getEnterpriseAuditState().equals("1")  && companyCheck.equals("2")) { //企业认证
            certificationFailedDialoge = new CertificationFailedDialoge(this);
            new XPopup.Builder(this)
                    .popupAnimation(PopupAnimation.values()[0])
                    .asCustom(certificationFailedDialoge)
                    .show();
            RxSPTool.putString(this, Contants.USER_COMPANYCHECK, "1");
        }
    }

    @Override
    public int initContentView() {
        return R.layout.activity_certification;
    }

    /**
     * Both entries share this handler, which reads the audit state again on each tap instead of
     * relying on the labels set in initData.
     */
    @OnClick({R.id.gocertification, R.id.gocertificationCompany})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gocertification:
                if (AccountHelper.getIdCardAuditState().equals("0")) {
                    RxToast.normal("您已认证,无需重复认证");
                } else if (AccountHelper.getIdCardAuditState().equals("2")) {
                    RxToast.normal("认证审核中,请稍等!");
                } else {
                    startActivity(new Intent(CertificationActivity.this, CertificationUpPicActivity.class));
                }
                break;
            case R.id.gocertificationCompany:
                if (AccountHelper.getEnterpriseAuditState().equals("0")) {
                    RxToast.normal("您已认证,无需重复认证");
                } else if (AccountHelper.getEnterpriseAuditState().equals("2")) {
                    RxToast.normal("认证审核中,请稍等!");
                } else {
                    startActivity(new Intent(CertificationActivity.this, CertificationCompanyActivity.class));
                }
                break;
        }
    }


}
