/*
 * Holds the detail record of one logistics outlet as a mutable, Serializable bean. Each field is
 * package-private and has a plain getter and setter that store or return the value unchanged, with
 * no validation, copying or derived values. Service options are mostly int flags, counts and
 * amounts are int or double, and images, licences and coordinates are Strings. The nested
 * FreightCard holds the freight card settings and is reached through getFreightCard and
 * setFreightCard. No call order is required, and an unset field reads as null, 0 or 0.0, except
 * localeAuth, which starts at 1.
 */
package com.lxj.logisticsuser.bean;

import java.io.Serializable;

/**
 * 网点详情
 */
public class LogisticsShopDetailBean implements Serializable {

    /**
     * Because the fields have no access modifier, any class in com.lxj.logisticsuser.bean can read
     * or write them directly and bypass the accessors.
     */
    String id;
    String name;
    String about;
    String logo;
    String phone;
    String businessLicense;
    String imgLives;
    String transportLicense;
    int commonCount;
    String commonContent;
    String landline;//座机号码
    /**
     * This starts at 1 instead of the int default of 0, so an instance whose localeAuth was never
     * set still returns 1 from getLocaleAuth.
     */
    int localeAuth = 1;//是否是本地实名认证

    /**
     * This is a binary double, so a decimal amount such as 0.1 is held only approximately, and
     * repeated sums can drift by tiny fractions.
     */
    double depositAmount;//诚信经营保证金余额
    /**
     * These option flags are plain ints whose setters accept any value, so this class gives no
     * particular number a meaning and rejects none.
     */
    int insurance;//保价
    int collection;// 代收款
    int carry;// 是否支持背负
    int backfire;//回单
    int delivery;//送货
    int hazardous;//危险品
    int fulltime;//是否支持自选时间
    int jusda;
    int invoice;//是否支持发票
    String daodianstr;//到店自提
    String shoudanstr;//收单
    String manjianstr;//满减
    /**
     * The two counts are independent, and nothing keeps generalizeNum at or below
     * generalizeTotalNum. A caller working out the unbound codes, for example 10 - 4 = 6, must
     * guard against a negative result itself.
     */
    int generalizeTotalNum;//推广码总数
    int generalizeNum;//已绑定的推广码数量
    /**
     * This is stored separately from FreightCard.state, and nothing keeps the two in step when
     * either one changes.
     */
    int freightState;//冷链运费价格设置状态
    String imgLiveT;//现场工作照
    String address;//详细地址
    int level;//等级
    String imgLiveO;//现场工作照
    /**
     * This stays null until setFreightCard is called. The getter returns the same reference, so
     * changes made to the returned card change this bean's card.
     */
    FreightCard freightCard;//冷链运费卡
    int isLiveSchedule;//是否实时调度
    String indexNo;//实时调度编号
    int isOnlineSend;//是否可以网上交单
    /**
     * The coordinates are text, so the reader parses them, and Double.parseDouble throws on null
     * or on non-numeric text.
     */
    String longitude;//经度
    String latitude;//纬度
    int major;

    /**
     * This is held apart from commonCount. Computing a ratio from the two ints directly truncates:
     * 45 / 50 gives 0, not 0.9, and a commonCount of 0 throws ArithmeticException. Cast to double
     * first and check for zero.
     */
    int goodCommonCounts;//好评数量
    int isClaim;//是否支持理赔
    int discountDraw;//网点折扣抽奖价
    int isCollect;//是否收藏
    double commonStar;//平均评论星级
    /**
     * As an int, this amount cannot hold fractions, unlike depositAmount, which is a double.
     */
    int collectionammount;//代收货款金额
    String ship;
    int cars;//车辆数
    int routes;//开通线路
    int shops;//网点数

    public int getShops() {
        return this.shops;
    }

    public void setShops(int shops) {
        this.shops = shops;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }


    public int getDiscountDraw() {
        return discountDraw;
    }

    public void setDiscountDraw(int discountDraw) {
        this.discountDraw = discountDraw;
    }

    public int getIsClaim() {
        return isClaim;
    }

    public void setIsClaim(int isClaim) {
        this.isClaim = isClaim;
    }

    public int getGoodCommonCounts() {
        return goodCommonCounts;
    }

    public void setGoodCommonCounts(int goodCommonCounts) {
        this.goodCommonCounts = goodCommonCounts;
    }

    public int getIsOnlineSend() {
        return isOnlineSend;
    }

    public void setIsOnlineSend(int isOnlineSend) {
        this.isOnlineSend = isOnlineSend;
    }

    public int getIsLiveSchedule() {
        return isLiveSchedule;
    }

    public void setIsLiveSchedule(int isLiveSchedule) {
        this.isLiveSchedule = isLiveSchedule;
    }

    public String getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(String indexNo) {
        this.indexNo = indexNo;
    }


    public FreightCard getFreightCard() {
        return freightCard;
    }

    public void setFreightCard(FreightCard freightCard) {
        this.freightCard = freightCard;
    }

    public String getImgLives() {
        return imgLives;
    }

    public void setImgLives(String imgLives) {
        this.imgLives = imgLives;
    }

    public int getRoutes() {
        return routes;
    }

    public void setRoutes(int routes) {
        this.routes = routes;
    }

    public int getCars() {
        return cars;
    }

    public void setCars(int cars) {
        this.cars = cars;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getCommonContent() {
        return commonContent;
    }

    public void setCommonContent(String commonContent) {
        this.commonContent = commonContent;
    }

    public int getLocaleAuth() {
        return localeAuth;
    }

    public void setLocaleAuth(int localeAuth) {
        this.localeAuth = localeAuth;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getBackfire() {
        return backfire;
    }

    public void setBackfire(int backfire) {
        this.backfire = backfire;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public int getCarry() {
        return carry;
    }

    public void setCarry(int carry) {
        this.carry = carry;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getCollectionammount() {
        return collectionammount;
    }

    public void setCollectionammount(int collectionammount) {
        this.collectionammount = collectionammount;
    }

    public int getCommonCount() {
        return commonCount;
    }

    public void setCommonCount(int commonCount) {
        this.commonCount = commonCount;
    }

    public double getCommonStar() {
        return commonStar;
    }

    public void setCommonStar(double commonStar) {
        this.commonStar = commonStar;
    }

    public String getDaodianstr() {
        return daodianstr;
    }

    public void setDaodianstr(String daodianstr) {
        this.daodianstr = daodianstr;
    }

    public int getDelivery() {
        return delivery;
    }

    public void setDelivery(int delivery) {
        this.delivery = delivery;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public int getFreightState() {
        return freightState;
    }

    public void setFreightState(int freightState) {
        this.freightState = freightState;
    }

    public int getFulltime() {
        return fulltime;
    }

    public void setFulltime(int fulltime) {
        this.fulltime = fulltime;
    }

    public int getGeneralizeNum() {
        return generalizeNum;
    }

    public void setGeneralizeNum(int generalizeNum) {
        this.generalizeNum = generalizeNum;
    }

    public int getGeneralizeTotalNum() {
        return generalizeTotalNum;
    }

    public void setGeneralizeTotalNum(int generalizeTotalNum) {
        this.generalizeTotalNum = generalizeTotalNum;
    }

    public int getHazardous() {
        return hazardous;
    }

    public void setHazardous(int hazardous) {
        this.hazardous = hazardous;
    }

    public String getImgLiveO() {
        return imgLiveO;
    }

    public void setImgLiveO(String imgLiveO) {
        this.imgLiveO = imgLiveO;
    }

    public String getImgLiveT() {
        return imgLiveT;
    }

    public void setImgLiveT(String imgLiveT) {
        this.imgLiveT = imgLiveT;
    }

    public int getInsurance() {
        return insurance;
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public int getJusda() {
        return jusda;
    }

    public void setJusda(int jusda) {
        this.jusda = jusda;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMajor() {
        return major;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public String getManjianstr() {
        return manjianstr;
    }

    public void setManjianstr(String manjianstr) {
        this.manjianstr = manjianstr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShip() {
        return ship;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }

    public String getShoudanstr() {
        return shoudanstr;
    }

    public void setShoudanstr(String shoudanstr) {
        this.shoudanstr = shoudanstr;
    }

    public String getTransportLicense() {
        return transportLicense;
    }

    public void setTransportLicense(String transportLicense) {
        this.transportLicense = transportLicense;
    }

    /**
     * 运费卡
     */

    public class FreightCard implements Serializable {
        /**
         * FreightCard is a non-static inner class, so each instance is bound to an enclosing
         * LogisticsShopDetailBean and is created as outer.new FreightCard(). Java serialization of
         * a card also writes that enclosing bean.
         */
        String cityId;
        String cityName;
        /**
         * The creation time is kept as text and is never parsed or checked here.
         */
        String crtTime;
        /**
         * Nothing here applies discount to amount or receiptsAmount, so any discounted figure is
         * computed by the caller. A float carries only about seven significant digits.
         */
        float discount;
        String id;
        /**
         * This is set independently of the enclosing bean's id, and nothing checks that the two
         * match.
         */
        String shopId;
        double receiptsAmount;
        double amount;
        int state;//冷链运费启用状态

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public double getReceiptsAmount() {
            return receiptsAmount;
        }

        public void setReceiptsAmount(double receiptsAmount) {
            this.receiptsAmount = receiptsAmount;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public float getDiscount() {
            return discount;
        }

        public void setDiscount(float discount) {
            this.discount = discount;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCrtTime() {
            return crtTime;
        }

        public void setCrtTime(String crtTime) {
            this.crtTime = crtTime;
        }


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

}
