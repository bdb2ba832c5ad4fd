/*
 * Read-only snapshot of one waybill: money, addresses, contacts and status as flat fields, plus
 * four nested holders for the review, the driver, the shop and the cargo owner, reached through
 * getters. Every field is package-private with only a getter, so only code in this package or
 * reflection can fill an instance. Primitive numbers read 0 when absent, while strings and nested
 * objects read null, so callers must null-check getCommentInfo, getDriverInfo, getShopModel and
 * getUserInfoModel before using them.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 运单详情。commentInfo 会放进 Intent，所以整个类及内部类都是 Serializable。
 */
public class BillDeatilInfoBean implements Serializable {
    /**
     * Int code with no constants defined here; an explicit 0 and an absent value both read 0, so
     * the two can't be told apart.
     */
    int cancelStaff;
    /**
     * Money fields are double, so values such as 0.1 are not exact; round when showing them, e.g.
     * String.format("%.2f", 12.3) gives 12.30.
     */
    double collectionAmount;
    /**
     * Its type is a non-static inner class, as are DriverInfo, ShopModel and UserInfoModel: each
     * instance holds a hidden reference to its outer bean, so serializing one also writes that
     * whole bean, and creating one needs an outer instance, as in outer.new CommentInfo().
     */
    CommentInfo commentInfo;
    String crtTime;
    double deliveryAmount;
    String description;
    DriverInfo driverInfo;
    String endAddress;
    String endAreaName;
    String endCityName;
    /**
     * Coordinates are strings and must be parsed before any map or distance use;
     * Double.parseDouble throws on null or blank input, so check first.
     */
    String endLatitude;
    String endLongitude;
    String endName;
    String endPhone;
    String endProvinceName;
    double freight;
    double goodAmount;
    String id;
    String logisticsId;
    String number;
    String operationLog;
    String payType;
    /**
     * Int code read as 0 when the data leaves it out, the same value as an explicit 0.
     */
    int pickGoodsType;
    double pickUpCharge;
    String quotetime;
    String receiptImg;
    String remark;
    /**
     * Progress stage as an int; no stage constants are defined in this class, and an unset stage
     * reads 0.
     */
    int schedule;
    ShopModel shopModel;
    int signReceipt;
    String startAddress;
    String startAreaName;
    String startCityName;
    String startLatitude;
    String startLongitude;
    String startName;
    String startPhone;
    String startProvinceName;
    UserInfoModel userInfoModel;
    /**
     * Volume and weight are text, unlike the money fields, so arithmetic on them needs parsing
     * first.
     */
    String volume;
    String weight;

    public int getCancelStaff() {
        return cancelStaff;
    }

    public double getCollectionAmount() {
        return collectionAmount;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public double getDeliveryAmount() {
        return deliveryAmount;
    }

    public String getDescription() {
        return description;
    }

    public DriverInfo getDriverInfo() {
        return driverInfo;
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

    public String getEndName() {
        return endName;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public double getFreight() {
        return freight;
    }

    public double getGoodAmount() {
        return goodAmount;
    }

    public String getId() {
        return id;
    }

    public String getLogisticsId() {
        return logisticsId;
    }

    public String getNumber() {
        return number;
    }

    public String getOperationLog() {
        return operationLog;
    }

    public String getPayType() {
        return payType;
    }

    public int getPickGoodsType() {
        return pickGoodsType;
    }

    public double getPickUpCharge() {
        return pickUpCharge;
    }

    public String getQuotetime() {
        return quotetime;
    }

    public String getReceiptImg() {
        return receiptImg;
    }

    public String getRemark() {
        return remark;
    }

    public int getSchedule() {
        return schedule;
    }

    public ShopModel getShopModel() {
        return shopModel;
    }

    public int getSignReceipt() {
        return signReceipt;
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

    public String getStartName() {
        return startName;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public String getStartProvinceName() {
        return startProvinceName;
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
     * 评价信息
     */
    public class CommentInfo implements Serializable {
        int claim;
        String content;
        int deliver;
        int receipt;
        int serve;
        /**
         * The rating is a float while ShopModel.commonStar is a double; the four int scores above
         * it read 0 when unset.
         */
        float star;

        public int getClaim() {
            return claim;
        }

        public String getContent() {
            return content;
        }

        public int getDeliver() {
            return deliver;
        }

        public int getReceipt() {
            return receipt;
        }

        public int getServe() {
            return serve;
        }

        public float getStar() {
            return star;
        }
    }

    /**
     * 司机信息
     */
    public class DriverInfo implements Serializable {
        String headUrl;
        String id;
        String phone;
        String plateNum;
        String realName;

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
    }

    /**
     * 网点信息
     */
    public class ShopModel implements Serializable {
        int commonCount;
        /**
         * Average rating as a double next to an int review count; both read 0 when absent, so 0
         * stars with 0 reviews may mean no data.
         */
        double commonStar;
        String id;
        String logo;
        String name;
        String phone;
        String ship;

        public int getCommonCount() {
            return commonCount;
        }

        public double getCommonStar() {
            return commonStar;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getShip() {
            return ship;
        }
    }

    /**
     * 货主信息
     */
    public class UserInfoModel implements Serializable {
        /**
         * The only field of the cargo owner holder, so an unset name leaves nothing else to show.
         */
        String realName;

        public String getRealName() {
            return realName;
        }
    }
}
