/*
 * Detailed view of one cargo offer, with the same start and end place fields as
 * GoodBillDetailBean, plus a distance, a numeric freight with a type code, and the poster's
 * profile in a nested object. Unlike GoodBillDetailBean it does not implement Serializable. All
 * members are read through getters only, and nothing in either class assigns a field.
 */
package com.lxj.logisticsuser.bean;

/**
 * 货源详情。userInfoModel 可能为 null。
 */
public class GoodDetailBean {
    String description;
    /**
     * Distance is a string while freight is a double, and neither one carries a unit here.
     */
    String distance;
    String endAddress;
    String endAreaName;
    String endCityName;
    String endLatitude;
    String endLongitude;
    String endProvinceName;
    /**
     * Freight is a primitive double, so if it is never assigned it reads as 0.0, not null. This
     * field alone cannot tell "no freight" from zero.
     */
    double freight;
    /**
     * freightType is a bare int code, 0 by default, and this class defines none of its values.
     */
    int freightType;
    String id;
    String motorcycleLength;
    String motorcycleType;
    String payType;
    String remark;
    String startAddress;
    String startAreaName;
    String startCityName;
    String startLatitude;
    String startLongitude;
    String startProvinceName;
    String truckLoadingDay;
    String truckLoadingTime;
    /**
     * Calling a getter on this object throws NullPointerException when it is null, so guard the
     * result of getUserInfoModel() first.
     */
    UserInfoModel userInfoModel;
    String volume;
    String weight;

    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public double getFreight() {
        return freight;
    }

    public int getFreightType() {
        return freightType;
    }

    public String getId() {
        return id;
    }

    public String getMotorcycleLength() {
        return motorcycleLength;
    }

    public String getMotorcycleType() {
        return motorcycleType;
    }

    public String getPayType() {
        return payType;
    }

    public String getRemark() {
        return remark;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public String getStartCityName() {
        return startCityName;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getStartProvinceName() {
        return startProvinceName;
    }

    public String getTruckLoadingDay() {
        return truckLoadingDay;
    }

    public String getTruckLoadingTime() {
        return truckLoadingTime;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    public String getVolume() {
        return volume;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * 发布人信息
     */
    public class UserInfoModel {
        /**
         * UserInfoModel is a non-static inner class, so each instance holds a reference to an
         * enclosing GoodDetailBean and its constructor needs one.
         */
        String headUrl;
        String id;
        String phone;
        String plateNum;
        String realName;
        /**
         * role is an int code, 0 when unassigned, and this class defines no values for it.
         */
        int role;
        String shopName;

        public String getHeadUrl() {
            return headUrl;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public String getRealName() {
            return realName;
        }

        public int getRole() {
            return role;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
