// Stand-in for SuspensionIndexBar's IIndexBarDataHelper (com.mcxtzhang.indexlib.IndexBar.helper,
// V1.0.0 API).
package com.mcxtzhang.indexlib.IndexBar.helper;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
    /** Gives each item needing it its pinyin and tag, then sorts the list in place. */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);
}
