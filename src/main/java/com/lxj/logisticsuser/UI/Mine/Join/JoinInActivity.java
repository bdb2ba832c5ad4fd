/*
 * Presents two certification entries, driver and company, whose labels and click behaviour depend
 * on the account role and audit states read from AccountHelper. Role 2 is treated as a certified
 * driver and role 3 as a certified company, and only role 1 may start an application. An audit
 * state of "2" marks an application already pending, which blocks both a repeat and an application
 * of the other kind. Two further entries open the commercial and city-manager screens without any
 * checks.
 */
package com.lxj.logisticsuser.UI.Mine.Join;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.Base.BaseActivity;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.Mine.Certification.CertificationActivity;
import com.lxj.logisticsuser.ViewModel.EmptyViewModel;
import com.vondear.rxtool.view.RxToast;

public class JoinInActivity extends BaseActivity<EmptyViewModel> {
    @BindView(R.id.companyJoin)
    TextView companyJoin;
    @BindView(R.id.driverJoin)
    TextView driverJoin;
    @BindView(R.id.cityManager)
    TextView cityManager;

    @Override
    public EmptyViewModel initViewModel() {
        return new EmptyViewModel(this);
    }

    /**
     * Role is checked before audit states. For other roles a pending driver audit wins over a
     * pending company audit, e.g. role 1 with both states "2" shows "application in progress" on
     * the driver entry and "temporarily unavailable" on the company entry.
     */
    @Override
    public void initData() {
        super.initData();
        if (AccountHelper.getRole() == 3) {
            driverJoin.setText("不可认证");
            companyJoin.setText("已认证");
        }else  if (AccountHelper.getRole() == 2) {
            driverJoin.setText("已认证");
            companyJoin.setText("不可认证");
        }else {
            if(AccountHelper.getCarAuditState().equals("2")){
                driverJoin.setText("认证申请中");
                companyJoin.setText("暂时不可认证");
            }else if(AccountHelper.getShopAuditState().equals("2")){
                companyJoin.setText("认证申请中");
                driverJoin.setText("暂时不可认证");
            }else {
                companyJoin.setText("去认证");
                driverJoin.setText("去认证");
            }
        }
    }

    @Override
    @OnClick({R.id.driverJoin, R.id.companyJoin,R.id.cityManager,R.id.addCommercial})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addCommercial:
                startActivity(new Intent(this,CommercialActivity.class));
                break;
            case R.id.cityManager:
                startActivity(new Intent(this,CityManagerActivity.class));
                break;
            // Real-name verification must have passed (state "0") before any role check. Otherwise
            // the user is told to verify and sent to CertificationActivity.
            case R.id.driverJoin://车主入驻
                if (AccountHelper.getIdCardAuditState().equals("0")) {//已通过
                    if (AccountHelper.getRole() == 2) {
                        RxToast.normal("您已认证成为车主,无需重复认证!");
                        return;
                    }
                    if (AccountHelper.getRole() == 3) {
                        RxToast.normal("您已认证企业,无法认证车主哦!");
                        return;
                    }
                    // For a role other than 1, 2 or 3 this branch does nothing and no screen
                    // opens.
                    if (AccountHelper.getRole() == 1) {
                        // A pending company application blocks the driver one. Only after that
                        // does a pending driver application block a repeat.
                        if(AccountHelper.getShopAuditState().equals("2")){
                            RxToast.normal("当前已有企业认证申请,暂时不可申请认证车主哦!");
                            return;

                        }else {//企业未认证或不通过
                            if (AccountHelper.getCarAuditState().equals("2")) {
                                RxToast.normal("当前已有认证申请,请耐心等待!");
                                return;
                            }
                            startActivity(new Intent(this, DriverJoinActivity.class));
                        }
                    }
                } else {
                    RxToast.normal("请先实名认证");
                    startActivity(new Intent(this, CertificationActivity.class));
                }
                break;
            // Mirrors the driver case with the roles and audit states swapped, and ends in
            // LogisticsJoinActivity.
            case R.id.companyJoin://企业入驻
                if (AccountHelper.getIdCardAuditState().equals("0")) {//已通过
                    if (AccountHelper.getRole() == 3) {
                        RxToast.normal("您已认证成为企业,无需重复认证!");
                        return;
                    }
                    if (AccountHelper.getRole() == 2) {
                        RxToast.normal("您已认证成为车主,无法认证企业哦!");
                        return;
                    }
                    if (AccountHelper.getRole() == 1) {
                        if(AccountHelper.getCarAuditState().equals("2")){
                            RxToast.normal("当前已有车主认证申请,暂时不可申请认证企业哦!");
                            return;
                        }else {//车主未认证或不通过
                            if(AccountHelper.getShopAuditState().equals("2")){
                                RxToast.normal("当前已有认证申请,请耐心等待!");
                                return;
                            }else {
                                startActivity(new Intent(this, LogisticsJoinActivity.class));
                            }
                        }
                    }
            } else {
                    RxToast.normal("请先实名认证");
                    startActivity(new Intent(this, CertificationActivity.class));
                }
                break;
        }
    }

    /**
     * This screen does not take part in the base class's event-bus handling.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.activity_join_in;
    }
}
