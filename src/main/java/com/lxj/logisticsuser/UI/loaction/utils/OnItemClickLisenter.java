package com.lxj.logisticsuser.UI.loaction.utils;

/**
 * Tap on a row of a location list (AddressAdapter).
 */
public interface OnItemClickLisenter {
    void onItemClick(int position);
}
