/*
 * Declares the client side of the app's HTTP backend as a Retrofit service interface, one abstract
 * method per endpoint, with no logic of its own. Retrofit reads each method's annotations to build
 * the request: the verb and path, form fields, query parameters, multipart parts or a raw body. It
 * then parses the reply into the declared wrapper. BaseDataModel carries a single object, the
 * BaseListModel family carries lists, and NoDataModel carries only a status. Every method returns
 * an RxJava Observable, so nothing is sent until a caller subscribes. Paths with a leading slash
 * resolve against the host root, while paths without one resolve against the base URL's own path.
 */
package com.calladex.motherbook.net;

import com.dl.common.bean.BaseDataModel;
import com.dl.common.bean.BaseListModel;
import com.dl.common.bean.BaseListModel2;
import com.dl.common.bean.BaseListModel3;
import com.dl.common.bean.BaseListModel4;
import com.dl.common.bean.NoDataModel;
import com.calladex.motherbook.ui.ask.bean.AskBean;
import com.calladex.motherbook.ui.audio.bean.AudioTypeBean;
import com.calladex.motherbook.ui.audio.bean.CenterDetailBean;
import com.calladex.motherbook.ui.audio.bean.CenterListBean;
import com.calladex.motherbook.ui.audio.bean.CenterVideoBean;
import com.calladex.motherbook.ui.audio.bean.CenterVideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.FoodAllListBean;
import com.calladex.motherbook.ui.audio.bean.FoodDetailBean;
import com.calladex.motherbook.ui.audio.bean.MusicListBean;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoHistoryBean;
import com.calladex.motherbook.ui.audio.bean.VideoListBean;
import com.calladex.motherbook.ui.book.bean.BookBean;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;
import com.calladex.motherbook.ui.community.bean.LikeBean;
import com.calladex.motherbook.ui.community.bean.SortBean;
import com.calladex.motherbook.ui.department.bean.DepartmentBean;
import com.calladex.motherbook.ui.discover.article.bean.ArticleBean;
import com.calladex.motherbook.ui.discover.article.bean.ArticleTitleBean;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.discover.check.bean.CheckTimeBean;
import com.calladex.motherbook.ui.discover.count.bean.CountHistoryBean;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryTagBean;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;
import com.calladex.motherbook.ui.discover.height.bean.HeightBean;
import com.calladex.motherbook.ui.discover.hot.bean.HotQuestionBean;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.bean.MedalBean;
import com.calladex.motherbook.ui.discover.hot.bean.RankListBean;
import com.calladex.motherbook.ui.discover.prepare.bean.PrepareListBean;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineDetailBean;
import com.calladex.motherbook.ui.discover.vaccine.bean.VaccineListBean;
import com.calladex.motherbook.ui.discover.weight.bean.WeightBean;
import com.calladex.motherbook.ui.doctor.bean.DoctorBean;
import com.calladex.motherbook.ui.doctor.bean.HospitalBean;
import com.calladex.motherbook.ui.document.bean.DocumentBean;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.bean.CityBean;
import com.calladex.motherbook.ui.home.bean.HomeCommunityBean;
import com.calladex.motherbook.ui.home.bean.HomeForumBean;
import com.calladex.motherbook.ui.home.bean.InformationBean;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.message.bean.MessageBean;
import com.calladex.motherbook.ui.personal.bean.ServiceBean;
import com.calladex.motherbook.ui.personal.bean.TreeBean;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.personal.guide.bean.GuideBean;
import com.calladex.motherbook.ui.report.bean.ReportBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;
import com.calladex.motherbook.ui.school.bean.ScheduleBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;
import com.calladex.motherbook.ui.user.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Lists every backend endpoint the app calls; Retrofit generates the implementation, so adding an
 * endpoint means adding an annotated method here. Several overloads share one path but differ in
 * how arguments are encoded: sendAsk, sendFriends, getSortList, getStageList and uploadFile. Java
 * picks the overload at compile time from the argument list. getHomeDoctor and getHomeRec send
 * identical query parameters to the same path but parse the reply into different beans. The caller
 * must therefore match the method to the kind of list it asked the server for.
 */
public interface NetApi
{
	/*登录*/
	@POST("api/wechat/Login")
	@FormUrlEncoded
	Observable<BaseDataModel<UserBean>> loginForWx(@FieldMap Map<String, String> map);

	/*通过openId查询用户*/
	@POST("api/wechat/findopenid")
	@FormUrlEncoded
	Observable<BaseDataModel<UserBean>> loginForOpenId(@Field("openid") String openId);

	/**
	 * Sends a form-encoded POST whose fields are exactly the caller's map entries, so the caller
	 * alone decides which keys the server receives. Retrofit rejects a null key or value in a
	 * FieldMap with an IllegalArgumentException when the call is built, so empty inputs should be
	 * passed as empty strings or left out. The path has no leading slash, so it resolves relative
	 * to the base URL, unlike register and reset below.
	 */
	@POST("api/wechat/LoginForTel")
	@FormUrlEncoded
	Observable<BaseDataModel<UserBean>> loginNew(@FieldMap Map<String, String> map);

    /*注册*/
	@POST("/api/Login/insert")
	@FormUrlEncoded
	Observable<NoDataModel> register(@Field("tel") String tel, @Field("passWord") String passWord);

    /*重置密码*/
	@POST("/api/Login/reset")
	@FormUrlEncoded
	Observable<NoDataModel> reset(@Field("tel") String tel, @Field("passWord") String passWord);

	/*发送短信*/
	@POST("/api/SMS/insert")
	@FormUrlEncoded
	Observable<NoDataModel> sendSms(@Field("tel") String tel, @Field("SMSType") String SMSType);

	/*验证短信*/
	@GET("/api/SMS/get")
	Observable<NoDataModel> verifySms(@Query("tel") String tel, @Query("SMSType") String SMSType, @Query("content") String content);

	/*获取最新版本*/
	@POST("/api/Version/Getversion")
	@FormUrlEncoded
	Observable<BaseDataModel<VersionBean>> getVersion(@Field("version_affiliation") String version_affiliation, @Field("types") String types);

    /*获取服务机构列表*/
	@GET("/api/cityAndArea/getServiceAgent")
	Observable<BaseListModel<DepartmentBean>> getDepartmentList(@Query("areaId") String areaId, @Query("agentType") String agentType);

    /*获取医生列表*/
	@GET("/api/doctor/getDoctor")
	Observable<BaseListModel<DoctorBean>> getDoctor(@Query("hospitalId") String hospitalId);

	/*获取医院列表*/
	@GET("/api/doctor/getHospital")
	Observable<BaseListModel<HospitalBean>> getHospital(@Query("provinceId") String provinceId, @Query("cityId") String cityId, @Query("areaId") String areaId);

	/*绑定医生*/
	@FormUrlEncoded
	@POST("/api/doctor/addDoctorSign")
	Observable<NoDataModel> bindDoctor(@Field("userId") String userId, @Field("doctorId") String doctorId);

	/*获取用户绑定的医生*/
	@GET("/api/doctor/getDoctorSign")
	Observable<BaseDataModel<DoctorBean>> getDoctorInfo(@Query("userId") String userId);

    /*知识广场 - 文章 - 获取文章列表*/
	@FormUrlEncoded
	@POST("/api/News/getnewslist")
	Observable<BaseListModel<ArticleBean>> getArticleList(@FieldMap Map<String, String> map);

    /*知识广场 - 文章 - 获取文章类型列表*/
	@FormUrlEncoded
	@POST("/api/News/getnewstypemodels")
	Observable<BaseListModel<ArticleTitleBean>> getArticleTitle(@Field("models") String models);

    /*知识广场 - 问答 - 获取问答详情*/
    @FormUrlEncoded
    @POST("/api/Interaction/getInteractionsingle")
    Observable<BaseDataModel<AskBean>> getAskDetail(@Field("id") String id);

    /*知识广场 - 问答 - 提问*/
	@Multipart
	@POST("/api/Interaction/addInteraction")
	Observable<NoDataModel> sendAsk(@PartMap Map<String, RequestBody> params);

	/**
	 * Posts to the same endpoint as the PartMap overload above, but only the file parts travel in
	 * the multipart body. The text parameters from the map are appended to the URL query string
	 * instead. The server therefore has to read them from the query rather than from form parts. A
	 * null key or value in the query map makes Retrofit throw before the request is sent.
	 */
	@Multipart
	@POST("/api/Interaction/addInteraction")
	Observable<NoDataModel> sendAsk(@Part List<MultipartBody.Part> parts,
									@QueryMap Map<String, String> params);

	/*知识广场 - 法规 - 获取法规列表*/
	@FormUrlEncoded
	@POST("/api/News/getnewslist1")
	Observable<BaseListModel<RegulationsBean>> getRegulations(@FieldMap Map<String, String> map);

    /*知识广场 - 文档 - 获取自助档案*/
	@FormUrlEncoded
	@POST("/api/Selfhelpfile/Getsingle")
	Observable<BaseDataModel<DocumentBean>> getDocument(@Field("userid") String user_id, @Field("cityId") String cityId);
    
    /*知识广场 - 文档 - 新增自助档案*/
	@FormUrlEncoded
	@POST("/api/Selfhelpfile/AddFile")
	Observable<NoDataModel> addDocument(@FieldMap Map<String, String> map);

    /*知识广场 - 文章 - 获取文章详情*/
	@FormUrlEncoded
	@POST("/api/News/getnewssingle")
	Observable<BaseDataModel<ArticleBean>> getArticleDetail(@Field("id") String id);

    /*知识广场 - 问答 - 获取问答列表*/
	@FormUrlEncoded
	@POST("/api/Interaction/GetInteractionList")
	Observable<BaseListModel<AskBean>> getAskList(@FieldMap Map<String, String> map);

    /*用户信息 - 获取用户信息*/
	@GET("/api/Login/getUser")
	Observable<BaseDataModel<UserBean>> getUserInfo(@Query("userId") String userId);

    /*用户信息 - 修改用户信息*/
	@FormUrlEncoded
	@POST("/api/Login/update")
	Observable<NoDataModel> updateUser(@FieldMap Map<String, String> map);

    /*个人中心 - 获取家庭树*/
	@GET("/api/Family/getFamilyTree")
	Observable<BaseListModel<TreeBean>> getFamilyTree(@Query("userId") String userId);

    /*个人中心 - 新增家庭树*/
	@FormUrlEncoded
	@POST("/api/Family/addFamilyTree")
	Observable<NoDataModel> addFamilyTree(@FieldMap Map<String, String> map);

    /*个人中心 - 修改家庭树*/
	@FormUrlEncoded
	@POST("/api/Family/updateFamilyTree")
	Observable<NoDataModel> updateFamilyTree(@FieldMap Map<String, String> map);

    /*个人中心 - 获取客服列表*/
	@POST("/api/Customer/GetCustomerList")
	Observable<BaseListModel<ServiceBean>> getService();

    /**
     * 指南 - 获取指定步骤的指南
     */
	@GET("/web/guidebook/steps")
	Observable<BaseDataModel<GuideBean>> getGuide(@Query("steps") String steps);

    /*卫教院校 - 获取轮播列表*/
	@FormUrlEncoded
	@POST("/api/Banner/GetList")
	Observable<BaseListModel<BannerBean>> getBanner(@Field("typecode") String typecode);

	/*卫教院校 - 获取课程视频列表*/
	@GET("/api/Video/getVideo")
	Observable<BaseListModel<VideoBean>> getVideo(@QueryMap Map<String, String> map);

	/*卫教院校 - 获取问卷信息列表*/
	@GET("/api/Questionnaire/getQuestionnaire")
	Observable<BaseListModel<QuestionnaireBean>> getQuestionnaire(@Query("videoId") String videoId);

	/**
	 * 卫教院校 - 获取问卷得分详情
	 */
	@GET("/api/Questionnaire/getQuestionnaireResult")
	Observable<BaseListModel<QuestionnaireBean>> getQuestionnaireDetail(@Query("videoId") String videoId, @Query("userId") String userId);

	/*卫教院校 - 插入或修改问卷得分*/
	@POST("/api/Questionnaire/addQuestionnaireResult")
	@FormUrlEncoded
	Observable<NoDataModel> addQuestionnaire(@Field("data") String data);

	/*卫教院校 - 获取课程计划列表*/
	@GET("/api/Video/getVideoSchedule")
	Observable<BaseListModel<ScheduleBean>> getSchedule(@Query("videoId") String videoId);

	/*卫教院校 - 插入或修改课程计划*/
	@POST("/api/Video/addVideoScheduleData")
	@FormUrlEncoded
	Observable<NoDataModel> addSchedule(@FieldMap Map<String, String> map);

    /*社区*/
	@POST("api/community/add")
	Observable<NoDataModel> sendCommunity(@Body RequestBody body);

    /**
     * Fetches a page of community posts, with paging and filter keys supplied entirely through the
     * query map. The reply is parsed into BaseListModel3, the same wrapper used by the other
     * community, follow, favorite, comment and knowledge lists in this interface. Those lists
     * share one list shape, which differs from the one used by the older /api endpoints.
     */
    @GET("api/community/list")
    Observable<BaseListModel3<CommunityBean>> getCommunityList(@QueryMap Map<String, String> map);

    /**
     * Despite the path ending in user_id, it contains no placeholder, so the user id must be sent
     * as an entry in the query map. The reply is parsed like getCommunityList, into BaseListModel3
     * of CommunityBean, so both lists can be shown with the same item model.
     */
    @GET("api/community/user_id")
    Observable<BaseListModel3<CommunityBean>> getUserCommunity(@QueryMap Map<String, String> map);

    /**
     * Loads one community post by its id. The userId lets the server tailor per-user details in
     * the returned bean. A null argument is simply left out of the query string by Retrofit rather
     * than sent as an empty value.
     */
    @GET("api/community/get")
    Observable<BaseDataModel<CommunityBean>> getCommunityDetail(@Query("communityId") String communityId, @Query("userId") String userId);

    /**
     * Removes or disables a post through a GET request whose parameters all come from the query
     * map. It returns only a status, so after success the caller has to drop the item or reload
     * the list itself.
     */
    @GET("api/community/disables")
    Observable<NoDataModel> deleteCommunity(@QueryMap Map<String, String> map);

    /**
     * Sends a caller-built RequestBody unchanged; the caller sets the content type and encodes the
     * fields, and Retrofit adds nothing. Unlike report and comment, the reply carries a LikeBean.
     * This lets the caller refresh the like state from the server's answer instead of guessing it
     * locally.
     */
    @POST("api/user/praise/add")
    Observable<BaseDataModel<LikeBean>> likeCommunity(@Body RequestBody body);

    /**
     * Uses the same raw-body pattern as likeCommunity: the caller serializes the report fields and
     * chooses the media type. Only a status comes back, so no server-side record of the report is
     * available to the client.
     */
    @POST("api/user/report/add")
    Observable<NoDataModel> reportCommunity(@Body RequestBody body);

    /**
     * Follows a user through a caller-encoded raw body and returns a FollowBean. FollowBean is
     * also the item type of getMyFollow, so the returned object matches what that list would show
     * after a reload.
     */
    @POST("api/user/attention/add")
    Observable<BaseDataModel<FollowBean>> followCommunity(@Body RequestBody body);

    /**
     * Adds a favorite through a caller-encoded raw body. The returned CollectBean has the same
     * type as the items of getMyCollect, so the result can be merged straight into that list.
     */
    @POST("api/user/favorite/add")
    Observable<BaseDataModel<CollectBean>> collectObject(@Body RequestBody body);

    /**
     * Lists the users the caller follows, with the user and paging keys passed through the query
     * map. A null key or value in the map makes Retrofit throw before the request is sent.
     */
    @GET("api/user/attention/list")
    Observable<BaseListModel3<FollowBean>> getMyFollow(@QueryMap Map<String, String> map);

    /**
     * Lists the caller's favorites in the same BaseListModel3 shape as getMyFollow. The paging
     * keys the caller puts in the map decide which page comes back.
     */
    @GET("api/user/favorite/list")
    Observable<BaseListModel3<CollectBean>> getMyCollect(@QueryMap Map<String, String> map);

    /**
     * Posts a new comment as a caller-encoded raw body and returns only a status. To display the
     * new comment, the caller must reload one of the comment lists below or fetch it with
     * getCommentDetail.
     */
    @POST("api/community/comment/add")
    Observable<NoDataModel> commentCommunity(@Body RequestBody body);

    /**
     * Loads the top-level comments of a post. This and the two methods after it share
     * CommunityCommentBean and BaseListModel3, so one adapter model can display any of the three
     * lists. Which post and page to return depend only on the keys the caller places in the map.
     */
    @GET("api/community/comment/list")
    Observable<BaseListModel3<CommunityCommentBean>> getCommunityComment(@QueryMap Map<String, String> map);

    /**
     * Loads the nested replies under one comment, the second level below the lists from
     * getCommunityComment. Its parameters are passed as a free-form query map, so the parent
     * comment's id must be one of the map entries.
     */
    @GET("api/community/comment/floor")
    Observable<BaseListModel3<CommunityCommentBean>> getCommunitySecondComment(@QueryMap Map<String, String> map);

    /**
     * Fetches comment replies addressed to a user rather than to a post, reusing the comment bean
     * and list wrapper. The map has to name the user, because the path has no placeholder for it.
     */
    @GET("api/community/comment/reply")
    Observable<BaseListModel3<CommunityCommentBean>> getUserReply(@QueryMap Map<String, String> map);

    /**
     * Fetches a single comment by id, wrapped in BaseDataModel rather than a list. It suits
     * refreshing one item after a reply or delete without reloading a whole page.
     */
    @GET("api/community/comment/get")
    Observable<BaseDataModel<CommunityCommentBean>> getCommentDetail(@Query("commentId") String commentId);

    /**
     * Deletes a comment with a POST and a caller-encoded raw body. This differs from
     * deleteCommunity, which sends its parameters as a GET query map, so the two deletions need
     * differently built inputs.
     */
    @POST("api/community/comment/del")
    Observable<NoDataModel> deleteComment(@Body RequestBody body);

    /*社区 - 获取分类列表*/
    @GET("api/classify/list")
    Observable<BaseListModel<SortBean>> getSortList(@Query("classifyType") String classifyType);

    /*社区 - 获取指定父分类下的分类列表*/
    @GET("api/classify/list")
    Observable<BaseListModel<SortBean>> getSortList(@Query("classifyType") String classifyType, @Query("parentId") String parentId);

    /**
     * Loads one knowledge article by graphicPublicityId. The userId is sent so the server can add
     * per-user details. A null userId is omitted from the query string rather than sent empty.
     */
    @GET("api/publicity/get")
    Observable<BaseDataModel<KnowledgeDetailBean>> getKnowledgeDetail(@Query("graphicPublicityId") String graphicPublicityId, @Query("userId") String userId);

    /**
     * Returns a paged list whose items are the same KnowledgeDetailBean type as the detail call.
     * Entries from this list and a fetched detail therefore share one model. The filter and paging
     * keys come from the caller's map.
     */
    @GET("api/publicity/like")
    Observable<BaseListModel3<KnowledgeDetailBean>> getKnowledgeList(@QueryMap Map<String, String> map);

    /**
     * 医生 --> 根据id获取医生
     */
	@FormUrlEncoded
	@POST("/api/doctor/LoginForId")
	Observable<BaseDataModel<DoctorBean>> getDoctorById(@Field("doctor_id") String doctor_id);

    /**
     * 消息 --> 指定用户获取消息列表
     */
    @FormUrlEncoded
    @POST("/api/Message/GetMessageList")
    Observable<BaseListModel<MessageBean>> getMessageList(@FieldMap Map<String, String> map);

    /**
     * 消息 --> 指定用户获取消息未读数量
     */
    @FormUrlEncoded
    @POST("/api/Message/GetMessageCount")
    Observable<NoDataModel> getUnreadCount(@Field("user_id") String user_id);

    /**
     * 消息 --> 读取消息
     */
    @FormUrlEncoded
    @POST("/api/Interaction/InsertRead")
    Observable<NoDataModel> readMessage(@FieldMap Map<String, String> map);

    /**
     * 消息 --> 一键已读全部消息
     */
	@FormUrlEncoded
	@POST("/api/Message/allchecked")
	Observable<NoDataModel> readAllMessage(@Field("userid") String userid, @Field("messagetype") String messagetype);

    /**
     * 日历 --> 查询月待产日志
     */
    @FormUrlEncoded
    @POST("/api/Calendar/GetCalendarList")
    Observable<BaseListModel<CalenderBean>> getCalendarList(@Field("userid") String userid, @Field("monthday") String monthday);

    /**
     * 首页 --> 查询预产期
     */
    @GET("/recommend/babyinfo/getEdcTime")
	Observable<BaseDataModel<String>> getCalcEdc(@Query("time") String time);

    /**
     * 首页 --> 获取首页的胎儿、妈妈、宝宝模块展示
     */
	@GET("/recommend/babychange/detail/")
	Observable<BaseDataModel<BabyBean>> getHomeBaby(@Query("timeAge") String timeAge);

	/**
	 * 首页 --> 获取首页下部的专家列表
	 */
	@GET("/recommend/home/queryList")
	Observable<BaseListModel<VideoDetailBean>> getHomeDoctor(@Query("articleId") String articleId, @Query("type") String type,
														   @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize,
														   @Query("unit") String unit, @Query("oldUnit") String oldUnit,
														   @Query("moment") String moment);

    /**
     * 首页 --> 获取首页下部的推荐列表
     */
	@GET("/recommend/home/queryList")
	Observable<BaseListModel<HomeForumBean>> getHomeRec(@Query("articleId") String articleId, @Query("type") String type,
														   @Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize,
														   @Query("unit") String unit, @Query("oldUnit") String oldUnit,
														   @Query("moment") String moment);

    /**
     * 首页 --> 获取变化
     */
	@GET("/recommend/babychange/load")
    Observable<BaseListModel4<BabyBean>> getBabyChangeList(@Query("pageIndex") String pageIndex, @Query("pageSize") String pageSize);

    /**
     * 首页 --> 获取首页上部的疫苗注射模块
     */
    @FormUrlEncoded
    @POST("/api/Vaccine/web/getvaccinelistforindex")
    Observable<BaseListModel2<VaccineDetailBean>> getHomeVaccine(@Field("days") String days);

    /**
     * 疫苗 --> 获取指定疫苗详情
     */
    @FormUrlEncoded
    @POST("/api/Vaccine/web/getvaccinesingle")
    Observable<BaseDataModel<VaccineDetailBean>> getVaccineDetail(@Field("id") String id);

    /**
     * 疫苗 --> 获取用户的疫苗列表
     */
    @FormUrlEncoded
    @POST("/api/Vaccine/web/getmanualvaccinelist")
    Observable<BaseDataModel<VaccineListBean>> getVaccineList(@Field("userid") String userid);

    /**
     * 疫苗 --> 标记疫苗已接种
     */
    @FormUrlEncoded
    @POST("/api/Vaccine/web/addmanualvaccine")
    Observable<NoDataModel> checkedVaccine(@Field("userid") String userid, @Field("vaccineid") String vaccineid);

    /**
     * 首页 --> 获取社区模块
     */
    @GET("/api/community/index")
    Observable<BaseDataModel<HomeCommunityBean>> getHomeCommunity(@Query("userId") String userId);

    /**
     * 首页 --> 获取动态资讯列表
     */
    @GET("web/dynamic/list")
    Observable<BaseListModel3<InformationBean>> getInformation(@Query("page") String page);

    /**
     * 获取城市列表
     */
    @GET("api/cityAndArea/getCity")
    Observable<BaseListModel<CityBean>> getCityList(@Query("pid") String pid);
    
    /**
     * 知识广场 --> 获取日历显示一周日期
     */
    @GET("/api/Calendar/getCalendarWeek")
    Observable<BaseListModel<CalenderBean>> getHomeCalendarWeek(@Query("userid") String userid);

    /**
     * 知识广场 --> 知识广场 日历 新增/修改 待产日记
     */
    @FormUrlEncoded
    @POST("/api/Calendar/InsertCalendar")
    Observable<NoDataModel> updateCalendar(@FieldMap Map<String, String> map);

    /**
     * 知识广场 --> 日历 查询指定日期的数据
     */
	@FormUrlEncoded
	@POST("/api/Calendar/GetSingle")
	Observable<BaseDataModel<CalenderBean>> getCalenderDetail(@Field("userid") String userid, @Field("days") String days);

    /**
     * 获取区域列表
     */
    @GET("api/cityAndArea/getArea")
    Observable<BaseListModel<CityBean>> getAreaList(@Query("pid") String pid);

	/**
	 * 根据名称获取城市和区域
	 */
	@GET("/api/cityAndArea/getCityAndArea")
	Observable<BaseListModel<CityBean>> getArea(@Query("name") String name);

    /**
     * 上传图片
     */
	@Multipart
	@POST("/api/upload/uploadImg")
	Observable<BaseDataModel<String>> uploadFile(
			@Part MultipartBody.Part file,
			@Query("path") String path);

    /**
     * 上传文件
     */
	@Multipart
	@POST("/common/file/single")
	Observable<BaseDataModel<String>> uploadFile(@Part MultipartBody.Part file);

	/**
	 * 上传文件
	 */
	@Multipart
	@POST("/common/file/multiple")
	Observable<BaseListModel<UrlBean>> uploadMultiplePhoto(@Part List<MultipartBody.Part> photos);

    /**
     * 胎心胎动 -- 获胎心统计列表
     */
	@GET("/api/FetalMovement/getFetalMovementList")
	Observable<BaseListModel<CountHistoryBean>> getCountHistory(@Query("userid") String user_id,
                                                                @Query("manualid") String manual_id);

    /**
     * 胎心胎动 -- 新增胎心统计
     */
	@FormUrlEncoded
	@POST("/api/FetalMovement/addFetalMovement")
	Observable<NoDataModel> addMoveCount(@FieldMap Map<String, String> map);


    /**
     * 查询报告列表
     */
	@GET("web/report/list")
	Observable<BaseListModel<ReportBean>> getReportTitle(@Query("reportTypes") String reportTypes);

    /**
     * 体重 --> 获取孕期体重数据
     */
    @GET("/api/Weight/getWeight")
    Observable<BaseListModel<WeightBean>> getWeight(@Query("userId") String userId, @Query("basemanualId") String basemanualId);

    /**
     * 体重 --> 修改孕期体重数据
     */
    @FormUrlEncoded
    @POST("/api/Weight/insertAndUpdate")
    Observable<NoDataModel> updateWeight(@FieldMap Map<String, String> map);
    
    /**
     * 身高 --> 获取身高数据
     */
    @GET("/api/manual/bmi/list")
    Observable<BaseListModel<HeightBean>> getHeightList(@Query("childId") String childId);

    /**
     * 身高 --> 新增身高数据
     */
    @FormUrlEncoded
    @POST("/api/manual/bmi/add")
    Observable<NoDataModel> addHeight(@FieldMap Map<String, String> map);
    
    /**
     * 身高 --> 删除指定数据
     */
    @FormUrlEncoded
    @POST("/api/manual/bmi/del")
    Observable<NoDataModel> delHeight(@Field("bmiStandardRecordId") String bmiStandardRecordId);

    /**
     * 孕期手册 --> 查询手册列表
     */
    @GET("/api/manual/get")
    Observable<BaseListModel<BookBean>> getBook(@Query("userId") String userId);

    /**
     * 孕期表 --> 根据状态获取阶段列表
     */
	@GET("/api/BaseManual/get")
	Observable<BaseListModel<StageBean>> getStageList(@Query("manualid") String manualid, @Query("basemanualstatus") String basemanualstatus);

    /**
     * 孕期表 --> 获取孕期列表
     */
	@GET("/api/BaseManual/get")
	Observable<BaseListModel<StageBean>> getStageList(@Query("manualid") String manualid);

    /**
     * 孕期表 --> 修改阶段
     */
	@FormUrlEncoded
	@POST("/api/BaseManual/insertAndUpdate")
	Observable<BaseDataModel<String>> updateStage(@FieldMap Map<String, String> map);

    /**
     * 孕期表 --> 新增孕期手册
     */
	@FormUrlEncoded
	@POST("/api/manual/insert")
	Observable<BaseDataModel<String>> addBook(@Field("userId") String userId, @Field("expectedDate") String expectedDate,
											  @Field("recordPlace") String recordPlace);

    /**
     * 孕期表 --> 删除手册
     */
	@FormUrlEncoded
	@POST("/api/manual/delete")
	Observable<NoDataModel> deleteBook(@Field("id") String id, @Field("isDelete") String isDelete);

    /**
     * 专家医院列表
     */
	@GET("/api/hospital/getHospital")
	Observable<BaseListModel<HospitalBean>> getHospitalList(@Query("lan") String longitude, @Query("lat") String latitude,
															@Query("areaId") String areaId);

    /**
     * 获取准备清单信息
     */
	@GET("/api/DeliveryPackage/getDeliveryPackage")
	Observable<BaseDataModel<PrepareListBean>> getPreparePackage(@Query("userId") String userId, @Query("type") String type);

    /**
     * 修改准备包事项状态
     */
	@FormUrlEncoded
	@POST("/api/DeliveryPackage/updateDeliveryPackage")
	Observable<NoDataModel> setPrepareStatus(@Field("userId") String userId, @Field("modelType") String modelType,
											 @Field("id") String id);

    /**
     * 修改未勾选的准备包事项
     */
	@GET("/api/DeliveryPackage/updateUncheckDeliveryPackage")
	Observable<NoDataModel> setPrepareAdd(@Query("userId") String userId, @Query("modelType") String modelType,
										  @Query("id") String id);

    /**
     * 获取添加的准备包事项
     */
	@GET("/api/DeliveryPackage/getUnClickDeliveryPackage")
	Observable<BaseDataModel<PrepareListBean>> getAddPreparePackage(@Query("userId") String userId, @Query("type") String type);

    /**
     * 自定义添加准备包事项
     */
	@FormUrlEncoded
	@POST("/api/DeliveryPackage/addPersonDeliveryPackage")
	Observable<NoDataModel> addPreparePackage(@FieldMap Map<String, String> map);

    /**
     * 获取产检时间表
     */
	@GET("/api/PrenatalChart/getPrenatalChart")
	Observable<BaseListModel<CheckTimeBean>> getCheckTime(@Query("expectedBirthDate") String expectedBirthDate,
														  @Query("userId") String userId);

    /**
     * 更新产检记录
     */
	@FormUrlEncoded
	@POST("/api/PrenatalChart/updatePrenatalRecord")
	Observable<NoDataModel> updateCheck(@Field("user_id") String user_id, @Field("chart_id") String chartId);


    /**
     * 知识广场 --> 我的粉丝 --> 获取粉丝列表
     */
	@FormUrlEncoded
	@POST("/api/FindFriend/GetList")
	Observable<BaseListModel<FriendsBean>> getFriendsList(@FieldMap Map<String, String> map);

    /**
     * 知识广场 --> 我的粉丝 --> 点赞
     */
	@FormUrlEncoded
	@POST("/api/FindFriend/zan")
	Observable<NoDataModel> followFriends(@Field("fcid") String fcid, @Field("userid") String userid);

    /**
     * 知识广场 --> 我的粉丝 --> 取消点赞
     */
	@FormUrlEncoded
	@POST("/api/FindFriend/cleanzan")
	Observable<NoDataModel> cancelFollowFriends(@Field("fcid") String fcid, @Field("userid") String userid);

    /**
     * 知识广场 --> 我的粉丝 --> 根据粉丝id查询互动详情
     */
	@FormUrlEncoded
	@POST("/api/FindFriend/getsingle")
	Observable<BaseDataModel<FriendsBean>> getFirendsDetail(@Field("id") String id);

    /**
     * 知识广场 --> 我的粉丝 --> 回复/评论
     */
	@FormUrlEncoded
	@POST("/api/FindFriend/replycontents")
	Observable<NoDataModel> replyFriends(@FieldMap Map<String, String> map);

    /**
     * 知识广场 --> 我的粉丝 --> 删除我的互动
     */
	@FormUrlEncoded
	@POST("/api/FindFriend/deletefs")
	Observable<NoDataModel> deleteFriends(@Field("fcid") String fcid, @Field("userid") String userid);

    /**
     * 知识广场 --> 我的粉丝 --> 删除指定评论
     */
	@FormUrlEncoded
	@POST("/api/FindFriend/deletedetail")
	Observable<NoDataModel> deleteReply(@Field("id") String id, @Field("userid") String userid);

    /**
     * 知识广场 --> 我的粉丝 --> 发布新的我的粉丝内容
     */
	@Multipart
	@POST("/api/FindFriend/releaseinformation")
	Observable<NoDataModel> sendFriends(@Part List<MultipartBody.Part> parts,
										@Query("userid") String userId, @Query("contents") String contents, @Query("path") String path);

    /**
     * Posts to the same endpoint as the overload above, but every text field travels as a
     * multipart part named by its map key, not in the query string. Files can be added to the same
     * map as RequestBody values. The caller chooses between the two overloads by how the server
     * expects the text fields to arrive.
     */
    @Multipart
    @POST("/api/FindFriend/releaseinformation")
    Observable<NoDataModel> sendFriends(@PartMap Map<String, RequestBody> params);

    /**
     * 生活点滴 --> 查询日记标签
     */
	@FormUrlEncoded
	@POST("/api/Diary/web/getDiarylaberlist")
	Observable<BaseListModel2<DiaryTagBean>> getDiaryTag(@FieldMap Map<String, String> map);

    /**
     * 生活点滴 --> 置顶
     */
	@FormUrlEncoded
	@POST("/api/Diary/web/Diarysettop")
	Observable<NoDataModel> setTopDiary(@Field("id") String id);

    /**
     * 生活点滴 --> 删除
     */
	@FormUrlEncoded
	@POST("/api/Diary/web/delDiary")
	Observable<NoDataModel> deleteDiary(@Field("id") String id);

    /**
     * 生活点滴 --> 发布日记
     */
	@FormUrlEncoded
	@POST("/api/Diary/web/addDiary")
	Observable<NoDataModel> sendDiary(@FieldMap Map<String, String> map);

    /**
     * 生活点滴 --> 获取日志列表
     */
	@FormUrlEncoded
	@POST("/api/Diary/web/getDiarylist")
	Observable<BaseListModel<DiaryListBean>> getDiaryList(@FieldMap Map<String, String> map);

    /**
     * 生活点滴 --> 根据id获取日记详情
     */
	@FormUrlEncoded
	@POST("/api/Diary/web/getDiarysingle")
	Observable<BaseDataModel<DiaryListBean>> getDiaryDetail(@Field("id") String id);

    /**
     * 妈妈问答 --> 获取指定用户信息
     */
	@GET("/api/MotherQuestionnaire/getPersonMotherQuestionnaire")
	Observable<BaseDataModel<HotUserInfoBean>> getHotInfo(@Query("userId") String userId);

    /**
     * 妈妈问答 --> 回答问题
     */
	@FormUrlEncoded
	@POST("/api/MotherQuestionnaire/addAndUpdateMotherQuestionnaire")
	Observable<BaseDataModel<HotUserInfoBean>> answerQutstion(@Field("correct") String correct, @Field("user_id") String userId,
															  @Field("question_id") String question_id);

    /**
     * 妈妈问答 --> 获取错误列表
     */
	@GET("/api/MotherQuestionnaire/getWrongMotherQuestionnaireList")
	Observable<BaseListModel<HotQuestionBean>> getErrorQuestion(@Query("userId") String userId);

    /**
     * 妈妈问答 --> 获取答题列表
     */
	@GET("/api/MotherQuestionnaire/getMissMotherQuestionnaireList")
	Observable<BaseListModel<HotQuestionBean>> getHotQuestion(@Query("userId") String userId);

    /**
     * 妈妈问答 --> 获取排行列表
     */
	@GET("/api/MotherQuestionnaire/getMotherQuestionnaireCoreList")
	Observable<BaseDataModel<RankListBean>> getRankList(@Query("userId") String userId);

    /**
     * 妈妈问答 --> 获取勋章列表
     */
	@GET("/api/MotherQuestionnaire/getMotherQuestionnaireMedalList")
	Observable<BaseListModel<MedalBean>> getMedelList(@Query("userId") String userId);
    
    /**
     * 食物 --> 发布新的食物数据
     */
	@Multipart
	@POST("api/diet/insertdiet")
	Observable<NoDataModel> sendFood(@Part List<MultipartBody.Part> parts, @QueryMap Map<String, String> map);
    
    /**
     * 食物 --> 点赞和取消点赞
     */
    @FormUrlEncoded
	@POST("/api/diet/zandiet")
	Observable<NoDataModel> likeFood(@Field("id") String id, @Field("userid") String userid);
    
    /**
     * 食物 --> 删除评论
     */
    @FormUrlEncoded
	@POST("/api/diet/deletecomment")
	Observable<NoDataModel> delComment(@Field("id") String id);
    
    /**
     * 食物 --> 新增评论
     */
    @FormUrlEncoded
	@POST("/api/diet/insertdietcomment")
	Observable<NoDataModel> sendFoodComment(@FieldMap Map<String, String> map);
    
    /**
     * 食物 --> 分页查询食物list数据
     */
	@FormUrlEncoded
	@POST("/api/diet/getdietlist")
	Observable<FoodAllListBean> getFoodList(@FieldMap Map<String, String> map);

    /**
     * 食物 --> 根据指定id查询食物详情
     */
	@FormUrlEncoded
	@POST("/api/diet/getdietsingle")
	Observable<BaseDataModel<FoodDetailBean>> getFoodDetail(@Field("id") String id, @Field("userid") String userid);
    
    /**
     * 音频 --> 获取音频分类列表数据
     */
	@GET("/web/manual/audio/type/list")
	Observable<BaseListModel<AudioTypeBean>> getAudioType(@Query("type") String type);
    
    /**
     * 中心 --> 获取活动分页列表
     */
    @FormUrlEncoded
	@POST("/api/activity/web/getactivitylist")
	Observable<BaseListModel<CenterListBean>> getCenterList(@FieldMap Map<String, String> map);
    
    /**
     * 中心 --> 根据指定id获取单个活动
     */
    @FormUrlEncoded
	@POST("/api/activity/web/getactivitysingle")
	Observable<BaseDataModel<CenterDetailBean>> getCenterDetail(@Field("id") String id,
                                                                @Field("userid") String userid,
                                                                @Field("types") String type);

    /**
     * 中心 --> 获取指定活动下课程信息
     */
    @FormUrlEncoded
	@POST("/api/activity/web/getactivitydetaillist")
	Observable<BaseListModel2<CenterVideoBean>> getCenterVideo(@Field("activityid") String active_id);

    /**
     * 中心 --> 获取指定活动的团队列表
     */
	@FormUrlEncoded
	@POST("/api/activity/web/getactivityteamlist")
	Observable<BaseListModel2<CenterDetailBean.TeamlistBean>> getCenterTeam(@Field("activityid") String activity_id);

    /**
     * 中心 --> 获取课程下的详细信息
     */
	@FormUrlEncoded
	@POST(" /api/activity/web/getactivitydetailsingle")
	Observable<BaseDataModel<CenterVideoDetailBean>> getCenterVideoDetail(@Field("id") String activity_id,
                                                                         @Field("userid") String user_id,
                                                                         @Field("types") String type);
    
    /**
     * 音乐 --> 获取指定分类的音乐列表
     */
    @GET("/api/rookie/radio/list")
	Observable<BaseDataModel<MusicListBean>> getMusicList(@QueryMap Map<String, String> map);
    
    /**
     * 首页 -- 获取推荐列表
     */
    @GET("/api/rookie/knowledge_propaganda/index")
	Observable<BaseListModel<VideoDetailBean>> getHomeVideo();
    
    /**
     * 首页 --> 获取课程列表
     */
    @GET("/api/rookie/knowledge_propaganda/list")
	Observable<BaseDataModel<VideoListBean>> getVideoList(@QueryMap Map<String, String> map);
    
    /**
     * 视屏 --> 获取指定视屏的详细信息
     */
    @GET("/api/rookie/knowledge_propaganda/get")
	Observable<BaseDataModel<VideoDetailBean>> getVideoDetail(@Query("knowledgePropagandaVideoId") String videoId,
                                                             @Query("userId") String userId);

    /**
     * 视屏 --> 获取观看历史
     */
	@GET("/api/rookie/knowledge_propaganda/play_record/user_id")
	Observable<BaseDataModel<VideoHistoryBean>> getVideoHistoryList(@QueryMap Map<String, String> map);
    
    /**
     * 视屏 --> 记录指定视频的观看时间
     */
    @FormUrlEncoded
	@POST("/api/rookie/knowledge_propaganda/play_record/add")
	Observable<NoDataModel> addVideoRecord(@FieldMap Map<String, String> map);

	/*音乐 - 增加播放次数*/
	@GET("api/rookie/radio/play")
	Observable<NoDataModel> addPlayCount(@Query("maternalRadioId") String id);


}
