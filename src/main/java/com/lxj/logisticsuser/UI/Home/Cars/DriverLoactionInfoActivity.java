package com.lxj.logisticsuser.UI.Home.Cars;

import android.view.View;
import android.widget.TextView;

import com.lxj.logisticsuser.MapLoactionActivity;
import com.lxj.logisticsuser.R;

/**
 * A place on the map with its name under it. type "3" is a logistics shop, whose name comes in
 * "address". latitude and longitude are strings; when either is empty the map is left unmoved.
 */
public class DriverLoactionInfoActivity extends MapLoactionActivity {

    @Override
    public void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("3".equals(getIntent().getStringExtra("type")) ? "网点位置" : "位置");
        findViewById(R.id.head).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.name)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.address)).setText(null);
    }
}
