// Stand-in for SuspensionIndexBar's ISuspensionInterface (com.mcxtzhang.indexlib.suspension,
// V1.0.0 API): an item of a list with section titles; a new section starts where the tag changes.
package com.mcxtzhang.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
