/*
 * Groups cities under one named entry: the outer bean has an id, a name and a list of static
 * CityListBean items, all with setters, so groups can be built in code.
 */
package com.lxj.logisticsuser.bean;

import java.util.List;

/**
 * 城市分组，list 为该组下的城市。
 */
public class CityItemBean {
    String id;
    List<CityListBean> list;
    String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean; it is null
     * until set.
     */
    public List<CityListBean> getList() {
        return list;
    }

    public void setList(List<CityListBean> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 单个城市，可以不依赖外部实例直接创建。
     */
    public static class CityListBean {
        String id;
        String name;

        /**
         * Leaves id and name null.
         */
        public CityListBean() {
        }

        /**
         * Takes name first, then id; both are String, so swapped arguments compile without any
         * error.
         */
        public CityListBean(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
