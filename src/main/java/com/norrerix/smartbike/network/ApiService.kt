/*
 * Declares the Retrofit contract for the app's backend: each abstract method maps to one HTTP
 * endpoint, and Retrofit builds a proxy that turns a call into a request from the annotations.
 * Most calls are form-encoded POSTs whose body keys come from the Field annotations, usually carry
 * a token, and return an RxJava Observable of a UResponse wrapper. A few use GET with query
 * strings, multipart uploads, XML bodies without the wrapper, or raw bodies with caller-supplied
 * headers. Relative paths resolve against BASE_URL, while the absolute OTA addresses bypass it.
 * The Observables are cold, so no request goes out until something subscribes, and each
 * subscription issues a fresh request.
 */
package com.norrerix.smartbike.network

import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.bean.AdSourceInfo
import com.norrerix.smartbike.bean.AlarmMsg
import com.norrerix.smartbike.bean.Attribute
import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.bean.BatteryScope
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.BindShareUrlInfo
import com.norrerix.smartbike.bean.BmsInfo
import com.norrerix.smartbike.bean.CommandRes
import com.norrerix.smartbike.bean.CountryCodeInfo
import com.norrerix.smartbike.bean.CustomerNotifyNum
import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.bean.ImageInfo
import com.norrerix.smartbike.bean.LeaderBoard
import com.norrerix.smartbike.bean.LeaderBoardInfo
import com.norrerix.smartbike.bean.MachineFunction
import com.norrerix.smartbike.bean.MessageCount
import com.norrerix.smartbike.bean.MessageResult
import com.norrerix.smartbike.bean.OfflineCommand
import com.norrerix.smartbike.bean.OtaInfo
import com.norrerix.smartbike.bean.OtaProgress
import com.norrerix.smartbike.bean.Policy
import com.norrerix.smartbike.bean.RideRecordResult
import com.norrerix.smartbike.bean.RideStatistics
import com.norrerix.smartbike.bean.ServiceOutlet
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.bean.SimPackage
import com.norrerix.smartbike.bean.SimPayRecord
import com.norrerix.smartbike.bean.SwitchStatus
import com.norrerix.smartbike.bean.TrackPoint
import com.norrerix.smartbike.bean.TransactionLog
import com.norrerix.smartbike.bean.UnreadPushData
import com.norrerix.smartbike.bean.Update
import com.norrerix.smartbike.bean.UpdateDesc
import com.norrerix.smartbike.bean.UploadImageResponse
import com.norrerix.smartbike.bean.User
import com.norrerix.smartbike.bean.UserSwitchStatus
import com.norrerix.smartbike.bean.VehicleDetail
import com.norrerix.smartbike.bean.VehicleState
import com.norrerix.smartbike.bean.VehicleSwitchValue
import com.norrerix.smartbike.network.converter.ResponseConverter
import com.norrerix.smartbike.pay.wxpay.Pay

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit reads these annotations when a method is first invoked, unless the builder enables
 * eager validation, so an invalid combination, such as Field without FormUrlEncoded, throws at
 * that call rather than at startup.
 */
interface ApiService {

    /**
     * One form serves several login styles: every credential is nullable and Retrofit leaves null
     * fields out, so only the non-null ones reach the server, while the non-null loginType is
     * always sent. Wire keys come from the annotations, not the Kotlin names: ydToken goes out as
     * phoneToken and accessCode as accessToken. The path repeats LOGIN_PATH from the companion.
     */
    @FormUrlEncoded
    @POST("user/loginT.do")
    fun signIn(@Field("accountId") accountId: String?,
               @Field("phone") phone: String?,
               @Field("countryCode") countryCode: String?,
               @Field("mail") mail: String?,
               @Field("password") password: String?,
               @Field("authCode") authCode: String?,
               @Field("phoneToken") ydToken: String?,
               @Field("accessToken") accessCode: String?,
               @Field("loginType") loginType: Int): Observable<UResponse<User>>

    /**
     * Posts the same three keys as getRideStatisticsByTime but to a different path, and expects
     * one RideStatistics instead of a list. date is a non-null Long, so dateStamp is always
     * present.
     */
    @FormUrlEncoded
    @POST("history/getRideByDateST.do")
    fun getRideStatisticsByDate(@Field("token") token: String?,
                                @Field("machineNo") machineNo: String?,
                                @Field("dateStamp") date: Long): Observable<UResponse<RideStatistics>>

    @FormUrlEncoded
    @POST("history/getRideByTimeST.do")
    fun getRideStatisticsByTime(@Field("token") token: String?,
                                @Field("machineNo") machineNo: String?,
                                @Field("dateStamp") date: Long): Observable<UResponse<List<RideStatistics>>>

    /**
     * Paged call: pageNO, with that capital spelling, and rowCount are non-null Ints sent as
     * decimal text, and the reply wraps MessageResult in a PageResponse. The same key spelling
     * recurs in the ride record and transaction log calls.
     */
    @FormUrlEncoded
    @POST("machineMsg/getMsg.do")
    fun getMessage(@Field("token") token: String?,
                   @Field("machineNo") machineNo: String?,
                   @Field("pageNO") pageNo: Int,
                   @Field("rowCount") rowCount: Int,
                   @Field("mapType") mapType: Int): Observable<UResponse<PageResponse<MessageResult>>>

    /**
     * timestamp is nullable and is sent as readTime; passing null drops readTime from the form
     * entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("machineMsg/getMsgTotal.do")
    fun getMessageCount(@Field("token") token: String?,
                        @Field("readTime") timestamp: Long?): Observable<UResponse<MessageCount>>

    /**
     * Sends only the token, with no message id or machine number, and the Unit payload leaves
     * callers only the wrapper to inspect.
     */
    @FormUrlEncoded
    @POST("machineMsg/msgRead.do")
    fun notifyReadMessage(@Field("token") token: String?): Observable<UResponse<Unit>>

    /**
     * Kotlin picks between the two getMileLeaderBoard overloads by argument count: this
     * two-argument form posts to statUserList and expects a LeaderBoard, while the four-argument
     * form posts to findMileage.
     */
    @FormUrlEncoded
    @POST("mileage/statUserList.do")
    fun getMileLeaderBoard(@Field("token") token: String?,
                           @Field("date") date: Long?): Observable<UResponse<LeaderBoard>>

    /**
     * Adds paging keys to the other overload; the reply is a PageResponse whose content is itself
     * a list of LeaderBoardInfo, one level deeper than getMessage's page type.
     */
    @FormUrlEncoded
    @POST("mileage/findMileage.do")
    fun getMileLeaderBoard(@Field("token") token: String?,
                           @Field("date") date: Long?,
                           @Field("pageNO") pageNo: Int,
                           @Field("rowCount") rowCount: Int): Observable<UResponse<PageResponse<List<LeaderBoardInfo>>>>

    /**
     * Plain GET with no parameters and no token, so nothing in the request depends on a signed-in
     * session.
     */
    @GET("user/getCtryCode.do")
    fun getCountryCode(): Observable<UResponse<List<CountryCodeInfo>>>

    /**
     * The secret arrives as a bare String inside the wrapper; this interface does no parsing of
     * it.
     */
    @FormUrlEncoded
    @POST("machine/getBleSecret.do")
    fun getBleSecret(@Field("token") token: String?,
                     @Field("machineNo") machineNo: String?): Observable<UResponse<String>>

    /**
     * Unlike the other calls, the result is the bare Update bean with no UResponse wrapper, and
     * the method carries a ResponseConverter tag of xml. Retrofit hands method annotations to
     * converter factories, so that tag is visible to whichever factory selects the body parser for
     * this call.
     */
    @ResponseConverter("xml")
    @GET("version/android/version_yqzn.xml")
    fun getVersion(): Observable<Update>

    /**
     * Same xml tag and unwrapped result as getVersion; this and upgradeDesc differ only in the
     * fixed file path they fetch.
     */
    @ResponseConverter("xml")
    @GET("version/android/Explain_yqzn_uni.xml")
    fun upgradeUniDesc(): Observable<UpdateDesc>

    @ResponseConverter("xml")
    @GET("version/android/Explain_yqzn_v1.xml")
    fun upgradeDesc(): Observable<UpdateDesc>

    /**
     * GET with the token in the query string; a null token removes the query parameter instead of
     * sending it empty.
     */
    @GET("user/message/get.do")
    fun getPushUnreadMsg(@Query("token") token: String?): Observable<UResponse<UnreadPushData>>

    @FormUrlEncoded
    @POST("user/getByUserId.do")
    fun getUser(@Field("token") token: String?): Observable<UResponse<User>>

    /**
     * Multipart form: token and name are named parts built from RequestBody, while image is a
     * MultipartBody.Part that carries its own part name and filename, which is why its Part
     * annotation gives no name. Retrofit skips null parts, so a null image or null name leaves
     * that part out of the upload.
     */
    @Multipart
    @POST("user/setProfiles.do")
    fun updateUser(@Part("token") token: RequestBody?,
                   @Part("name") name: RequestBody?,
                   @Part image: MultipartBody.Part?): Observable<UResponse<Unit>>

    /**
     * Uses GET, so the token travels in the query string rather than a form body.
     */
    @GET("user/deleteUser.do")
    fun cancelAccount(@Query("token") token: String?): Observable<UResponse<Unit>>

    /**
     * Overloaded with the machineId form further down; this one posts only the token to
     * findListByUserId, and both expect a list of BindInfo.
     */
    @FormUrlEncoded
    @POST("machineBound/findListByUserId.do")
    fun getBindInfo(@Field("token") token: String?): Observable<UResponse<List<BindInfo>>>

    /**
     * msgId is sent under the key registrationId; unbindPush posts the same two keys to a
     * different path.
     */
    @FormUrlEncoded
    @POST("user/addRegistrationId.do")
    fun bindPush(@Field("token") token: String?,
                 @Field("registrationId") msgId: String?): Observable<UResponse<Unit>>

    @FormUrlEncoded
    @POST("user/delRegistrationId.do")
    fun unbindPush(@Field("token") token: String?,
                   @Field("registrationId") msgId: String?): Observable<UResponse<Unit>>

    /**
     * The phone parameter is sent under userAccount, and the result is a Boolean inside the
     * wrapper.
     */
    @FormUrlEncoded
    @POST("machineBound/boundChild.do")
    fun bindChild(@Field("token") token: String?,
                  @Field("machineNo") machineNo: String?,
                  @Field("userAccount") phone: String?): Observable<UResponse<Boolean>>

    @FormUrlEncoded
    @POST("machineBound/boundMaster.do")
    fun bindMaster(@Field("token") token: String?,
                   @Field("machineNo") machineNo: String?): Observable<UResponse<Boolean>>

    /**
     * type is a non-null Int and always sent, while a null mail or accountId is omitted.
     */
    @FormUrlEncoded
    @POST("sms/sendEmailAuthCode.do")
    fun sendEmailAuthCode(@Field("mail") mail: String?,
                          @Field("type") type: Int,
                          @Field("accountId") accountId: String?): Observable<UResponse<Unit>>

    /**
     * getAuthCode and sendPhoneAuthCode post to the same path with different key sets: this one
     * sends only accountId and phone and expects a String, while sendPhoneAuthCode adds code and
     * type and expects Unit.
     */
    @FormUrlEncoded
    @POST("sms/sendAuthCode.do")
    fun getAuthCode(@Field("accountId") accountId: String?,
                    @Field("phone") phone: String?): Observable<UResponse<String>>

    @FormUrlEncoded
    @POST("sms/sendAuthCode.do")
    fun sendPhoneAuthCode(@Field("phone") phone: String?,
                          @Field("code") authCode: String?,
                          @Field("type") authCodeType: Int,
                          @Field("accountId") accountId: String?): Observable<UResponse<Unit>>

    /**
     * GET keyed only by phone; the String result is passed back unparsed.
     */
    @GET("sms/getVerifyCode.do")
    fun getPicAuthCode(@Query("phone") phone: String?): Observable<UResponse<String>>

    /**
     * picAuthCode travels under the key code, the same key sendPhoneAuthCode uses for authCode,
     * but the path differs.
     */
    @FormUrlEncoded
    @POST("sms/sendAuthCodeWithVerify.do")
    fun sendPhoneAuthCodeWithPicCode(@Field("phone") phone: String?,
                                     @Field("code") picAuthCode: String?,
                                     @Field("type") authCodeType: Int,
                                     @Field("accountId") accountId: String?): Observable<UResponse<Unit>>

    /**
     * phone and mail are both nullable, so only the ones given are posted, alongside the
     * always-present type and the code.
     */
    @FormUrlEncoded
    @POST("user/checkCode.do")
    fun checkAuthCode(@Field("token") token: String?,
                      @Field("phone") phone: String?,
                      @Field("mail") mail: String?,
                      @Field("type") authCodeType: Int,
                      @Field("code") code: String?): Observable<UResponse<Unit>>

    /**
     * The countryCode parameter is sent under the key code, not countryCode as in signIn and
     * getAccountFlags, so renaming the annotation would change what the server receives.
     */
    @FormUrlEncoded
    @POST("user/setPassword.do")
    fun setPassword(@Field("token") token: String?,
                    @Field("phone") phone: String?,
                    @Field("code") countryCode: String?,
                    @Field("mail") mail: String?,
                    @Field("password") password: String?,
                    @Field("authCode") authCode: String?): Observable<UResponse<Unit>>

    /**
     * images is a single text field, so a caller with several image references must combine them
     * into one string before the call.
     */
    @FormUrlEncoded
    @POST("suggestion/add.do")
    fun feedback(@Field("token") token: String?,
                 @Field("category") category: String?,
                 @Field("content") content: String?,
                 @Field("images") images: String?): Observable<UResponse<Unit>>

    /**
     * Multipart like updateUser, with an unnamed image part that names itself; the reply carries
     * an UploadImageResponse.
     */
    @Multipart
    @POST("suggestion/setImage.do")
    fun uploadFeedbackImage(@Part("token") token: RequestBody?,
                            @Part image: MultipartBody.Part?): Observable<UResponse<UploadImageResponse>>

    /**
     * Needs no token, and the declared result allows the data string to be null.
     */
    @FormUrlEncoded
    @POST("image/getImageContent.do")
    fun getImageContent(@Field("imageId") imageId: String?): Observable<UResponse<String?>>

    /**
     * Overload of getBindInfo keyed by the numeric machineId, which as a non-null Int is always
     * sent.
     */
    @FormUrlEncoded
    @POST("machineBound/findListByMachineId.do")
    fun getBindInfo(@Field("token") token: String?, @Field("machineId") machineId: Int): Observable<UResponse<List<BindInfo>>>

    /**
     * Both ids are non-null Ints and always sent; the Boolean result sits inside the wrapper.
     */
    @FormUrlEncoded
    @POST("machineBound/transferMaster.do")
    fun transferMaster(@Field("token") token: String?,
                       @Field("machineId") machineId: Int,
                       @Field("userId") userId: Int): Observable<UResponse<Boolean>>

    @FormUrlEncoded
    @POST("machineBound/unBind.do")
    fun unbind(@Field("token") token: String?,
               @Field("machineId") machineId: Int,
               @Field("userId") userId: Int): Observable<UResponse<Boolean>>

    /**
     * machineId always goes out; a null nickName drops the nickName key instead of clearing it
     * with an empty value.
     */
    @FormUrlEncoded
    @POST("machineBound/updateNickName.do")
    fun updateNickName(@Field("token") token: String?,
                       @Field("machineId") machineId: Int,
                       @Field("nickName") nickName: String?): Observable<UResponse<Boolean>>

    @FormUrlEncoded
    @POST("attribute/getValue.do")
    fun getAttributes(@Field("accountId") accountId: String?): Observable<UResponse<List<Attribute>>>

    /**
     * Needs no token, so it can be called with just a phone and countryCode or a mail, whichever
     * are non-null.
     */
    @FormUrlEncoded
    @POST("user/ifPsdExist.do")
    fun getAccountFlags(@Field("phone") phone: String?,
                        @Field("countryCode") countryCode: String?,
                        @Field("mail") mail: String?): Observable<UResponse<AccountFlags>>

    /**
     * The response type allows data to be null even on a reply that arrives, so callers must check
     * before use. The same holds for getBmsInfo and getPolicyByMachineNo.
     */
    @FormUrlEncoded
    @POST("machine/getMachineStatusST.do")
    fun getMachineStatus(@Field("token") token: String?,
                         @Field("machineNo") machineNo: String?,
                         @Field("mapType") mapType: Int): Observable<UResponse<VehicleState?>>

    /**
     * type is a non-null Int and always sent; the reply is a raw String inside the wrapper.
     */
    @FormUrlEncoded
    @POST("machine/terControl.do")
    fun terControl(@Field("token") token: String?,
                   @Field("machineNo") machineNo: String?,
                   @Field("type") type: Int): Observable<UResponse<String>>

    /**
     * paramName and paramValue are both text, so numeric settings reach this call already
     * converted to strings.
     */
    @FormUrlEncoded
    @POST("machine/terSetControl.do")
    fun terSetControl(@Field("token") token: String?,
                      @Field("machineNo") machineNo: String?,
                      @Field("paramName") paramName: String?,
                      @Field("paramValue") paramValue: String?): Observable<UResponse<String>>

    /**
     * serNo is sent under serialNo, and the reply is parsed into CommandRes.
     */
    @FormUrlEncoded
    @POST("machine/loop.do")
    fun getCommandRes(@Field("token") token: String?,
                      @Field("serialNo") serNo: String?): Observable<UResponse<CommandRes>>

    /**
     * An absolute URL in the POST annotation replaces BASE_URL for this call, sending it to
     * another host. It is not form-encoded: firmVer is the raw body with whatever media type the
     * RequestBody carries, and the headers come from the map, where Retrofit rejects a null key or
     * value.
     */
    @POST("https://ota.example/ter/updateCheck.do")
    fun firmwareUpdateCheck(@HeaderMap headers: Map<String, String>,
                            @Body firmVer: RequestBody): Observable<UResponse<OtaInfo>>

    @FormUrlEncoded
    @POST("eFence/query.do")
    fun getGeo(@Field("token") token: String?,
               @Field("machineNo") machineNo: String?,
               @Field("mapType") mapType: Int): Observable<UResponse<List<Geo>>>

    /**
     * enterNotify and leaveNotify are non-null Booleans, so both keys always go out as true or
     * false through Retrofit's default string conversion. The polygon travels as one string under
     * pointsStrC, and a null remark is omitted.
     */
    @FormUrlEncoded
    @POST("eFence/add.do")
    fun addGeo(@Field("token") token: String?,
               @Field("machineNo") machineNo: String?,
               @Field("fenceName") geoName: String?,
               @Field("enteringNotify") enterNotify: Boolean,
               @Field("leavingNotify") leaveNotify: Boolean,
               @Field("pointsStrC") points: String?,
               @Field("mapType") mapType: Int,
               @Field("remark") remark: String?): Observable<UResponse<Unit>>

    /**
     * Targets an existing fence by fenceId rather than by machineNo; geoId is nullable, and a null
     * id leaves fenceId out of the form.
     */
    @FormUrlEncoded
    @POST("eFence/edit.do")
    fun editGeo(@Field("token") token: String?,
                @Field("fenceId") geoId: Int?,
                @Field("fenceName") geoName: String?,
                @Field("enteringNotify") enterNotify: Boolean,
                @Field("leavingNotify") leaveNotify: Boolean,
                @Field("pointsStrC") points: String?,
                @Field("mapType") mapType: Int,
                @Field("remark") remark: String?): Observable<UResponse<Unit>>

    /**
     * Only the token and a nullable fenceId are posted, so a null geoId sends no fence key at all.
     */
    @FormUrlEncoded
    @POST("eFence/delete.do")
    fun delGeo(@Field("token") token: String?,
               @Field("fenceId") geoId: Int?): Observable<UResponse<Unit>>

    /**
     * bindGeo and unbindGeo post identical keys to different paths, linking or unlinking one fence
     * and one machine number.
     */
    @FormUrlEncoded
    @POST("eFence/bind.do")
    fun bindGeo(@Field("token") token: String?,
                @Field("fenceId") geoId: Int?,
                @Field("machineNo") machineNo: String?): Observable<UResponse<Unit>>

    @FormUrlEncoded
    @POST("eFence/unbind.do")
    fun unbindGeo(@Field("token") token: String?,
                  @Field("fenceId") geoId: Int?,
                  @Field("machineNo") machineNo: String?): Observable<UResponse<Unit>>

    /**
     * Both time bounds are nullable and drop out when null; the result type allows the list itself
     * to be null on a reply that arrives.
     */
    @FormUrlEncoded
    @POST("history/queryST.do")
    fun getHistory(@Field("token") token: String?,
                   @Field("machineNo") machineNo: String?,
                   @Field("startTimeST") startTimeST: Long?,
                   @Field("endTimeST") endTimeST: Long?,
                   @Field("mapType") mapType: Int): Observable<UResponse<List<TrackPoint>?>>

    /**
     * lat and lon are non-null Doubles sent through toString, so 22.5 becomes the text 22.5; the
     * address string may be null.
     */
    @FormUrlEncoded
    @POST("map/getAdd.do")
    fun getAddress(@Field("token") token: String?,
                   @Field("lat") lat: Double,
                   @Field("lon") lon: Double,
                   @Field("mapType") mapType: Int): Observable<UResponse<String?>>

    /**
     * la and lo are non-null here but nullable in searchServiceOutlets, so only the search may
     * omit coordinates; distance is nullable in both and omitted when null. Source and target map
     * types are two separate Ints.
     */
    @FormUrlEncoded
    @POST("net/getNetList.do")
    fun getServiceOutlets(@Field("token") token: String?,
                          @Field("machineNo") machineNo: String?,
                          @Field("la") la: Double,
                          @Field("lo") lo: Double,
                          @Field("fromMapType") fromMapType: Int,
                          @Field("toMapType") toMapType: Int,
                          @Field("distance") distance: Int?): Observable<UResponse<List<ServiceOutlet>?>>

    /**
     * Adds a name key to the getServiceOutlets fields; unlike that call, the declared result list
     * here is non-null.
     */
    @FormUrlEncoded
    @POST("net/getByName.do")
    fun searchServiceOutlets(@Field("token") token: String?,
                             @Field("machineNo") machineNo: String?,
                             @Field("la") la: Double?,
                             @Field("lo") lo: Double?,
                             @Field("name") name: String?,
                             @Field("fromMapType") fromMapType: Int,
                             @Field("toMapType") toMapType: Int,
                             @Field("distance") distance: Int?): Observable<UResponse<List<ServiceOutlet>>>

    @FormUrlEncoded
    @POST("machine/getBmsInfo.do")
    fun getBmsInfo(@Field("token") token: String?,
                   @Field("machineNo") machineNO: String?): Observable<UResponse<BmsInfo?>>

    /**
     * Paged like getMessage, with the same pageNO and rowCount keys and a PageResponse of
     * RideRecordResult.
     */
    @FormUrlEncoded
    @POST("ridelog/getRideLog.do")
    fun getRideRecord(@Field("token") token: String?,
                      @Field("machineNo") machineNo: String?,
                      @Field("pageNO") pageNo: Int,
                      @Field("rowCount") rowCount: Int,
                      @Field("mapType") mapType: Int): Observable<UResponse<PageResponse<RideRecordResult>>>

    /**
     * GET with token and machineNo in the query string; either one drops out when null.
     */
    @GET("advert/getAdvertSwitch.do")
    fun getAdvertSwitch(@Query("token") token: String?,
                        @Query("machineNo") machineNo: String?): Observable<UResponse<Boolean>>

    @GET("advert/getAdvertSource.do")
    fun getAdvertSource(@Query("token") token: String?): Observable<UResponse<AdSourceInfo>>

    /**
     * tradeId is sent as feeId. amount is an Int, so the form never carries a fractional amount,
     * and type is always sent.
     */
    @FormUrlEncoded
    @POST("weisim/createOrder_app.do")
    fun createWxOrder(@Field("token") token: String?,
                      @Field("machineNo") machineNo: String?,
                      @Field("feeId") tradeId: Int,
                      @Field("amount") amount: Int,
                      @Field("type") type: Int): Observable<UResponse<Pay>>

    @FormUrlEncoded
    @POST("sim/getSim.do")
    fun getSimInfo(@Field("token") token: String?): Observable<UResponse<List<SimInfo>>>

    @FormUrlEncoded
    @POST("simFee/getSimPay.do")
    fun getSimPay(@Field("token") token: String?): Observable<UResponse<List<SimPayRecord>>>

    @FormUrlEncoded
    @POST("simFee/getSimFee.do")
    fun getSimPackage(@Field("token") token: String?,
                      @Field("machineNo") machineNo: String?): Observable<UResponse<List<SimPackage>>>

    @GET("customer/notify/num.do")
    fun getCustomerNotifyMsg(@Query("token") token: String?): Observable<UResponse<CustomerNotifyNum>>

    @FormUrlEncoded
    @POST("machineBound/findFunctionByUserId.do")
    fun getFunctions(@Field("token") token: String?): Observable<UResponse<List<MachineFunction>>>

    @FormUrlEncoded
    @POST("details/getDetailes.do")
    fun getVehicleDetail(@Field("token") token: String?, @Field("machineNo") machineNo: String?): Observable<UResponse<VehicleDetail>>

    /**
     * Every detail field is nullable and dropped when null, so a call sends only the values it
     * sets; price goes out through Double's toString.
     */
    @FormUrlEncoded
    @POST("details/setDetailes.do")
    fun setVehicleDetail(@Field("token") token: String?,
                         @Field("machineNo") machineNo: String?,
                         @Field("simNo") simNo: String?,
                         @Field("simServiceStatus") simServiceStatus: Int?,
                         @Field("carColor") carColor: String?,
                         @Field("carType") carType: Int?,
                         @Field("carBrand") carBrand: String?,
                         @Field("price") price: Double?,
                         @Field("buyTime") buyTime: String?,
                         @Field("managerTime") managerTime: String?): Observable<UResponse<Unit>>

    /**
     * machineNo goes out under the short key mno. ts is a non-null Long and always sent, while
     * sign and the location fields vanish from the form when null. The reply is parsed into
     * OfflineCommand.
     */
    @FormUrlEncoded
    @POST("ter/dataUpload.do")
    fun dataUpload(@Field("token") token: String?,
                   @Field("mno") machineNo: String?,
                   @Field("pkgs") pkgs: String?,
                   @Field("lat") lat: Double?,
                   @Field("lon") lon: Double?,
                   @Field("mapType") mapType: Int?,
                   @Field("sign") sign: String?,
                   @Field("ts") ts: Long): Observable<UResponse<OfflineCommand>>

    /**
     * Retrofit ignores annotation order, so POST before FormUrlEncoded is equivalent. The absolute
     * URL points at a host different from both BASE_URL and the other OTA calls, and unlike them
     * this one is form-encoded.
     */
    @POST("https://ota2.example/prod-api/common/query/terMnoStatus")
    @FormUrlEncoded
    fun getOtaProgress(@Field("token") token: String?, @Field("mno") machineNo: String?): Observable<UResponse<List<OtaProgress>>>

    /**
     * Same host and header-map pattern as firmwareUpdateCheck; progress is the raw body, and the
     * Body parameter must be non-null.
     */
    @POST("https://ota.example/ter/uploadPercent.do")
    fun uploadOtaProgress(@HeaderMap headers: Map<String, String>, @Body progress: RequestBody): Observable<UResponse<Unit>>

    /**
     * The result is a plain String inside the wrapper; this interface does not parse it into a
     * bean.
     */
    @FormUrlEncoded
    @POST("switch/getValueJson.do")
    fun getVehicleParamValue(@Field("token") token: String?,
                             @Field("machineNo") machineNo: String?): Observable<UResponse<String>>

    @FormUrlEncoded
    @POST("switch/getMachineSwitch.do")
    fun getVehicleSwitchValue(@Field("token") token: String?,
                              @Field("machineNo") machineNo: String?): Observable<UResponse<VehicleSwitchValue>>

    /**
     * Paged without a machine number, and the page content is a list of TransactionLog, as in the
     * paged leaderboard.
     */
    @FormUrlEncoded
    @POST("userAccountLog/queryPage.do")
    fun getTransactionLog(@Field("token") token: String?,
                          @Field("pageNO") pageNo: Int,
                          @Field("rowCount") rowCount: Int): Observable<UResponse<PageResponse<List<TransactionLog>>>>

    /**
     * switchType is a String here, while the userSwitch and appPush calls pass their switch types
     * as Ints.
     */
    @FormUrlEncoded
    @POST("switch/setMachineSwitch.do")
    fun setVehicleSwitchValue(@Field("token") token: String?,
                              @Field("machineNo") machineNo: String?,
                              @Field("switchType") switchType: String?,
                              @Field("switchValue") switchValue: Int): Observable<UResponse<Unit>>

    @FormUrlEncoded
    @POST("batteryScheme/getAllBatteryModel.do")
    fun getAllBatteryPlanInfo(@Field("token") token: String?, @Field("machineNo") machineNo: String?): Observable<UResponse<List<BatteryPlanInfo>>>

    /**
     * The schemaId parameter is sent under schemeId, as in setBatteryPlanInfo.
     */
    @FormUrlEncoded
    @POST("batteryScheme/findBySchemeId.do")
    fun getBatteryPlan(@Field("token") token: String?, @Field("schemeId") schemaId: Int): Observable<UResponse<List<BatteryScope>>>

    @FormUrlEncoded
    @POST("batteryScheme/setBatteryModel.do")
    fun setBatteryPlanInfo(@Field("token") token: String?, @Field("machineNo") machineNo: String?, @Field("schemeId") schemaId: Int): Observable<UResponse<Unit>>

    /**
     * time is nullable and sent as createTime; null omits that key.
     */
    @FormUrlEncoded
    @POST("alarmMsg/getAlarmMsgST.do")
    fun getAlarmMsg(@Field("token") token: String?,
                    @Field("machineNo") machineNo: String?,
                    @Field("createTime") time: Long?,
                    @Field("mapType") mapType: Int): Observable<UResponse<AlarmMsg>>

    @FormUrlEncoded
    @POST("alarmMsg/readAlarmMsg.do")
    fun notifyReadAlarmMsg(@Field("token") token: String?,
                           @Field("msgId") msgId: String?,
                           @Field("machineNo") machineNo: String?): Observable<UResponse<Unit>>

    /**
     * getUserSwitch and uploadUserSwitch send the value as an Int under switchValue, while
     * pushSwitch sends a Boolean under switchStatus.
     */
    @FormUrlEncoded
    @POST("userSwitch/getSwitch.do")
    fun getUserSwitch(@Field("token") token: String?, @Field("switchType") type: Int): Observable<UResponse<UserSwitchStatus>>

    @FormUrlEncoded
    @POST("userSwitch/setSwitch.do")
    fun uploadUserSwitch(@Field("token") token: String?, @Field("switchType") type: Int, @Field("switchValue") status: Int): Observable<UResponse<Unit>>

    @FormUrlEncoded
    @POST("appPush/switchStatus.do")
    fun getSwitchStatus(@Field("token") token: String?, @Field("switchType") type: Int): Observable<UResponse<SwitchStatus>>

    @FormUrlEncoded
    @POST("appPush/pushSwitch.do")
    fun pushSwitch(@Field("token") token: String?, @Field("switchType") type: Int, @Field("switchStatus") status: Boolean): Observable<UResponse<Unit>>

    /**
     * Multipart with token and machineNo as named text parts and a self-named image part; any null
     * part is skipped.
     */
    @Multipart
    @POST("machineImage/setImage.do")
    fun setBikeImage(@Part("token") token: RequestBody?, @Part("machineNo") machineNo: RequestBody?, @Part image: MultipartBody.Part?): Observable<UResponse<Unit>>

    /**
     * GET with both values in the query string; the notice comes back as a raw String.
     */
    @GET("sim/getSim/expireByMachineNo.do")
    fun getSimExpireNotice(@Query("token") token: String?, @Query("machineNo") machineNo: String?): Observable<UResponse<String>>

    @FormUrlEncoded
    @POST("image/getHomeImage.do")
    fun getSplashImage(@Field("token") token: String?, @Field("machineNo") machineNo: String?): Observable<UResponse<ImageInfo>>

    /**
     * Same keys as getSplashImage but expects a list of ImageInfo rather than one.
     */
    @FormUrlEncoded
    @POST("image/getWheelImage.do")
    fun getWheelImage(@Field("token") token: String?, @Field("machineNo") machineNo: String?): Observable<UResponse<List<ImageInfo>>>

    @FormUrlEncoded
    @POST("history/getRideMileageST.do")
    fun getRideStatistics(@Field("token") token: String?, @Field("machineNo") machineNo: String?): Observable<UResponse<RideStatistics>>

    @FormUrlEncoded
    @POST("insurance/getPolicyMsg.do")
    fun getPolicyByMachineNo(@Field("token") token: String?, @Field("machineNo") machineNo: String?): Observable<UResponse<Policy?>>

    /**
     * Several wire keys differ from the parameter names: carModel goes as carType, dynamoNO as
     * eleMachine, masterAddress as ownerAddress, insuranceValidTime as effetiveDate, carFee as
     * carAmount and policyFee as policyAmount. Keys are sent exactly as spelled in the
     * annotations, and every field is nullable and dropped when null. The result is declared with
     * Void rather than Unit.
     */
    @FormUrlEncoded
    @POST("insurance/setPolicyMsg.do")
    fun updatePolicyInfo(@Field("token") token: String?,
                         @Field("machineNo") machineNo: String?,
                         @Field("carBrand") carBrand: String?,
                         @Field("carType") carModel: String?,
                         @Field("eleMachine") dynamoNO: String?,
                         @Field("ownerName") name: String?,
                         @Field("ownerIdCard") idCard: String?,
                         @Field("ownerPhone") phone: String?,
                         @Field("carNum") carNO: String?,
                         @Field("frameNum") frameNO: String?,
                         @Field("ownerAddress") masterAddress: String?,
                         @Field("carColor") carColor: String?,
                         @Field("effetiveDate") insuranceValidTime: String?,
                         @Field("expirationDate") insuranceExpireTime: String?,
                         @Field("carAmount") carFee: Double?,
                         @Field("policyAmount") policyFee: Double?,
                         @Field("policyNO") policyNO: String?,
                         @Field("remark") remark: String?): Observable<UResponse<Void>>

    @FormUrlEncoded
    @POST("machineBound/createBoundUrl.do")
    fun createBoundUrl(@Field("token") token: String?, @Field("machineNo") machineNo: String?): Observable<UResponse<BindShareUrlInfo>>

    /**
     * Posts only the token and a uuid, with no machine number, and returns Unit.
     */
    @FormUrlEncoded
    @POST("machineBound/boundChildByQrCode.do")
    fun bindChildByQRCode(@Field("token") token: String?, @Field("uuid") uuid: String?): Observable<UResponse<Unit>>

    /**
     * Every field is nullable and disappears from the form when null.
     */
    @FormUrlEncoded
    @POST("user/changeBound.do")
    fun changeAccount(@Field("token") token: String?,
                      @Field("phone") phone: String?,
                      @Field("newPhone") newPhone: String?,
                      @Field("mail") mail: String?,
                      @Field("newMail") newMail: String?,
                      @Field("code") code: String?,
                      @Field("newCode") newCode: String?): Observable<UResponse<Unit?>>

    /**
     * A null field leaves its key out of the body.
     */
    @FormUrlEncoded
    @POST("machineBound/replaceMachine.do")
    fun changeMachine(@Field("token") token: String?,
                      @Field("machineId") machineId: Int?,
                      @Field("newMachineNo") newMachineNo: String?,
                      @Field("code") authCode: String?): Observable<UResponse<Unit>>

    /**
     * BASE_URL ends with a slash, which Retrofit requires of a base URL; the relative paths above
     * have no leading slash, so they are appended after it.
     */
    companion object {
        const val BASE_URL = "https://api.example/"
        // Holds the same string as the path on signIn, but as a separate literal, so editing one
        // does not change the other.
        const val LOGIN_PATH = "user/loginT.do"
    }

}
