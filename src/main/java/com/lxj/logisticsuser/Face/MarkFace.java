package com.lxj.logisticsuser.Face;

/**
 * Hands a chosen value (a mark, a selection, or "" / null when cleared) back to the caller.
 */
public interface MarkFace {
    void doFace(String s);
}
