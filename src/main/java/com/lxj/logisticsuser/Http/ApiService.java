/*
 * Declares the HTTP API a logistics client uses for accounts, pay passwords, identity and company
 * checks, posted goods and their orders, city and route listings, logistics shops and reviews,
 * saved addresses, coupons, freight cards, balances, payments, messages and login. Every call is a
 * POST, and each one except fileupload sends form-encoded fields taken directly from its String
 * arguments. Replies come back as an LUHttpResponse inside an RxJava Observable. The two static
 * helpers at the end show the expected sequence: build a client from RetrofitClient, pass
 * AccountHelper.getToken() as Token, compose the RxUtils transformers, then subscribe an
 * LUObserver.
 */
package com.lxj.logisticsuser.Http;

import android.net.Uri;
import android.text.TextUtils;

import com.lxj.logisticsuser.Base.AccountHelper;
import com.lxj.logisticsuser.bean.AddressBean;
import com.lxj.logisticsuser.bean.AgreementBean;
import com.lxj.logisticsuser.bean.BankInfoBean;
import com.lxj.logisticsuser.bean.BannerBean;
import com.lxj.logisticsuser.bean.BaseAmountBillBean;
import com.lxj.logisticsuser.bean.BillDeatilInfoBean;
import com.lxj.logisticsuser.bean.BillInfoBean;
import com.lxj.logisticsuser.bean.CityItemBean;
import com.lxj.logisticsuser.bean.CollentBean;
import com.lxj.logisticsuser.bean.CommonlyAddressBean;
import com.lxj.logisticsuser.bean.CompanyInfoBean;
import com.lxj.logisticsuser.bean.CompanyResultBean;
import com.lxj.logisticsuser.bean.CouponBean;
import com.lxj.logisticsuser.bean.DrawFreightCardBean;
import com.lxj.logisticsuser.bean.DriverInfoLinerBean;
import com.lxj.logisticsuser.bean.EvaluateInfoBean;
import com.lxj.logisticsuser.bean.EvaluateItemBean;
import com.lxj.logisticsuser.bean.FreightCardBean;
import com.lxj.logisticsuser.bean.FreightCardShow;
import com.lxj.logisticsuser.bean.FreightCardUseBean;
import com.lxj.logisticsuser.bean.GoodBillDetailBean;
import com.lxj.logisticsuser.bean.GoodDetailBean;
import com.lxj.logisticsuser.bean.HistoryItemBean;
import com.lxj.logisticsuser.bean.HistoryLoactionBean;
import com.lxj.logisticsuser.bean.ImUserBean;
import com.lxj.logisticsuser.bean.IncrementDetailBean;
import com.lxj.logisticsuser.bean.KeyItemBean;
import com.lxj.logisticsuser.bean.LoginBean;
import com.lxj.logisticsuser.bean.LogisticsRouteLinerBean;
import com.lxj.logisticsuser.bean.LogisticsShopDetailBean;
import com.lxj.logisticsuser.bean.MarkItemBean;
import com.lxj.logisticsuser.bean.MessageBean;
import com.lxj.logisticsuser.bean.MineModelBean;
import com.lxj.logisticsuser.bean.MoneyInfoBean;
import com.lxj.logisticsuser.bean.ParkBean;
import com.lxj.logisticsuser.bean.PhoneDetailBean;
import com.lxj.logisticsuser.bean.RedPacketBean;
import com.lxj.logisticsuser.bean.RouteTakeBean;
import com.lxj.logisticsuser.bean.SelectCompanyBean;
import com.lxj.logisticsuser.bean.UserInfoDetailBean;
import com.lxj.logisticsuser.bean.WxRespBean;
import com.vondear.rxtool.view.RxToast;

import io.reactivex.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    //设置密码


    @FormUrlEncoded
    @POST("baseAppUser/payPassword")
    Observable<LUHttpResponse> payPassword(@Field("Token") String Token,
                                           @Field("payPassword") String payPassword
    );


    //重置密码


    @FormUrlEncoded
    @POST("baseAppUser/resetPayPassword")
    Observable<LUHttpResponse> resetPayPassword(@Field("Token") String Token,
                                                @Field("payPassword") String payPassword,
                                                @Field("oldPassword") String oldPassword
    );


    //忘記密碼


    @FormUrlEncoded
    @POST("baseAppUser/forgetPayPassword")
    Observable<LUHttpResponse> forgetPayPassword(@Field("Token") String Token,
                                                 @Field("payPassword") String payPassword,
                                                 @Field("code") String code
    );


    /**
     * 用户认证
     *
     * @param Token
     * @param enterpriseName
     * @param enterpriseDuty
     * @param enterpriseAddress
     * @param enterpriseCertificate
     * @param enterpriseBackdrop
     * @param enterpriseCard
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/entAuthentication")
    Observable<LUHttpResponse> entAuthentication(@Field("Token") String Token,
                                                 @Field("enterpriseName") String enterpriseName,
                                                 @Field("enterpriseDuty") String enterpriseDuty,
                                                 @Field("enterpriseAddress") String enterpriseAddress,
                                                 @Field("enterpriseCertificate") String enterpriseCertificate,
                                                 @Field("enterpriseBackdrop") String enterpriseBackdrop,
                                                 @Field("enterpriseCard") String enterpriseCard
    );


    /**
     * 认证用户信息
     *
     * @param Token
     * @param realName
     * @param idCardNo
     * @param idCardUrl
     * @param idCardUrlVersa
     * @param headUrl
     * @return
     */


    @FormUrlEncoded
    @POST("baseAppUser/userAuthentication")
    Observable<LUHttpResponse> userAuthentication(@Field("Token") String Token,
                                                  @Field("realName") String realName,
                                                  @Field("idCardNo") String idCardNo,
                                                  @Field("idCardUrl") String idCardUrl,
                                                  @Field("idCardUrlVersa") String idCardUrlVersa,
                                                  @Field("headUrl") String headUrl);

    /**
     * 用户提交车座信息
     *
     * @param Token
     * @param ship
     * @param phone
     * @param vehicleBrandModel
     * @param maxLoadWeight
     * @param plateNum
     * @param vehicleType
     * @param vehicleLength
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/driverAssigned")
    Observable<LUHttpResponse> driverAssigned(@Field("Token") String Token,
                                              @Field("ship") String ship,
                                              @Field("phone") String phone,
                                              @Field("vehicleBrandModel") String vehicleBrandModel,
                                              @Field("maxLoadWeight") String maxLoadWeight,
                                              @Field("plateNum") String plateNum,
                                              @Field("vehicleType") String vehicleType,
                                              @Field("vehicleLength") String vehicleLength,
                                              @Field("carPhotos") String carPhotos
    );


    /**
     * 修改图像
     *
     * @param Token
     * @param headUrl
     * @param idCardUrl
     * @return
     */
    @FormUrlEncoded
    @POST("baseAppUser/headUrl")
    Observable<LUHttpResponse> headUrl(@Field("Token") String Token,
                                       @Field("headUrl") String headUrl,
                                       @Field("idCardUrl") String idCardUrl

    );


    /**
     * <p>
     * 添加反馈
     *
     * @param Token
     * @param type
     * @param content
     * @return
     */

    @FormUrlEncoded
    @POST("baseFeedback/addFeedback")
    Observable<LUHttpResponse> addFeedback(@Field("Token") String Token,
                                           @Field("type") String type,
                                           @Field("content") String content
    );


    /**
     * 保存代理信息
     *
     * @param Token
     * @param cityName
     * @param cityId
     * @param teamNum
     * @param name
     * @param phone
     * @param content
     * @return
     */


    @FormUrlEncoded
    @POST("agency/addAgencyInfo")
    Observable<LUHttpResponse> addAgencyInfo(@Field("Token") String Token,
                                             @Field("cityName") String cityName,
                                             @Field("cityId") String cityId,
                                             @Field("teamNum") String teamNum,
                                             @Field("name") String name,
                                             @Field("phone") String phone,
                                             @Field("content") String content
    );


    /**
     * 地址逆解析
     *
     * @param Token
     * @param latitude
     * @param longitude
     * @param address
     * @return
     */
    @FormUrlEncoded
    @POST("baseUserPosition/PositionUserAdd")
    Observable<LUHttpResponse> PositionUserAdd(@Field("Token") String Token,
                                               @Field("longitude") String longitude,
                                               @Field("latitude") String latitude,
                                               @Field("address") String address
    );


    /**
     * Posts the caller's start and end route id strings under the names oftenRouteIdsStart and
     * oftenRouteIdsEnd. Its path differs from editOftenRoute's further down only by the capital E,
     * and that method sends startCityId and endCityId instead. The two are therefore not
     * interchangeable: switching between them changes both the path string and the field names the
     * server receives. The reply is the raw LUHttpResponse, so any payload has to be read without
     * a declared type.
     */
    @FormUrlEncoded
    @POST("baseAppUser/EditOftenRoute")
    Observable<LUHttpResponse> EditOftenRoute(@Field("Token") String Token,
                                              @Field("oftenRouteIdsStart") String oftenRouteIdsStart,
                                              @Field("oftenRouteIdsEnd") String oftenRouteIdsEnd
    );


    /**
     * 添加银行卡
     *
     * @param Token
     * @param name
     * @param cardNo
     * @param bankName
     * @param type                1借记2贷记
     * @param phone
     * @return
     */

    @FormUrlEncoded
    @POST("banksCard/addBankCardInfo")
    Observable<LUHttpResponse> addBankCardInfo(@Field("Token") String Token,
                                               @Field("name") String name,
                                               @Field("cardNo") String cardNo,
                                               @Field("bankName") String bankName,
                                               @Field("type") String type,
                                               @Field("phone") String phone
    );


    /**
     * (产生事故单)
     *
     * @param Token
     * @param id
     * @param receiptImg
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/addReceipt")
    Observable<LUHttpResponse> addReceipt(@Field("Token") String Token,
                                          @Field("id") String id,
                                          @Field("receiptImg") String receiptImg
    );


    /**
     * 举报
     *
     * @param Token
     * @param content
     * @param sourceId
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoodsReport/addReport")
    Observable<LUHttpResponse> addReport(@Field("Token") String Token,
                                         @Field("content") String content,
                                         @Field("sourceId") String sourceId
    );


    /**
     * 发布同城货运接单信息
     *
     * @param Token
     * @param startCityId
     * @param endCityId
     * @return
     */

    @FormUrlEncoded
    @POST("routeTakeBill/addRouteTake")
    Observable<LUHttpResponse> addRouteTake(@Field("Token") String Token,
                                            @Field("startCityId") String startCityId,
                                            @Field("endCityId") String endCityId
    );


    /**
     * 在货源详情点击拨打电话记录拨打电话信息
     *
     * @param Token
     * @param sourceGoodsId
     * @param userId
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/addSourceGoodsCall")
    Observable<LUHttpResponse> addSourceGoodsCall(@Field("Token") String Token,
                                                  @Field("sourceGoodsId") String sourceGoodsId,
                                                  @Field("userId") String userId
    );


    /**
     * 用户发布货源信息
     *
     * @param Token
     * @param type
     * @param startName
     * @param startPhone
     * @param startProvinceId
     * @param startCityId
     * @param startAreaId
     * @param startAddress
     * @param endName
     * @param endPhone
     * @param endProvinceId
     * @param endCityId
     * @param endAreaId
     * @param endAddress
     * @param truckLoadingDay     1
     * @param truckLoadingTime    1
     * @param motorcycleType
     * @param motorcycleLength    10\15\17\20
     * @param description
     * @param weight
     * @param volume
     * @param payType             1是线上支付2是线下支付
     * @param freight             运费
     * @param remark              备注
     * @param generalizeType
     * @param number              (针对零担)
     * @param signReceipt         签收单要求
     * @param goodAmount
     * @param collectionAmount
     * @param logisticsId         物流公司id
     * @param pickGoodsType       （针对零担：1送货2取货）提货方式
     * @param latitude            收货经纬度
     * @param longitude
     * @param startLatitude       发货经纬度
     * @param startLongitude
     * @param endLatitude
     * @param endLongitude
     * @param startProvinceName
     * @param startCityName
     * @param startAreaName
     * @param endProvinceName
     * @param endCityName
     * @param endAreaName
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/addSourceGoodsInfo")
    Observable<LUHttpResponse> addSourceGoodsInfo(@Field("Token") String Token,
                                                  @Field("type") String type,
                                                  @Field("startName") String startName,
                                                  @Field("startPhone") String startPhone,
                                                  @Field("startProvinceId") String startProvinceId,
                                                  @Field("startCityId") String startCityId,
                                                  @Field("startAreaId") String startAreaId,
                                                  @Field("startAddress") String startAddress,
                                                  @Field("endName") String endName,
                                                  @Field("endPhone") String endPhone,
                                                  @Field("endProvinceId") String endProvinceId,
                                                  @Field("endCityId") String endCityId,
                                                  @Field("endAreaId") String endAreaId,
                                                  @Field("endAddress") String endAddress,
                                                  @Field("truckLoadingDay") String truckLoadingDay,
                                                  @Field("truckLoadingTime") String truckLoadingTime,
                                                  @Field("motorcycleType") String motorcycleType,
                                                  @Field("motorcycleLength") String motorcycleLength,
                                                  @Field("description") String description,
                                                  @Field("weight") String weight,
                                                  @Field("volume") String volume,
                                                  @Field("payType") String payType,
                                                  @Field("freight") String freight,
                                                  @Field("remark") String remark,
                                                  @Field("generalizeType") String generalizeType,
                                                  @Field("number") String number,
                                                  @Field("signReceipt") String signReceipt,
                                                  @Field("goodAmount") String goodAmount,
                                                  @Field("collectionAmount") String collectionAmount,
                                                  @Field("logisticsId") String logisticsId,
                                                  @Field("pickGoodsType") String pickGoodsType,
                                                  @Field("latitude") String latitude,
                                                  @Field("longitude") String longitude,
                                                  @Field("startLatitude") String startLatitude,
                                                  @Field("startLongitude") String startLongitude,
                                                  @Field("endLatitude") String endLatitude,
                                                  @Field("endLongitude") String endLongitude,
                                                  @Field("startProvinceName") String startProvinceName,
                                                  @Field("startCityName") String startCityName,
                                                  @Field("startAreaName") String startAreaName,
                                                  @Field("endProvinceName") String endProvinceName,
                                                  @Field("endCityName") String endCityName,
                                                  @Field("endAreaName") String endAreaName
    );


    /**
     * 货源置顶
     *
     * @param Token
     * @param id
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/addTopSourceGoodsById")
    Observable<LUHttpResponse> addTopSourceGoodsById(@Field("Token") String Token,
                                                     @Field("id") String id
    );


    /**
     * 添加常用地址
     *
     * @param Token
     * @param latitude
     * @param longitude
     * @param address
     * @param name
     * @param phone
     * @param cityId
     * @param provinceId
     * @param areaId
     * @param isUsual      # 是否常用 1是0否
     * @return
     */

    @FormUrlEncoded
    @POST("usualAddress/addUsualAddressInfo")
    Observable<LUHttpResponse> addUsualAddressInfo(@Field("Token") String Token,
                                                   @Field("latitude") String latitude,
                                                   @Field("longitude") String longitude,
                                                   @Field("address") String address,
                                                   @Field("name") String name,
                                                   @Field("phone") String phone,
                                                   @Field("cityId") String cityId,
                                                   @Field("provinceId") String provinceId,
                                                   @Field("areaId") String areaId,
                                                   @Field("isUsual")
                                                           String isUsual
    );


    /**
     * 获取分页数据
     *
     * @param Token
     * @param limit
     * @param offset
     * @param source
     * @param type        用户角色1业务员2物流商3车主4驾驶员
     * @return
     */

    @POST("amountBill/getPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<BaseAmountBillBean>>> amountBillgetPage(
            @Field("Token") String Token,
            @Field("limit") String limit,
            @Field("offset") String offset,
            @Field("source") String source,
            @Field("type") String type
    );


    /**
     * 认证
     *
     * @param Token
     * @param userName
     * @param terminal
     * @return
     */

    @POST("auth/auth")
    @FormUrlEncoded
    Observable<LUHttpResponse> auth(@Field("Token") String Token,
                                    @Field("userName") String userName,
                                    @Field("terminal") String terminal
    );


    /**
     * 春按条件获取到banner
     *
     * @param cityName
     * @param type     //  1货源2同城运输3物流信息4物流公司5运价指导6物流实训
     * @return
     */

    @POST("banner/getList")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<BannerBean>>> bannerGetList(@Field("cityName") String cityName, @Field("type") String type);


    /**
     * 获取软件协议配置表
     *
     * @param Token
     * @param id
     * @return
     */
    @POST("baseAgreement/getInfo")
    @FormUrlEncoded
    Observable<LUHttpResponse<AgreementBean>> baseAgreementGetInfo(@Field("Token") String Token,
                                                                   @Field("id") String id
    );


    /**
     * (完成订单操作)（接受方）
     *
     * @param Token
     * @param id
     * @param schedule    3等收货4已收货5管理员收款确认6已完成已评价完成7已取消
     * @param cancelRemark
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/changeSourceGoodsById")
    Observable<LUHttpResponse> changeSourceGoodsById(@Field("Token") String Token,
                                                     @Field("id") String id,
                                                     @Field("schedule") String schedule,
                                                     @Field("cancelRemark") String cancelRemark
    );


    /**
     * 驾驶员收藏的物流公司和物流信息（收藏成功后的返回）
     * 用户端-驾驶员中心
     *
     * @param Token
     * @param mouldId
     * @param type
     * @return
     */

    @POST("collect/add")
    @FormUrlEncoded
    Observable<LUHttpResponse> collectAdd(@Field("Token") String Token,
                                          @Field("mouldId") String mouldId,
                                          @Field("type") String type
    );


    /**
     * 获取全部数据
     *
     * @param Token
     * @param limit
     * @param offset
     * @param latitude
     * @param longitude
     * @param type        2物流公司3物流信息
     * @return
     */

    @POST("collect/getPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CollentBean>>> collentGetPage(@Field("Token") String Token,
                                                                 @Field("limit") String limit,
                                                                 @Field("offset") String offset,
                                                                 @Field("latitude") String latitude,
                                                                 @Field("longitude") String longitude,
                                                                 @Field("type")
                                                                         String type

    );


    /**
     * 取消收藏的物流公司和物流信息（收藏成功后的返回）
     * 用户端-驾驶员中心
     *
     * @param Token
     * @param mouldId
     * @param type    （业务员、物流商(公司)---》0；车主、驾驶员---》2；物流信息--》3）
     * @return
     */


    @POST("collect/delByMouldId")
    @FormUrlEncoded
    Observable<LUHttpResponse> collectDel(@Field("Token") String Token,
                                          @Field("mouldId") String mouldId,
                                          @Field("type") String type
    );


    /**
     * (用户消费运费卡)
     *
     * @param Token
     * @param drawFreightId    运费卡id
     * @param amount           消费金额
     * @return
     */

    @FormUrlEncoded
    @POST("freightCard/consumptionByUser")
    Observable<LUHttpResponse> consumptionByUser(@Field("Token") String Token,
                                                 @Field("drawFreightId") String drawFreightId,
                                                 @Field("amount") String amount
    );


    /**
     * 删除银行卡
     *
     * @param Token
     * @param id
     * @return
     */

    @FormUrlEncoded
    @POST("banksCard/delBankCardById")
    Observable<LUHttpResponse> delBankCardById(@Field("Token") String Token,
                                               @Field("id") String id
    );


    /**
     * 删除同城信息
     *
     * @param Token
     * @param id
     * @return
     */

    @FormUrlEncoded
    @POST("routeTakeBill/delRouteTake")
    Observable<LUHttpResponse> delRouteTake(@Field("Token") String Token,
                                            @Field("id") String id
    );


    /**
     * 用户删除已接单货源信息
     *
     * @param Token
     * @param id
     * @param type
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/delSourceGoodsById")
    Observable<LUHttpResponse> delSourceGoodsById(@Field("Token") String Token,
                                                  @Field("id") String id,
                                                  @Field("type") String type
    );


    /**
     * 删除常用地址
     *
     * @param Token
     * @param id
     * @return
     */


    @FormUrlEncoded
    @POST("usualAddress/delUsualAddressInfo")
    Observable<LUHttpResponse> delUsualAddressInfo(@Field("Token") String Token,
                                                   @Field("id") String id
    );


    /**
     * (抽取运费卡)
     *
     * @param Token
     * @param id        运费卡id
     * @return
     */

    @FormUrlEncoded
    @POST("freightCard/drawFreightCard")
    Observable<LUHttpResponse> drawFreightCard(@Field("Token") String Token,
                                               @Field("id") String id
    );


    /**
     * Removes one saved often-run route. The other delete calls in this interface post their
     * target under an id field, but this one names it routeId, so the value reaches the server
     * only under that name. Only Token and the route id are sent. The response declares no payload
     * type.
     */
    @FormUrlEncoded
    @POST("baseAppUser/delOftenRouteById")
    Observable<LUHttpResponse> delOftenRouteById(@Field("Token") String Token,
                                                 @Field("routeId") String routeId
    );


    /**
     * 修改所在城市和地址
     *
     * @param Token
     * @param cityId
     * @param address
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/editMyinfo")
    Observable<LUHttpResponse> editMyinfo(@Field("Token") String Token,
                                          @Field("cityId") String cityId,
                                          @Field("address") String address
    );


    /**
     * (修改车座状态)
     *
     * @param Token
     * @param empty      是否空车0空车1有货
     * @param backhaul   是否配货0有货1无货
     * @param whirl      是否接急务0有急务1无急务
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/setCar")
    Observable<LUHttpResponse> setCar(@Field("Token") String Token,
                                      @Field("empty") String empty,
                                      @Field("backhaul") String backhaul,
                                      @Field("whirl") String whirl);


    /**
     * Sends a single start and end city id pair to baseAppUser/editOftenRoute. It shares only its
     * name with EditOftenRoute above: the paths differ in the case of the first letter, and this
     * one posts startCityId and endCityId rather than the oftenRouteIds fields. Both ids are
     * Strings, so a city id of 42 is posted as the text 42, and a null argument drops that field
     * from the body entirely.
     */
    @FormUrlEncoded
    @POST("baseAppUser/editOftenRoute")
    Observable<LUHttpResponse> editOftenRoute(@Field("Token") String Token,
                                              @Field("startCityId") String startCityId,
                                              @Field("endCityId") String endCityId);

    /**
     * 同城货运接单(修改)
     *
     * @param Token
     * @param id
     * @param startCityId
     * @param endCityId
     * @return
     */

    @FormUrlEncoded
    @POST("routeTakeBill/editRouteTake")
    Observable<LUHttpResponse> editRouteTake(@Field("Token") String Token,
                                             @Field("id") String id,
                                             @Field("startCityId") String startCityId,
                                             @Field("endCityId") String endCityId
    );


    /**
     * 接收或者拒绝通知（接收驾驶员）
     *
     * @param Token
     * @param id
     * @param isNotice  0拒绝接收1接收
     * @return
     */

    @FormUrlEncoded
    @POST("routeTakeBill/editRouteTake")
    Observable<LUHttpResponse> editRouteTake(@Field("Token") String Token,
                                             @Field("id") String id,
                                             @Field("isNotice") String isNotice
    );


    /**
     * 回显个人信息
     *
     * @param Token
     * @param oldphone         原先的手机号
     * @param realName
     * @param idCardNo
     * @param idCardUrl
     * @param idCardUrlVersa
     * @param newphone         新的手机号
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/editUserPhone")
    Observable<LUHttpResponse> editUserPhone(@Field("Token") String Token,
                                             @Field("oldphone") String oldphone,
                                             @Field("realName") String realName,
                                             @Field("idCardNo") String idCardNo,
                                             @Field("idCardUrl") String idCardUrl,
                                             @Field("idCardUrlVersa") String idCardUrlVersa,
                                             @Field("newphone") String newphone
    );


    /**
     * 修改常用地址
     *
     * @param Token
     * @param id
     * @param latitude
     * @param longitude
     * @param address
     * @param name
     * @param phone
     * @param cityId
     * @param provinceId
     * @param areaId
     * @param isUsual      是否常用 1是0否
     * @return
     */


    @FormUrlEncoded
    @POST("usualAddress/editUsualAddressInfo")
    Observable<LUHttpResponse> editUsualAddressInfo(@Field("Token") String Token,
                                                    @Field("id") String id,
                                                    @Field("latitude") String latitude,
                                                    @Field("longitude") String longitude,
                                                    @Field("address") String address,
                                                    @Field("name") String name,
                                                    @Field("phone") String phone,
                                                    @Field("cityId") String cityId,
                                                    @Field("provinceId") String provinceId,
                                                    @Field("areaId") String areaId,
                                                    @Field("isUsual") String isUsual
    );


    @POST("api/upload/fileupload")
    Observable<LUHttpResponse> fileupload(@Body RequestBody uploadImg);


    /**
     * 根据id获取区域信息详细
     *
     * @param Token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("provinces/getAreaInfoById")
    Observable<LUHttpResponse> getAreaInfoById(@Field("Token") String Token,
                                               @Field("id") String id
    );


    //获取全部区域


    @FormUrlEncoded
    @POST("provinces/getAreaList")
    Observable<LUHttpResponse> getAreaList(@Field("Token") String Token
    );


    /**
     * 根据条件获取城市区域的集合
     *
     * @param Token
     * @param name
     * @return
     */

    @POST("provinces/getAreaListByName")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<AddressBean>>> getAreaListByName(@Field("Token") String Token,
                                                                    @Field("name") String name
    );


    /**
     * 获取全部数据
     *
     * @param Token
     * @param limit
     * @param offset
     * @param parentId
     * @return
     */

    @FormUrlEncoded
    @POST("provinces/getAreaPage")
    Observable<LUHttpResponse> getAreaPage(@Field("Token") String Token,
                                           @Field("limit") String limit,
                                           @Field("offset") String offset,
                                           @Field("parentId") String parentId
    );


    //获取数量


    @FormUrlEncoded
    @POST("index/getCallNum")
    Observable<LUHttpResponse> getCallNum(@Field("Token") String Token
    );


    /**
     * 获取车座信息
     *
     * @param Token
     * @return
     */


    @FormUrlEncoded
    @POST("baseAppUser/getCarInfo")
    Observable<LUHttpResponse> getCarInfo(@Field("Token") String Token);


    /**
     * 获取车座状态


    @param Token
            @return

     */
    @FormUrlEncoded
    @POST("baseAppUser/getCarState")
    Observable<LUHttpResponse> getCarState(@Field("Token") String Token
    );


    /**
     * 获取全部数据
     *
     * @param Token
     * @return
     */
    @POST("provinces/getCityList")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CityItemBean>>> getCityList(@Field("Token") String Token);

    /**
     * /**
     * 获取省下面的市区
     *
     * @param Token
     * @param provinceId
     * @return
     */

    @POST("provinces/getCityListByProvinceId")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CityItemBean>>> getCityListByProvinceId(@Field("Token") String Token,
                                                                           @Field("provinceId")
                                                                                   String provinceId
    );


    /**
     * 根据id获取到优惠劵信息
     *
     * @param Token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("baseDiscount/getDiscountInfo")
    Observable<LUHttpResponse> getDiscountInfo(@Field("Token") String Token,
                                               @Field("id") String id);


    /**
     * 根据用户id和状态类型获取优惠劵信息
     *
     * @param Token
     * @param limit
     * @param offset
     * @param type   # 优惠劵分类0支付1垫费
     * @param state  # 0未使用1使用
     * @return
     */
    @POST("baseDiscount/getDiscountkBillByUserIdPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CouponBean>>> getDiscountkBillByUserIdPage(@Field("Token") String Token,
                                                                              @Field("limit") String limit,
                                                                              @Field("offset") String offset,
                                                                              @Field("type") String type,
                                                                              @Field("state")
                                                                                      String state
    );


    /**
     * 物流公司到店扫码获取到用户优惠劵信息
     *
     * @param Token
     * @param shopId
     * @param limit
     * @param offset
     * @param type   # 用户角色:1业务员2物流商3车主4驾驶员
     * @return
     */

    @POST("baseDiscount/getDiscountkDaoDianPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CouponBean>>> getDiscountkDaoDianPage(@Field("Token") String Token,
                                                                         @Field("shopId") String shopId,
                                                                         @Field("limit") String limit,
                                                                         @Field("offset") String offset,
                                                                         @Field("type")
                                                                                 String type
    );


    /**
     * 根据经纬度或者城市信息获取运费卡
     *
     * @param Token
     * @param limit
     * @param offset
     * @param latitude
     * @param longitude
     * @param cityId      ##经纬度为空时根据人工选择
     * @param cityName    ##人工选择建议使用
     * @param sortOrder   ##是否开启距离排序
     * @return
     */

    @POST("freightCard/getDrawFreightCardPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<FreightCardBean>>> getDrawFreightCardPage(@Field("Token") String Token,
                                                                             @Field("limit") String limit,
                                                                             @Field("offset") String offset,
                                                                             @Field("latitude") String latitude,
                                                                             @Field("longitude") String longitude,
                                                                             @Field("cityId") String cityId,
                                                                             @Field("cityName") String cityName,
                                                                             @Field("sortOrder") String sortOrder,
                                                                             @Field("isHot")
                                                                                     String isHot
    );


    /**
     * 获取车主常跑线路
     *
     * @param Token
     * @return
     */
    @FormUrlEncoded
    @POST("baseAppUser/getOftenRoute")
    Observable<LUHttpResponse<List<DriverInfoLinerBean>>> getDriverOftenRoute(@Field("Token") String Token
    );


    /**
     * GPS智能导航推荐专线
     *
     * @param Token
     * @param limit
     * @param offset
     * @return
     */


    @POST("index/getHotShowRouteTakePage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<RouteTakeBean>>> getHotShowRouteTakePage(@Field("Token") String Token,
                                                                            @Field("limit") String limit,
                                                                            @Field("offset")
                                                                                    String offset
    );


    /**
     * 获取成员的Im用户信息
     *
     * @param Token
     * @param mouldId  bg用户id或者物流公司id
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/getInfoByUserIdOrShopId")
    Observable<LUHttpResponse<ImUserBean>> getInfoByUserIdOrShopId(@Field("Token") String Token,
                                                                   @Field("mouldId")
                                                                           String mouldId
    );


    /**
     * 获取物流线路
     *
     * @param Token
     * @param limit
     * @param offset
     * @param latitude
     * @param longitude
     * @param startCityId
     * @param endCityId
     * @param backhaul      回头车
     * @param vehicleType   车型：1高栏2厢车3平板4敞篷5保温6大板车7高低板8罐式9特种设备10危险品11冷藏12牲口车13其他
     * @param vehicleLength 车长：10\15\17\20
     * @return
     */

    @FormUrlEncoded
    @POST("index/getLogisticsRoutePage")
    Observable<LUHttpResponse> getLogisticsRoutePage(@Field("Token") String Token,
                                                     @Field("limit") String limit,
                                                     @Field("offset") String offset,
                                                     @Field("latitude") String latitude,
                                                     @Field("longitude") String longitude,
                                                     @Field("startCityId") String startCityId,
                                                     @Field("endCityId") String endCityId,
                                                     @Field("backhaul") String backhaul,
                                                     @Field("vehicleType") String vehicleType,
                                                     @Field("vehicleLength") String vehicleLength
    );


    /**
     * 所有物流公司  不用加载更多
     *
     * @param Token
     * @param name
     * @param cityId
     * @param cityName
     * @param flat        平台
     * @param type        ##类型：1全部2保证金3保险4二维码1
     * @return
     */


    @POST("logisticsShop/getLogisticsShopList")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CompanyResultBean>>> getLogisticsShopList(@Field("Token") String Token,
                                                                             @Field("name") String name,
                                                                             @Field("cityId") String cityId,
                                                                             @Field("cityName") String cityName,
                                                                             @Field("flat") String flat,
                                                                             @Field("type")
                                                                                     String type
    );


    /**
     * 首页搜索出来的物流公司
     *
     * @param Token
     * @param limit
     * @param offset
     * @param latitude
     * @param longitude
     * @param startCityId
     * @param endCityId
     * @param name
     * @return
     */


    @POST("index/getLogisticsShopPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<SelectCompanyBean>>> getLogisticsShopPage(@Field("Token") String Token,
                                                                             @Field("limit") String limit,
                                                                             @Field("offset") String offset,
                                                                             @Field("latitude") String latitude,
                                                                             @Field("longitude") String longitude,
                                                                             @Field("startCityId") String startCityId,
                                                                             @Field("endCityId") String endCityId,
                                                                             @Field("name") String name
    );


    /**
     * 物流公司和车主查询货源的分页结果
     *
     * @param Token
     * @param limit
     * @param offset
     * @param type    (查询货源的是车主物流公司) 接收和发送
     * @param flat   平台app
     * @return
     */

    @POST("sourceGoods/getMSourceGoodsPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<BillInfoBean>>> getMSourceGoodsPage(@Field("Token") String Token,
                                                                       @Field("limit") String limit,
                                                                       @Field("offset") String offset,
                                                                       @Field("type") String type,
                                                                       @Field("flat")
                                                                               String flat
    );


    /**
     * 物流公司和车主查询货源的分页结果
     *
     * @param Token
     * @param limit
     * @param offset
     * @param type        (查询货源的是车主物流公司)接收和发送
     * @param flat        平台app
     * @param lineSearch  关键字搜索
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/getMSourceGoodsPage")
    Observable<LUHttpResponse<List<BillInfoBean>>> getMSourceGoodsPage(@Field("Token") String Token,
                                                                       @Field("limit") String limit,
                                                                       @Field("offset") String offset,
                                                                       @Field("type") String type,
                                                                       @Field("flat") String flat,
                                                                       @Field("name") String lineSearch
    );


    /**
     * 获取银行卡
     *
     * @param Token
     * @param limit
     * @param offset
     * @return
     */

    @FormUrlEncoded
    @POST("banksCard/getMyBankCardPage")
    Observable<LUHttpResponse<List<BankInfoBean>>> getMyBankCardPage(@Field("Token") String Token,
                                                                     @Field("limit") String limit,
                                                                     @Field("offset") String offset
    );


    /**
     * 根据用户和状态获取到用户抽到的运费卡集合
     *
     * @param Token
     * @param limit
     * @param offset
     * @param state     # 状态1使用0未使用
     * @return
     */

    @FormUrlEncoded
    @POST("freightCard/getMyDrawFreightCardPage")
    Observable<LUHttpResponse<List<DrawFreightCardBean>>> getMyDrawFreightCardPage(@Field("Token") String Token,
                                                                                   @Field("limit") String limit,
                                                                                   @Field("offset") String offset,
                                                                                   @Field("state")
                                                                                           String state
    );


    /**
     * 根据物流用户id获取到物流公司用户运费卡对象
     *
     * @param Token
     * @param shopId
     * @return
     */
    @FormUrlEncoded
    @POST("freightCard/getMyFreightCardIsMeet")
    Observable<LUHttpResponse<FreightCardShow>> getMyFreightCardIsMeet(@Field("Token") String Token,
                                                                       @Field("shopId") String shopId
    );


    /**
     * 获取运费卡列表
     *
     * @param Token
     * @param limit
     * @param offset
     * @param drawFreightId
     * @return
     */


    @FormUrlEncoded
    @POST("freightCard/getMyFreightCardUsePage")
    Observable<LUHttpResponse<List<FreightCardUseBean>>> getMyFreightCardUsePage(@Field("Token") String Token,
                                                                                 @Field("limit") String limit,
                                                                                 @Field("offset") String offset,
                                                                                 @Field("drawFreightId") String drawFreightId
    );


    /**
     * 获取常用货物
     *
     * @param Token
     * @param limit
     * @param offset @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/getMyOftenSourceGoodsPage")
    Observable<LUHttpResponse<List<GoodBillDetailBean>>> getMyOftenSourceGoodsPage(@Field("Token") String Token,
                                                                                   @Field("limit") String limit,
                                                                                   @Field("offset") String offset
    );


    /**
     * 获取我的信息
     *
     * @param Token
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/getMyinfo")
    Observable<LUHttpResponse<MineModelBean>> getMyinfo(@Field("Token") String Token
    );


    /**
     * 司机端设置常跑未收藏线路
     *
     * @param Token
     * @return
     */
    @FormUrlEncoded
    @POST("baseAppUser/getOftenRoute")
    Observable<LUHttpResponse> getOftenRoute(@Field("Token") String Token);


    /**
     * 驾驶员获取常跑线路
     *
     * @param Token
     * @param sjuserId 驾驶员id
     * @return
     */

    @FormUrlEncoded
    @POST("baseAppUser/getOftenRouteByUserId")
    Observable<LUHttpResponse<List<DriverInfoLinerBean>>> getOftenRouteByUserId(@Field("Token") String Token,
                                                                                @Field("sjuserId")
                                                                                        String sjuserId
    );


    /**
     * 根据条件查询景区
     *
     * @param Token
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("baseCity/getPageByPidName")
    Observable<LUHttpResponse<List<ParkBean>>> getPageByPidName(@Field("Token") String Token,
                                                                @Field("name") String name
    );


    /**
     * 查询个人收货信息的历史坐标数据（最近半年）
     *
     * @param Token
     * @param limit
     * @param offset
     * @param userId
     * @return
     */

    @POST("baseUserPosition/getPositionUserList")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<HistoryLoactionBean>>> getPositionUserList(@Field("Token") String Token,
                                                                              @Field("limit") String limit,
                                                                              @Field("offset") String offset,
                                                                              @Field("userId") String userId
    );


    /**
     * 推荐物流公司
     *
     * @param Token
     * @param limit
     * @param offset
     * @param shopId      不需要推荐的shopId
     * @return
     */

    @POST("logisticsShop/getRecommendShopPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CompanyInfoBean>>> getRecommendShopPage(@Field("Token") String Token,
                                                                           @Field("limit") String limit,
                                                                           @Field("offset") String offset,
                                                                           @Field("shopId") String shopId
    );


    /**
     * 根据id获取接单信息详情
     *
     * @param Token
     * @param id
     * @return
     */

    @POST("routeTakeBill/getRouteTakeInfoById")
    @FormUrlEncoded
    Observable<LUHttpResponse<RouteTakeBean>> getRouteTakeInfoById(@Field("Token") String Token,
                                                                   @Field("id") String id
    );


    /**
     * 获取同城信息
     *
     * @param Token
     * @param limit
     * @param offset
     * @return
     */

    @FormUrlEncoded
    @POST("index/getRouteTakePage")
    Observable<LUHttpResponse<List<RouteTakeBean>>> getRouteTakePage(@Field("Token") String Token,
                                                                     @Field("limit") String limit,
                                                                     @Field("offset") String offset
    );


    /**
     * 物流评论信息总数
     */
    @POST("logisticsShop/getShopCommentStatisticsById")
    @FormUrlEncoded
    Observable<LUHttpResponse<EvaluateInfoBean>> getShopCommentStatisticsById(@Field("Token") String Token,
                                                                              @Field("shopId") String shopId
    );


    /**
     * 发表对物流公司的评论
     *
     * @param Token
     * @param shopId      物流公司id
     * @param content     评论内容
     * @param overallStar 总体评分
     * @param serviceStar 服务评分
     * @param mannerStar  态度评分
     * @return
     */
    @POST("logisticsShop/addLogisticsShopComments")
    @FormUrlEncoded
    Observable<LUHttpResponse> addLogisticsShopComments(@Field("Token") String Token,
                                                        @Field("shopId") String shopId,
                                                        @Field("content") String content,
                                                        @Field("overallStar") String overallStar,
                                                        @Field("serviceStar") String serviceStar,
                                                        @Field("mannerStar") String mannerStar
    );


    /**
     * 获取 物流公司评论信息
     *
     * @param Token
     * @param limit
     * @param offset
     * @param shopId
     * @param type   # 评论类型 1差评2中评3好评
     * @return
     */

    @POST("logisticsShop/getShopCommentsByIdPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<EvaluateItemBean>>> getShopCommentsByIdPage(@Field("Token") String Token,
                                                                               @Field("limit") String limit,
                                                                               @Field("offset") String offset,
                                                                               @Field("shopId") String shopId,
                                                                               @Field("type") String type
    );


    /**
     * 获取到支付金额信息
     *
     * @param Token
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("sourceGoods/getSourceGoodFreightById")
    Observable<LUHttpResponse<MoneyInfoBean>> getSourceGoodFreightById(@Field("Token") String Token,
                                                                       @Field("id") String id);


    /**
     * 获取电话分页结果
     *
     * @param Token
     * @param limit
     * @param offset
     * @param sourceId  货源id
     * @return
     */
    @FormUrlEncoded
    @POST("sourceGoods/getSourceGoodsCallPage")
    Observable<LUHttpResponse<List<PhoneDetailBean>>> getSourceGoodsCallPage(@Field("Token") String Token,
                                                                             @Field("limit") String limit,
                                                                             @Field("offset") String offset,
                                                                             @Field("sourceId")
                                                                                     String sourceId
    );


    /**
     * (app模块货源详情
     *
     * @param Token
     * @param id
     * @return
     */

    @FormUrlEncoded
    @POST("index/getSourceGoodsInfoById")
    Observable<LUHttpResponse<GoodDetailBean>> getSourceGoodsInfoById(@Field("Token") String Token,
                                                                      @Field("id") String id);


    /**
     * (物流公司和车主获取货源的分页结果)
     *
     * @param Token
     * @param limit
     * @param offset
     * @param latitude
     * @param longitude
     * @param motorcycleType          车型1高栏2厢车3平板4敞篷5保温6大板车7高低板8罐式9特种设备10危险品11冷藏12牲口车13其他
     * @param motorcycleLength        10\15\17\20
     * @param startCityId
     * @param endCityId
     * @param startCityName
     * @param endCityName
     * @return
     */

    @POST("index/getSourceGoodsPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<GoodDetailBean>>> getSourceGoodsPage(@Field("Token") String Token,
                                                                        @Field("limit") String limit,
                                                                        @Field("offset") String offset,
                                                                        @Field("latitude") String latitude,
                                                                        @Field("longitude") String longitude,
                                                                        @Field("motorcycleType") String motorcycleType,
                                                                        @Field("motorcycleLength") String motorcycleLength,
                                                                        @Field("startCityId") String startCityId,
                                                                        @Field("endCityId") String endCityId,
                                                                        @Field("startCityName") String startCityName,
                                                                        @Field("endCityName") String endCityName
    );


    /**
     * 根据用户id获取接单货源集合
     * 车主、驾驶员接单
     *
     * @param Token
     * @param limit
     * @param offset
     * @param userId
     * @param state   接单状态 1未接收2已接收3运输中4等收货5已收货6已完成
     * @return
     */


    @FormUrlEncoded
    @POST("baseAppUser/getSourceGoodsPageByUserId")
    Observable<LUHttpResponse<List<GoodBillDetailBean>>> getSourceGoodsPageByUserId(@Field("Token") String Token,
                                                                                    @Field("limit") String limit,
                                                                                    @Field("offset")
                                                                                            String offset,
                                                                                    @Field("userId") String userId,
                                                                                    @Field("state")
                                                                                            String state
    );


    /**
     * 获取异动记录
     *
     * @param Token
     * @param limit
     * @param offset
     * @param sourceId 货源id
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/getSourceGoodsSchedulePage")
    Observable<LUHttpResponse<List<MarkItemBean>>> getSourceGoodsSchedulePage(@Field("Token") String Token,
                                                                              @Field("limit") String limit,
                                                                              @Field("offset")
                                                                                      String offset,
                                                                              @Field("sourceId")
                                                                                      String sourceId
    );


    /**
     * 获取个人的信息
     *
     * @param Token
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("baseAppUser/getUserInfoByUserId")
    Observable<LUHttpResponse<UserInfoDetailBean>> getUserInfoByUserId(@Field("Token") String Token,
                                                                       @Field("userId") String userId
    );


    /**
     * 获取全部数据
     *
     * @param Token
     * @param limit
     * @param offset
     * @param name       搜索
     * @return
     */
    @POST("usualAddress/getUsualAddressPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<CommonlyAddressBean>>> getUsualAddressPage(@Field("Token") String Token,
                                                                              @Field("limit") String limit,
                                                                              @Field("offset") String offset,
                                                                              @Field("name")
                                                                                      String name
    );


    /**
     * 按Id获取到增值服务信息
     *
     * @param Token
     * @param id
     * @return
     */


    @POST("logisticsShop/getsLogisticsShopAppreciationInfoById")
    @FormUrlEncoded
    Observable<LUHttpResponse<IncrementDetailBean>> getsLogisticsShopAppreciationInfoById(@Field("Token") String Token,
                                                                                          @Field("id") String id
    );


    /**
     * 根据Id获取到物流公司信息
     *
     * @param Token
     * @param id
     * @return
     */
    @POST("logisticsShop/getsLogisticsShopById")
    @FormUrlEncoded
    Observable<LUHttpResponse<LogisticsShopDetailBean>> getsLogisticsShopById(@Field("Token") String Token,
                                                                              @Field("id") String id);

    /**
     * 根据Id获取到物流公司信息
     *
     * @param Token
     * @param id
     * @return
     */
    @POST("logisticsShop/getsLogisticsShopById")
    @FormUrlEncoded
    Observable<LUHttpResponse<LogisticsShopDetailBean>> getsLogisticsShopById(@Field("Token") String Token,
                                                                              @Field("id") String id,
                                                                              @Field("startCityName") String startCityName,
                                                                              @Field("endCityName") String endCityName);


    //删除全部历史搜索信息


    @FormUrlEncoded
    @POST("history/delAll")
    Observable<LUHttpResponse> historyDelAll(@Field("Token") String Token
    );


    /**
     * 获取历史
     *
     * @param Token
     * @param limit
     * @param offset
     * @param type   1货源2增值服务CHARACTERISTICSEXTRA
     * @return
     */
    @POST("history/getPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<HistoryItemBean>>> historyGetPage(@Field("Token") String Token,
                                                                     @Field("limit") String limit,
                                                                     @Field("offset") String offset,
                                                                     @Field("type") String type);


    //查询是否成功


    @FormUrlEncoded
    @POST("baseAppUser/judgePayPassword")
    Observable<LUHttpResponse> judgePayPassword(@Field("Token") String Token,
                                                @Field("payPwd") String payPwd
    );


    //获取关键词


    @FormUrlEncoded
    @POST("keyWord/getPage")
    Observable<LUHttpResponse<List<KeyItemBean>>> keyWordgetPage(@Field("Token") String Token,
                                                                 @Field("limit") String limit,
                                                                 @Field("offset") String offset,
                                                                 @Field("cityName") String cityName,
                                                                 @Field("type") String type
    );


    /**
     * 获取物流公司专线信息
     *
     * @param Token
     * @param limit
     * @param offset
     * @param startCityId
     * @param endCityId
     * @param startCityName
     * @param endCityName
     * @param shopId        pc端根据物流公司id获取物流信息
     * @param userId        pc端根据userid 获取的物流公司信息
     * @return
     */

    @FormUrlEncoded
    @POST("logisticsRoute/getPage")
    Observable<LUHttpResponse<List<LogisticsRouteLinerBean>>> logisticsRoutePages(@Field("Token") String Token,
                                                                                  @Field("limit") String limit,
                                                                                  @Field("offset") String offset,
                                                                                  @Field("startCityId") String startCityId,
                                                                                  @Field("endCityId") String endCityId,
                                                                                  @Field("startCityName") String startCityName,
                                                                                  @Field("endCityName") String endCityName,
                                                                                  @Field("shopId") String shopId,
                                                                                  @Field("userId")
                                                                                          String userId
    );


    /**
     * 获取物流公司信息
     *
     * @param Token
     * @param userId  如果是物流公司的话这条数据不需要 ，如果是车主等就需要，不需要的话就传空
     * @param limit
     * @param offset
     * @param latitude
     * @param longitude
     * @param startCityId
     * @param endCityId
     * @param name
     * @param gardenId
     * @param level
     * @param startCityName
     * @param endCityName
     * @param fulltime    是否即时开单 0否1是
     * @param fright      运费直接在物流公司结算的
     * @param insurance   是否有保险 0否1是
     * @param major       是否有保证金 0否1是
     * @param delivery    是否送货上门  0否1是
     * @param jusda       是否国际联网 0否1是
     * @param hazardous   是否危险品 0否1是
     * @param invoice     是否可开发票 0否1是
     * @param collection  是否代收款 0否1是
     * @param carry       是否支持配送 0否1是
     * @param backfire    是否确认回单 0否1是
     * @param allcarload  是否整车 0否1是
     * @param makeOrder   是否预约提货(有需求) 0否1是
     * @param getDiscount 是否领取到优惠劵
     * @param areaId
     * @param distance
     * @param sortIndex   排序字段：0距离1评论积分2信用积分3区域积分
     * @return
     */

    @FormUrlEncoded
    @POST("logisticsShop/getPage")
    Observable<LUHttpResponse<List<CompanyInfoBean>>> logisticsShopGetPage(@Field("Token") String Token,
                                                                           @Field("userId") String userId,
                                                                           @Field("limit") String limit,
                                                                           @Field("offset") String offset,
                                                                           @Field("latitude") String latitude,
                                                                           @Field("longitude") String longitude,
                                                                           @Field("startCityId") String startCityId,
                                                                           @Field("endCityId") String endCityId,
                                                                           @Field("name") String name,
                                                                           @Field("gardenId") String gardenId,
                                                                           @Field("level") String level,
                                                                           @Field("startCityName") String startCityName,
                                                                           @Field("endCityName") String endCityName,
                                                                           @Field("fulltime") String fulltime,
                                                                           @Field("insurance") String insurance,
                                                                           @Field("major") String major,
                                                                           @Field("delivery") String delivery,
                                                                           @Field("jusda") String jusda,
                                                                           @Field("hazardous") String hazardous,
                                                                           @Field("invoice") String invoice,
                                                                           @Field("collection") String collection,
                                                                           @Field("carry") String carry,
                                                                           @Field("backfire") String backfire,
                                                                           @Field("allcarload") String allcarload,
                                                                           @Field("makeOrder") String makeOrder,
                                                                           @Field("getDiscount") String getDiscount,
                                                                           @Field("fright") String fright,
                                                                           @Field("areaId") String areaId,
                                                                           @Field("distance") String distance,
                                                                           @Field("sortIndex") String sortIndex);

    /**
     * 获取仓储中有保证金的数据
     *
     * @param Token
     * @param limit
     * @param offset
     * @param name   positionType 职位等级：1业务员 2物流商3车主4驾驶员
     * @return
     */

    @FormUrlEncoded
    @POST("logisticsShop/getMarginPage")
    Observable<LUHttpResponse<List<CompanyInfoBean>>> logisticsShopgetMarginPage(@Field("Token") String Token,
                                                                                 @Field("limit") String limit,
                                                                                 @Field("offset") String offset,
                                                                                 @Field("name") String name);


    /**
     * 获取系统配置消息
     *
     * @param Token
     * @param limit
     * @param offset
     * @param type   #消息类型1系统消息2运输消息3物流消息4车座5财务
     * @return
     */

    @POST("message/getPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<MessageBean>>> messageGetPage(@Field("Token") String Token,
                                                                 @Field("limit") String limit,
                                                                 @Field("offset") String offset,
                                                                 @Field("type") String type
    );


    /**
     * 余额支付
     *
     * @param Token
     * @param source      来源平台bg对应6 9
     * @param mold        模块--》支付类型：1租金,2押金,3交通罚款,4续租充值,5预约充值,6停车充值,7续租,8预约,9办卡,10进场去哪里扣除停车不讲信用,11保证金(物流公司),12普通会员14变成黄金、钻石会员
     * @param moldType    1业务员2物流商3车主4驾驶员5管理员
     * @param redPacketId #0不使用红包1使用
     * @param amount      金额
     * @return
     */
    @FormUrlEncoded
    @POST("amountBill/payMoneyByBalance")
    Observable<LUHttpResponse> payMoneyByBalance(@Field("Token") String Token,
                                                 @Field("source") String source,
                                                 @Field("moldId") String mold,
                                                 @Field("moldType") String moldType,
                                                 @Field("redPacketId") String redPacketId,
                                                 @Field("amount") String amount
    );


    /**
     * 用户支付（接受方）
     *
     * @param Token
     * @param id
     * @param payFlat     支付平台1支付宝2微信3余额
     * @param payState    0首笔1尾笔
     * @param redPacketId #0不使用红包1使用
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/paySourceGoodFreightById")
    Observable<LUHttpResponse> paySourceGoodFreightById(@Field("Token") String Token,
                                                        @Field("id") String id,
                                                        @Field("payFlat") String payFlat,
                                                        @Field("payState") String payState,
                                                        @Field("redPacketId") String redPacketId
    );


    /**
     * 支付宝支付
     *
     * @param Token
     * @param amount       支付金额
     * @param mold         模块--》支付类型：1租金,2押金,3交通罚款,4续租充值,5预约充值,6停车充值,7续租,8预约,9办卡,10进场去哪里扣除停车不讲信用,11保证金(物流公司),12普通会员14变成黄金、钻石会员
     * @param shopId       pc端支付时需要传物流公司ID，app 支付传空
     * @param orderId      pc端使用订单id，app 支付传空
     * @param drawFreightId
     * @param redPacketId  #0不使用红包1使用（针对信用类优惠充值时都可以使用）
     * @return
     */

    @FormUrlEncoded
    @POST("alipayPay/payment")
    Observable<LUHttpResponse> payment(@Field("Token") String Token,
                                       @Field("amount") String amount,
                                       @Field("mold") String mold,
                                       @Field("shopId") String shopId,
                                       @Field("orderId") String orderId,
                                       @Field("drawFreightId") String drawFreightId,
                                       @Field("redPacketId") String redPacketId
    );


    /**
     * 给物流公司推送消息
     *
     * @param Token
     * @param shopId
     * @return
     */

    @FormUrlEncoded
    @POST("logisticsShop/pushMsgFreghtCardForShop")
    Observable<LUHttpResponse> pushMsgFreghtCardForShop(@Field("Token") String Token,
                                                        @Field("shopId") String shopId
    );


    /**
     * 红包
     *
     * @param Token
     * @param limit
     * @param offset
     * @param state     #提现状态0待提现1部分提现2完全提现
     * @return
     */

    @POST("redPacket/getPage")
    @FormUrlEncoded
    Observable<LUHttpResponse<List<RedPacketBean>>> redPacketGetPage(@Field("Token") String Token,
                                                                     @Field("limit") String limit,
                                                                     @Field("offset") String offset,
                                                                     @Field("state") String state
    );


    /**
     * 根据用户获取到用户账户信息
     *
     * @param Token
     * @param source    来源平台
     * @param type      角色1业务员、2物流公司用户、3车主、4驾驶员
     * @param amount
     * @param name
     * @param cardNo
     * @param bankId
     * @return
     */


    @FormUrlEncoded
    @POST("withdraw/saveInfoByUser")
    Observable<LUHttpResponse> saveInfoByUser(@Field("Token") String Token,
                                              @Field("source") String source,
                                              @Field("type") String type,
                                              @Field("amount") String amount,
                                              @Field("name") String name,
                                              @Field("cardNo") String cardNo,
                                              @Field("bankId") String bankId
    );


    /**
     * Registers a logistics shop purely from form fields. The logo, the business and transport
     * licences, and the imgLive fields are all String values, so this call sends no file bytes of
     * its own. updataLogisticsShop posts the same field names plus id and localCityAreaId, so the
     * two lists run in parallel and are easiest to change together. Any argument passed as null is
     * dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("logisticsShop/saveLogisticsShop")
    Observable<LUHttpResponse> saveLogisticsShop(@Field("Token") String Token,
                                                 @Field("ship") String ship,
                                                 @Field("name") String name,
                                                 @Field("phone") String phone,
                                                 @Field("landline") String landline,
                                                 @Field("longitude") String longitude,
                                                 @Field("latitude") String latitude,
                                                 @Field("address") String address,
                                                 @Field("logo") String logo,
                                                 @Field("imgLiveO") String imgLiveO,
                                                 @Field("imgLiveT") String imgLiveT,
                                                 @Field("imgLiveS") String imgLiveS,
                                                 @Field("businessLicense") String businessLicense,
                                                 @Field("transportLicense") String transportLicense,
                                                 @Field("imgLives") String imgLives,
                                                 @Field("localCityId") String localCityId,
                                                 @Field("logisticsRoutes") String logisticsRoutes
    );


    /**
     * 添加物流公司评论
     *
     * @param Token
     * @param sourceGoodsId
     * @param star          整体评价分数保留两位小数
     * @param claim         业务素质评价0-5分
     * @param deliver       准时性评价0-5分
     * @param serve         服务质量评价0-5分
     * @param receipt       回单及时性评价0-5分
     * @param content
     * @return
     */

    @FormUrlEncoded
    @POST("sourceGoods/saveSourceGoodsComment")
    Observable<LUHttpResponse> saveSourceGoodsComment(@Field("Token") String Token,
                                                      @Field("sourceGoodsId") String sourceGoodsId,
                                                      @Field("star") String star,
                                                      @Field("claim") String claim,
                                                      @Field("deliver") String deliver,
                                                      @Field("serve") String serve,
                                                      @Field("receipt") String receipt,
                                                      @Field("content") String content
    );


    /**
     * (获取此软件约定交易金额)（接受方）
     *
     * @param Token
     * @param id
     * @return
     */


    @POST("sourceGoods/getSourceGoodsInfoById")
    @FormUrlEncoded
    Observable<LUHttpResponse<BillDeatilInfoBean>> sourceGoodsgetSourceGoodsInfoById(@Field("Token") String Token,
                                                                                     @Field("id") String id
    );


    /**
     * iD修改物流公司
     *
     * @param Token
     * @param ship
     * @param name
     * @param phone
     * @param landline
     * @param longitude
     * @param latitude
     * @param address
     * @param logo
     * @param imgLiveO
     * @param imgLiveT
     * @param imgLiveS
     * @param businessLicense
     * @param transportLicense
     * @param imgLives         # 物流公司实景照片 关系id1照片id6等等
     * @param localCityId
     * @param logisticsRoutes
     * @param localCityAreaId
     * @return
     */

    @FormUrlEncoded
    @POST("logisticsShop/updataLogisticsShop")
    Observable<LUHttpResponse> updataLogisticsShop(@Field("Token") String Token,
                                                   @Field("id") String id,
                                                   @Field("ship") String ship,
                                                   @Field("name") String name,
                                                   @Field("phone") String phone,
                                                   @Field("landline") String landline,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("address") String address,
                                                   @Field("logo") String logo,
                                                   @Field("imgLiveO") String imgLiveO,
                                                   @Field("imgLiveT") String imgLiveT,
                                                   @Field("imgLiveS") String imgLiveS,
                                                   @Field("businessLicense") String businessLicense,
                                                   @Field("transportLicense") String transportLicense,
                                                   @Field("imgLives") String imgLives,
                                                   @Field("localCityId") String localCityId,
                                                   @Field("localCityAreaId") String localCityAreaId,
                                                   @Field("logisticsRoutes") String logisticsRoutes
    );


    /**
     * 更新扫码验证信息
     *
     * @param Token
     * @param id
     * @param accuracy
     * @return
     */

    @FormUrlEncoded
    @POST("auth/updataScanVerifyInfo")
    Observable<LUHttpResponse> updataScanVerifyInfo(@Field("Token") String Token,
                                                    @Field("id") String id,
                                                    @Field("accuracy") String accuracy
    );

    /**
     * Fetches wallet data using only the token. The Java parameter is named token in lower case,
     * but the wire name comes from the annotation, so the server still receives a field called
     * Token, as with the other authenticated calls. The result is an untyped LUHttpResponse:
     * unlike getMyinfo, it declares no bean, so the caller decides how to read the data.
     */
    @POST("wallet/userInfo")
    @FormUrlEncoded
    Observable<LUHttpResponse> userInfo(@Field("Token") String token);

    /**
     * 通过验证码登陆
     *
     * @param phone       手机号
     * @param captcha     验证码
     * @param deviceToken 这里需要传设备的唯一id
     * @param type        1为B端2为G端
     * @param mobileType  1为安卓2为IOS
     * @return
     */

    @POST("auth/verifyCaptcha")
    @FormUrlEncoded
    Observable<LUHttpResponse<LoginBean>> verifyCaptcha(
            @Field("phone") String phone,
            @Field("captcha") String captcha,
            @Field("deviceToken") String deviceToken,
            @Field("type") String type,
            @Field("mobileType") String mobileType
    );

    /**
     * Logs in with a WeChat openid plus a head image URL, a nickname, and a phone and code pair,
     * and returns the same LoginBean type as verifyCaptcha and wxloginByOpenId. No Token field is
     * sent, because this call yields a login rather than requiring one. It uses the deviceToken
     * and mobileType field names that verifyCaptcha and wxloginByOpenId document. getCaptcha's own
     * comment describes a WeChat-login captcha whose phone must not match an existing one.
     */
    @FormUrlEncoded
    @POST("auth/wxloginInfo")
    Observable<LUHttpResponse<LoginBean>> wxloginInfo(@Field("openid") String openid,
                                                      @Field("headimgurl") String headimgurl,
                                                      @Field("nickname") String nickname,
                                                      @Field("phone") String phone,
                                                      @Field("code") String code,
                                                      @Field("deviceToken") String deviceToken,
                                                      @Field("mobileType") String mobileType
    );

    /**
     * 获取验证码,微信登录App获取验证码接口  phone不能与当前已经存在的手机一致
     *
     * @param type  验证码类型  1：登录2:修改3:更换手机号码 4:身份认证（验证原手机号） 5:身份认证（更换新手机号码）
     * @param phone 手机号
     * @return String
     */
    @POST("auth/getCaptcha")
    @FormUrlEncoded
    Observable<LUHttpResponse> getCaptcha(@Field("type") String type,
                                          @Field("phone") String phone
    );


    /**
     * 微信登录
     *
     * @param openid      微信id
     * @param deviceToken 设备标识
     * @param mobileType  1为安卓2为IOS
     * @return
     */
    @POST("auth/wxloginByOpenId")
    @FormUrlEncoded
    Observable<LUHttpResponse<LoginBean>> wxloginByOpenId(
            @Field("openid") String openid,
            @Field("deviceToken") String deviceToken,
            @Field("mobileType") String mobileType
    );

    /**
     * 调用支付
     *  @param amount       支付金额
     * @param mold         模块--》支付类型：1租金,2押金,3交通罚款,4续租充值,5预约充值,6停车充值,7续租,8预约,9办卡,10进场去哪里扣除停车不讲信用,11保证金(物流公司),12普通会员13保证金（业务员），B端B端保证金
     * @param shopId       pc端支付时需要传物流公司ID，app 支付传空
     * @param orderId      pc端使用订单id，app 支付传空
     * @param drawFreightId 物流运费卡id
     * @param source       来源平台
     * @param redPacketId  #0不使用红包1使用（针对信用类优惠充值时都可以使用）
     * @return
     */
    @POST("api/pay/wechatPay")
    @FormUrlEncoded
    Observable<LUHttpResponse<WxRespBean>> wechatPay(
            @Field("Token") String token,
            @Field("amount") String amount,
            @Field("mold") String mold,
            @Field("shopId") String shopId,
            @Field("orderId") String orderId,
            @Field("drawFreightId") String drawFreightId,
            @Field("source") String source,
            @Field("redPacketId") String redPacketId
    );


    /**
     * 记录拨打货源电话信息
     *
     * @param sourceGoodsId
     * @param userId
     */
    static void UpCallPhone(String sourceGoodsId, String userId) {
        // A static method in an interface is called as ApiService.UpCallPhone and is not inherited
        // by implementations. Having no instance, it builds its own client from
        // RetrofitClient.getInstance() on every call. This helper is the one place in the
        // interface that wraps addSourceGoodsCall, which records a phone call made from a goods
        // source's detail page.
        ApiService client = RetrofitClient.getInstance().create(ApiService.class);
        // The token is read from AccountHelper at call time, so the call is recorded against
        // whichever account is current at that moment. The Observable is cold: no request is sent
        // until subscribe runs at the end of this chain. The two compose steps apply in order
        // before that, the scheduler transformer first and the exception transformer second.
        // sourceGoodsId and userId are passed through unchanged, in that order, to the matching
        // fields.
        client.addSourceGoodsCall(AccountHelper.getToken(),  sourceGoodsId, userId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver() {
                    // Failures arrive here as an ApiException. The only reaction is an error
                    // toast, and the exception goes no further, so whoever called UpCallPhone is
                    // never told the record failed. The method returns void and offers no other
                    // signal.
                    @Override
                    protected void LonError(ApiException e) {
                        // message is read as a field of ApiException, not through a getter. This
                        // toast is the only feedback the user gets when recording the call does
                        // not succeed.
                        RxToast.error(e.message);
                    }
                    // A successful reply needs no handling, because the call only records the
                    // event. The body is left empty, so success produces no visible change and the
                    // returned data is not read.
                    @Override
                    protected void LonNext(LUHttpResponse data) {

                    }
                });
    }

    /**
     * refreshId --> imKit 里面的id-》这时候才能更新头像等信息
     *
     * @param refreshId
     */
    static void getUserInfo(String refreshId) {       //主动请求用户信息+刷新用户信息
        // Uses the same build-and-subscribe pattern as UpCallPhone, but it requests the profile
        // for refreshId, the id the IM kit uses for this user. Because the reply is typed as
        // UserInfoDetailBean, LonNext can read its fields without casting.
        ApiService client = RetrofitClient.getInstance().create(ApiService.class);
        // Calls getUserInfoByUserId with the current token and refreshId. As the Observable is
        // cold, nothing is fetched until the subscribe below, and the result reaches LonNext only
        // after both RxUtils transformers have been applied.
        client.getUserInfoByUserId(AccountHelper.getToken(), refreshId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LUObserver<UserInfoDetailBean>() {
                    // Runs when the profile arrives. It turns the backend profile into a RongIM
                    // UserInfo under the same refreshId, so the updated name and avatar are stored
                    // against the user that was asked about rather than any id taken from the
                    // reply.
                    @Override
                    protected void LonNext(LUHttpResponse<UserInfoDetailBean> data) {
                        // getData() unwraps the payload from the LUHttpResponse envelope. Every
                        // value used to build the IM profile below comes from this one bean.
                        UserInfoDetailBean data1 = data.getData();
                        // The display name follows one rule. TextUtils.isEmpty treats null and ""
                        // alike, so realName is used only when it has at least one character, and
                        // phone is used otherwise. For example, realName null or "" with phone
                        // 12345 gives 12345, while realName "abc" gives "abc". The avatar is the
                        // head URL passed through Uri.parse, and the id is refreshId unchanged.
                        UserInfo info = new UserInfo(refreshId, TextUtils.isEmpty(data1.getRealName()) ? data1.getPhone() : data1.getRealName(), Uri.parse(data1.getHeadUrl()));
                        // refreshUserInfoCache replaces RongIM's cached UserInfo for this id,
                        // which lets conversation screens show the new name and avatar. Without
                        // this step the IM kit keeps showing whatever it had cached before.
                        RongIM.getInstance().refreshUserInfoCache(info);
                    }
                    // On failure the RongIM cache is not touched, so the IM kit keeps showing the
                    // user's previous name and avatar.
                    @Override
                    protected void LonError(ApiException e) {
                        // The user sees an error toast carrying the exception's message field.
                        // Nothing is retried, and getUserInfo returns no result to its caller.
                        RxToast.error(e.message);
                    }
                });
    }
}
