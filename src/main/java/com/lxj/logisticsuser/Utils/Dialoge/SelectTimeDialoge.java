/*
 * A date and time-slot picker popup for choosing when goods are loaded. The top grid offers today,
 * tomorrow and the day after, and the bottom grid shows the slots from Contants.SelectTime. Both
 * adapters keep a selected index that the click listeners read and set. Picking a day resets the
 * slot choice, and each slot click is checked against the chosen day before it is accepted. The
 * confirm button passes "date,slot" to the MarkFace callback and closes the popup.
 */
package com.lxj.logisticsuser.Utils.Dialoge;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.logisticsuser.Base.Contants;
import com.lxj.logisticsuser.Face.MarkFace;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.Utils.Tools;
import com.lxj.xpopup.core.CenterPopupView;
import com.vondear.rxtool.view.RxToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTimeDialoge extends CenterPopupView {

    /**
     * Callback that receives the confirmed "date,slot" string.
     */
    MarkFace markFace;
    RecyclerView date, time;
    DateAdapter dateAdapter;
    SelectTimeAdapter selectTimeAdapter;

    public SelectTimeDialoge(@NonNull Context context, MarkFace markFace) {
        super(context);
        this.markFace = markFace;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        date = findViewById(R.id.date);
        time = findViewById(R.id.time);

        // The order of these three entries matters: the listeners below treat position 0 as today
        // and positions 1 and 2 as later days. Each map holds a display label under "matk" and a
        // Tools.getSDFTime value under "date".
        List<Map<String, String>> list1 = new ArrayList<>();

        Map<String, String> maps1 = new HashMap<>();
        maps1.put("matk", "今天");
        maps1.put("date", Tools.getSDFTime(new Date()));

        //获取当前时间 +1 +2
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.DATE, 1);

        Map<String, String> maps2 = new HashMap<>();
        maps2.put("matk", "明天");
        maps2.put("date", Tools.getSDFTime(calendar1.getTime()));

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, 2);
        Map<String, String> maps3 = new HashMap<>();
        maps3.put("matk", "后天");
        maps3.put("date", Tools.getSDFTime(calendar2.getTime()));

        list1.add(maps1);
        list1.add(maps2);
        list1.add(maps3);

        dateAdapter = new DateAdapter(list1);

        // Position 0 of the slot list is the ship-now option. Positions 1 to 5 are checked against
        // the cutoffs 11:00, 13:00, 15:00, 17:00 and 19:00 when today is selected.
        selectTimeAdapter = new SelectTimeAdapter(Arrays.asList(Contants.SelectTime));
        time.setLayoutManager(new GridLayoutManager(getContext(), 3));
        date.setLayoutManager(new GridLayoutManager(getContext(), 3));
        time.setAdapter(selectTimeAdapter);
        date.setAdapter(dateAdapter);

        dateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing today moves the slot back to position 0 (now). Choosing a later day
                // clears it to -1, because "now" is not allowed there and the user must pick a
                // slot before confirming.
                dateAdapter.setSelectIndex(position);
                switch (position) {
                    case 0:
                        selectTimeAdapter.setSelectIndex(0);
                        break;
                    case 1:
                    case 2:
                        selectTimeAdapter.setSelectIndex(-1);
                        break;
                }
            }
        });

        selectTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For today, slots 1 to 5 are accepted only if their cutoff is still ahead. For
                // example, at 12:30 position 2 builds "<today> 13:00" and is selected, while
                // position 1 builds "<today> 11:00" and shows an error toast.
                if (dateAdapter.getSelectIndex() == 0) {
                    if (position != 0) {
                        switch (position) {
                            case 1:
                                checkTime(dateAdapter.getData().get(dateAdapter.getSelectIndex()).get("date").split(" ")[0] + " 11:00", position);
                                break;
                            case 2:
                                checkTime(dateAdapter.getData().get(dateAdapter.getSelectIndex()).get("date").split(" ")[0] + " 13:00", position);
                                break;
                            case 3:
                                checkTime(dateAdapter.getData().get(dateAdapter.getSelectIndex()).get("date").split(" ")[0] + " 15:00", position);
                                break;
                            case 4:
                                checkTime(dateAdapter.getData().get(dateAdapter.getSelectIndex()).get("date").split(" ")[0] + " 17:00", position);
                                break;
                            case 5:
                                checkTime(dateAdapter.getData().get(dateAdapter.getSelectIndex()).get("date").split(" ")[0] + " 19:00", position);
                                break;
                        }
                    } else {
                        selectTimeAdapter.setSelectIndex(position);
                    }
                } else {
                    // For tomorrow or the day after, position 0 (now) is refused with a toast.
                    // Slots 1 to 5 are accepted without any time check.
                    if (position == 0) {
                        RxToast.info("不可选择现在发货！");
                    } else if (position == 1 || position == 2 || position == 3
                            || position == 4 || position == 5) {
                        selectTimeAdapter.setSelectIndex(position);
                    }
                }
            }
        });

        findViewById(R.id.sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot index is -1 only after the user switches to a later day and has not yet
                // picked a slot.
                if (selectTimeAdapter.getSelectIndex() == -1) {
                    RxToast.info("请选择装货时间");
                } else {
                    // Sends the full "date" value, not just the part before the space, followed by
                    // a comma and the slot label.
                    markFace.doFace(dateAdapter.getData().get(dateAdapter.getSelectIndex()).get("date") + "," + selectTimeAdapter.getData().get(selectTimeAdapter.getSelectIndex()));
                    dismiss();
                }
            }
        });

        findViewById(R.id.quxiao).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Selects the slot at position only when the given "date HH:mm" moment is later than the
     * current time; otherwise it shows an error toast and leaves the selection unchanged.
     */
    public void checkTime(String date, int position) {
        //判断是否小于

        Date nowDate = new Date();
        long now = nowDate.getTime();

        // If parsing fails, time stays 0, so now < time is false and the slot is rejected.
        long time = 0;
        try {
            // The string must match yyyy-MM-dd HH:mm. Its date part comes from splitting the
            // stored "date" at the first space.
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (now < time) {
            selectTimeAdapter.setSelectIndex(position);
        } else {
            RxToast.info("时间选择错误啦！");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_time_dialoge;
    }

    /**
     * Adapter for the three day cards. selectIndex starts at 0, so today is preselected and its
     * row is highlighted.
     */
    public class DateAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

        int selectIndex = 0;

        public DateAdapter(@Nullable List<Map<String, String>> data) {
            super(R.layout.select_date, data);
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            // A full refresh redraws both the newly highlighted card and the old one.
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, Map<String, String> item) {
            // The date text shows only the part before the first space. The selected card gets the
            // blue text and outline, and the other cards get hint-coloured text on white. Clicks
            // on R.id.main reach the item-child listener set in onCreate.
            helper.setText(R.id.text1, item.get("matk"))
                    .setText(R.id.text2, item.get("date").split(" ")[0])
                    .setTextColor(R.id.text1, selectIndex == helper.getAdapterPosition() ? SelectTimeDialoge.this.getContext().getResources().getColor(R.color.button_blue_line) : SelectTimeDialoge.this.getContext().getResources().getColor(R.color.textColor_Hint))
                    .setTextColor(R.id.text2, selectIndex == helper.getAdapterPosition() ? SelectTimeDialoge.this.getContext().getResources().getColor(R.color.button_blue_line) : SelectTimeDialoge.this.getContext().getResources().getColor(R.color.textColor_Hint))
                    .setBackgroundRes(R.id.main, selectIndex == helper.getAdapterPosition() ? R.drawable.blue_line_button_2dp : R.color.white)
                    .addOnClickListener(R.id.main);
        }
    }

    /**
     * Adapter for the time slots. selectIndex starts at 0 to match the today default, and -1 means
     * no slot is chosen.
     */
    class SelectTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        int selectIndex = 0;

        public SelectTimeAdapter(@Nullable List<String> data) {
            super(R.layout.select_time_item, data);
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.time, item);
            helper.addOnClickListener(R.id.time);
            // Compares against the layout position. Only the selected slot is drawn in blue, so a
            // -1 index leaves every slot grey.
            if (selectIndex == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.time, getResources().getColor(R.color.button_blue_line));
            } else {
                helper.setTextColor(R.id.time, getResources().getColor(R.color.textColor_Hint));
            }
        }
    }
}
