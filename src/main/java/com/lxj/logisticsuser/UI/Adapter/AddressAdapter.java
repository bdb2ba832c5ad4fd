/*
 * Binds a list of AMap PoiItem search results into item_address_info rows, each showing the title,
 * a full address joined from province, city, district and snippet, and a distance. The distance is
 * the straight-line distance from the point given to setLoction, formatted by Tools.changKeep, and
 * stays blank until that point is set. One selected row is tracked in selectPosition. Tapping a
 * row stores its position, rebinds every row so that only the selected one shows the check image,
 * and then passes the position to the listener. setList replaces the data and resets the
 * selection, so no row starts out marked.
 */
package com.lxj.logisticsuser.UI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.lxj.logisticsuser.R;
import com.lxj.logisticsuser.UI.loaction.utils.OnItemClickLisenter;
import com.lxj.logisticsuser.Utils.Tools;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyHolder> {
    private List<PoiItem> mList;
    private Context mContext;
    private OnItemClickLisenter mOnItemClickLisenter;
    /**
     * -1 means nothing is selected; no adapter position equals it, so every check image stays
     * hidden.
     */
    private int selectPosition = -1;
    /**
     * Reference point for distances; while it is null, each row's distance text is set to an empty
     * string.
     */
    LatLng latLng;
    /**
     * When false, onBindViewHolder never touches the check image, so a recycled row keeps whatever
     * visibility it last had.
     */
    boolean isSelectPoi = true;

    public AddressAdapter(Context context, List<PoiItem> list) {
        mContext = context;
        mList = list;
    }

    public void setSelectPoi(boolean selectPoi) {
        isSelectPoi = selectPoi;
    }

    public void setList(List<PoiItem> list) {
        mList = list;
        // Resetting here keeps an old index from highlighting an unrelated row in the new list.
        selectPosition = -1;
        notifyDataSetChanged();
    }

    public List<PoiItem> getmList() {
        return mList;
    }

    /**
     * Calls notifyDataSetChanged so that the previously selected row is rebound and loses its
     * check image as well.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPositon() {
        return selectPosition;
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        mOnItemClickLisenter = onItemClickLisenter;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_info, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The position is stored in the tag and read at click time; each bind overwrites it, so a
        // recycled view reports the row it currently shows.
        holder.itemView.setTag(position);
        PoiItem poiItem = mList.get(position);
        if (isSelectPoi) {
            if (position == selectPosition) {
                holder.mCheckBox.setVisibility(View.VISIBLE);
            } else {
                holder.mCheckBox.setVisibility(View.GONE);
            }
        }
        holder.mTvTitle.setText(poiItem.getTitle());
        holder.mTvMessage.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        if (latLng != null) {
            holder.keep.setText(Tools.changKeep(AMapUtils.calculateLineDistance(latLng, new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()))));
        }else{
            holder.keep.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = (int) v.getTag();
                setSelectPosition(p);
                if (mOnItemClickLisenter != null)
                    mOnItemClickLisenter.onItemClick(p);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be created before any search result
        // arrives.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Does not notify the adapter, so the new distances appear only when rows are next bound.
     */
    public void setLoction(LatLng latLng) {
        this.latLng = latLng;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvMessage,keep;
        ImageView mCheckBox;

        public MyHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            keep = (TextView) itemView.findViewById(R.id.keep);
            mCheckBox = (ImageView) itemView.findViewById(R.id.checkBox);
        }

    }

}
