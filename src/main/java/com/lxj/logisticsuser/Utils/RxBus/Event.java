/*
 * Holds an integer code and an optional payload for posting on the bus. The code-only constructor
 * leaves data null, so receivers must check getData() before using it.
 */
package com.lxj.logisticsuser.Utils.RxBus;

public class Event<T> {
    public static final int EVENT_CLOSE_ALL_ACTIVITY = 10001;

    //事件类型
    private int eventCode = -1;
    //事件携带的信息
    private T data;

    public Event(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public Event(int eventCode) {
        //调用另一个构造函数，此种写法必须写在第一行
        this(eventCode, null);
    }

    public int getCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
