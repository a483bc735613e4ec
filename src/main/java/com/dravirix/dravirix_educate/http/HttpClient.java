/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, split into course, account,
 * order and Q&A calls, then question-bank calls. Callers get an implementation from
 * Builder.getHttpClient, which resolves every relative path against HttpUtils.BaseUrl. They then
 * subscribe to the Observable<BaseBean> that a method returns. Every call is parsed into the same
 * BaseBean type, so callers must read the payload out of BaseBean themselves. Most calls that act
 * for a logged-in user carry a "sign" form field, which the caller supplies with each request.
 */
package com.dravirix.dravirix_educate.http;

import com.example.http.HttpUtils;
import com.example.http.utils.BuildFactory;
import com.dravirix.dravirix_educate.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface HttpClient {

    /**
     * Nested in the interface, so it is implicitly public and static and needs no instance of
     * HttpClient to use.
     */
    class Builder{
        /**
         * Builds the service by passing this interface and HttpUtils.BaseUrl to the BuildFactory
         * singleton. The converter and call adapter that turn responses into Observable<BaseBean>
         * are whatever that factory's Retrofit is configured with.
         */
        public static HttpClient getHttpClient() {
            return BuildFactory.getInstance().create(HttpClient.class, HttpUtils.BaseUrl);
        }
    }


    /**
     * 退出登录
     * @return
     */
    @GET("app/Login/logOut")
    Observable<BaseBean> loginOut();

    /**
     * 注册
     * @return
     */
    @FormUrlEncoded
    @POST("app/login/registered")
    Observable<BaseBean> register(
            @Field("mobile") String mobile,
            @Field("password") String password,
            @Field("smsCode") String smsCode);

    /**
     * 密码登录
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/login/login")
    Observable<BaseBean> login(
            @Field("mobile") String mobile,
            @Field("password") String password);


    /**
     * 获取登录用户信息
     * @return
     */
    @GET("app/login/getLoginUserInfo")
    Observable<BaseBean> getLoginUserInfo();


    /**
     * 获取验证码
     * @return
     */
    @FormUrlEncoded
    @POST("app/login/sendMessage")
    Observable<BaseBean> sendMessage(
            @Field("mobile") String mobile,
            @Field("sendType") String sendType);



    /**
     * 忘记密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/login/retrievePassword")
    Observable<BaseBean> findPwd(
            @Field("mobile") String mobile,
            @Field("smsCode") String smsCode,
            @Field("password") String password,
            @Field("confirmPassword") String confirmPassword);


    /**
     * 首页轮播图
     * @return
     */
    @FormUrlEncoded
    @POST("app/index/getBanner")
    Observable<BaseBean> getBanner(
            @Field("categoryId") int categoryId);


    /**
     * 首页免费课
     * @return
     */
    @FormUrlEncoded
    @POST("app/index/getFreeCourse")
    Observable<BaseBean> getFreeCourse(
            @Field("categoryId") int categoryId);


    /**
     * 首页公开课
     * @return
     */
    @FormUrlEncoded
    @POST("app/index/getOpenCourse")
    Observable<BaseBean> getOpenCourse(
            @Field("categoryId") int categoryId);


    /**
     * 首页推荐课程
     * @return
     */
    @FormUrlEncoded
    @POST("app/index/getRecommendedCourses")
    Observable<BaseBean> getRecommendedCourses(
            @Field("categoryId") int categoryId);


    /**
     * 我的 课表页面数据
     * @return
     */
    @FormUrlEncoded
    @POST("app/Schedule/getInfo")
    Observable<BaseBean> getScheduleList(
            @Field("sign") String sign);




    /**
     * 免费课程、付费课程商城 列表
     * @return
     */
    @FormUrlEncoded
    @POST("app/More/getShopCourseMoreInfo")
    Observable<BaseBean> getShopCourseList(
            @Field("categoryId") int categoryId,
            @Field("page") int page);

    /**
     * 我的 我的课程页面数据
     * @return
     */
    @FormUrlEncoded
    @POST("app/Curriculum/getUserClassInfo")
    Observable<BaseBean> getMyCourseList(
            @Field("sign") String sign);


    /**
     * 点赞问答 点赞回答
     * @return
     */
    @FormUrlEncoded
    @POST("app/Question/addCommend")
    Observable<BaseBean> addCommend(
            @Field("id") int id,
            @Field("sign") String sign);



    /**
     * 问答分类选择
     * @return
     */
    @GET("app/More/choose")
    Observable<BaseBean> getCourseClassify();


    /**
     * 马上学习 获取播放回看等
     * @return
     */
    @FormUrlEncoded
    @POST("app/Live/watchBroadcast")
    Observable<BaseBean> getWatchBroadcast(
            @Field("lessonId") int lessonId,
            @Field("courseId") int courseId,
            @Field("liveType") String liveType,
            @Field("sign") String sign);


    /**
     * 提交求职信息
     * @return
     */
    @FormUrlEncoded
    @POST("app/job/jobpost")
    Observable<BaseBean> commitJob(
            @Field("job_id") int job_id,
            @Field("name") String name,
            @Field("sex") String sex,
            @Field("mobile") String mobile,
            @Field("school") String school,
            @Field("education") String education,
            @Field("sign") String sign);



    /**
     * 用户反馈
     * @return
     */
    @FormUrlEncoded
    @POST("app/Suggest/createFeedbackInfo")
    Observable<BaseBean> createFeedback(
            @Field("text") String text,
            @Field("phone") String phone,
            @Field("sign") String sign);


    /**
     * 获取个人中心页面信息
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/app/Suggest/userInfo")
    Observable<BaseBean> getPersonInfo(
            @Field("sign") String sign);


    /**
     * 编辑个人信息
     * @return
     */
    @FormUrlEncoded
    @POST("app/suggest/saveUserInfo")
    Observable<BaseBean> editPersonInfo(
            @Field("nick_name") String nick_name,
            @Field("signature") String signature,
            @Field("name") String name,
            @Field("id_card") String id_card,
            @Field("file") String file,
            @Field("sign") String sign);



    /**
     * 修改密码
     * @return
     */
    @FormUrlEncoded
    @POST("app/Suggest/savePassword")
    Observable<BaseBean> changePwd(
            @Field("password") String password,
            @Field("newPassword") String newPassword,
            @Field("confirmPassword") String confirmPassword,
            @Field("sign") String sign);


    /**
     * 获取我的订单列表
     * @return
     */
    @FormUrlEncoded
    @POST("app/myorder/index")
    Observable<BaseBean> getOrderList(
            @Field("sign") String sign);


    /**
     * 取消订单
     * @return
     */
    @FormUrlEncoded
    @POST("app/myorder/cancelOrder")
    Observable<BaseBean> cancelOrder(
            @Field("orderSn") String orderSn,
            @Field("sign") String sign);


    /**
     * 公开课商城页面
     * @return
     */
    @FormUrlEncoded
    @POST("app/More/getOpenCourseMoreInfo")
    Observable<BaseBean> getOpenCourseList(
            @Field("type") String type,
            @Field("categoryId") int categoryId,
            @Field("search") String search,
            @Field("page") int page);


    /**
     * 公开课详情页面
     * @return
     */
    @FormUrlEncoded
    @POST("app/Index/openCourseDetails")
    Observable<BaseBean> getOpenCourseDetail(
            @Field("open_course_id") int open_course_id);


    /**
     * 课程详情页面
     * @return
     */
    @FormUrlEncoded
    @POST("app/Index/courseDetails")
    Observable<BaseBean> getCourseDetail(
            @Field("course_id") int course_id,
            @Field("sign") String sign);


    /**
     * 购买页面
     * @return
     */
    @FormUrlEncoded
    @POST("app/Buy/paymentDetails")
    Observable<BaseBean> getPayType(
            @Field("courseId") int courseId,
            @Field("sign") String sign);



    /**
     * 提交订单
     * @return
     */
    @FormUrlEncoded
    @POST("app/Buy/createOrder")
    Observable<BaseBean> createOrder(
            @Field("courseId") int courseId,
            @Field("couper") int couper,
            @Field("sign") String sign);



    /**
     * 确认付款
     * @return
     */
    @FormUrlEncoded
    @POST("app/Buy/confirmPayment")
    Observable<BaseBean> confirmPayment(
            @Field("courseId") int courseId,
            @Field("orderSn") String orderSn,
            @Field("payment") int payment,
            @Field("sign") String sign);


    /**
     * 兑换代金券
     * @return
     */
    @FormUrlEncoded
    @POST("app/Code/receiveCoupon")
    Observable<BaseBean> exchangeCoupon(
            @Field("code") String code,
            @Field("sign") String sign);


    /**
     * 代金券列表
     * @return
     */
    @FormUrlEncoded
    @POST("app/Code/couponInfo")
    Observable<BaseBean> getCouponList(
            @Field("sign") String sign);


    /**
     * 求职列表
     * @return
     */
    @FormUrlEncoded
    @POST("app/job/index")
    Observable<BaseBean> getJobList(
            @Field("page") int page,
            @Field("education") String education,
            @Field("pay") String pay,
            @Field("work_year") String work_year,
            @Field("company_year") String company_year,
            @Field("address") String address);


    /**
     * 求职列表 筛选分类
     * @return
     */
    @GET("app/More/getMoreTeacherInfo")
    Observable<BaseBean> getTeacherList();



    /**
     * 付费课程商城 筛选分类
     * @return
     */
    @FormUrlEncoded
    @POST("app/More/getCourseMoreInfo")
    Observable<BaseBean> getMoreCourseList(
            @Field("type") String type,
            @Field("categoryId") int categoryId,
            @Field("search") String search,
            @Field("page") int page);


    /**
     * 答疑列表页面
     * @return
     */
    @FormUrlEncoded
    @POST("app/Question/index")
    Observable<BaseBean> getAskList(
            @Field("page") int page,
            @Field("sign") String sign);


    /**
     * 提交问题
     * @return
     */
    @FormUrlEncoded
    @POST("app/Question/addQuestion")
    Observable<BaseBean> addAskQuestion(
            @Field("title") String title,
            @Field("text") String text,
            @Field("sign") String sign);


    /**
     * 问答详情
     * @return
     */
    @FormUrlEncoded
    @POST("app/Question/questionInfo")
    Observable<BaseBean> getAskDetail(
            @Field("id") int id);


    /**
     * 回答详情
     * @return
     */
    @FormUrlEncoded
    @POST("app/Answer/getAnswerInfo")
    Observable<BaseBean> getAskCommentDetail(
            @Field("id") int id);


    /**
     * 回答问题
     * @return
     */
    @FormUrlEncoded
    @POST("app/Question/addAnswer")
    Observable<BaseBean> addAskAnswer(
            @Field("id") int id,
            @Field("text") String text,
            @Field("sign") String sign);


    /**
     * 回答对回答的评论
     * @return
     */
    @FormUrlEncoded
    @POST("app/Answer/addAnswer")
    Observable<BaseBean> addAskAnswerOfAnswer(
            @Field("id") int id,
            @Field("text") String text,
            @Field("sign") String sign);


    /**
     * 问答收藏
     * @return
     */
    @FormUrlEncoded
    @POST("app/Question/addCollect")
    Observable<BaseBean> addCollect(
            @Field("id") int id,
            @Field("sign") String sign);





    /***********************************************************************************************
     * 以下是题库相关接口。
     *
     *************************************************************************************************/


    /**
     * 获取首页分类
     * @return
     */
    @FormUrlEncoded
    @POST("index.php/appbank/Index/getAppUserCategory")
    Observable<BaseBean> getCategoryClassify(
            @Field("sign") String sign);

    /**
     * 获取分类详情
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Category/getChapterInfo")
    Observable<BaseBean> getChapterInfo(
            @Field("category_id") int category_id,
            @Field("way") String way,
            @Field("sign") String sign);


    /**
     * 随机练习
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Brush/brushProblem")
    Observable<BaseBean> getCategoryRandomEve(
            @Field("category_id") int category_id,
            @Field("limit") int limit,
            @Field("sign") String sign);



    /**
     * 分类收藏
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Category/collection")
    Observable<BaseBean> getCategoryCollection(
            @Field("chapter_id") int chapter_id,
            @Field("item_id") int item_id,
            @Field("collection_type") String collection_type,
            @Field("collection_status") String collection_status,
            @Field("sign") String sign);


    /**
     * 分类下智能做题-开始做题页面
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Chapter/getChapterExerciseInfo")
    Observable<BaseBean> getChapterExerciseInfo(
            @Field("chapter_id") int chapter_id,
            @Field("paperPattern") String paperPattern,
            @Field("sign") String sign);

    /**
     * 分类下智能做题-答题切换上一题、下一题、选项等操作之后，写入答案和 用户做题记录
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Chapter/createItemResult")
    Observable<BaseBean> getCreateItemResult(
            @Field("chapter_id") int chapter_id,
            @Field("result") String result,
            @Field("sign") String sign);


    /**
     * 分类下智能做题-错题记录列表
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Chapter/getWrongRecordInfo")
    Observable<BaseBean> getWrongRecordInfo(
            @Field("chapter_id") int chapter_id,
            @Field("type") String type,
            @Field("search") String search,
                    @Field("sign") String sign);


    /**
     * 模拟试卷列表页面
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Textpaper/getTextPaperList")
    Observable<BaseBean> getTextPaperList(
            @Field("category_id") int category_id,
            @Field("sign") String sign);


    /**
     * 模拟试卷开始做题
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Textpaper/getTextpaperExerciseInfo")
    Observable<BaseBean> getTextpaperExerciseInfo(
            @Field("paper_id") int paper_id,
            @Field("paper_pattern") String paper_pattern,
            @Field("sign") String sign);


    /**
     * 模拟试卷答题切换上一题、下一题、选项等操作之后，写入答案和 用户做题记录
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Textpaper/createPaperItemResult")
    Observable<BaseBean> getCreatePaperItemResult(
            @Field("paper_id") int paper_id,
            @Field("result") String result,
            @Field("use_time") int use_time,
            @Field("sign") String sign);

    /**
     * 模拟试题-错题列表
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Textpaper/testpaperErrorList")
    Observable<BaseBean> getTestPaperErrorList(
            @Field("category_id") int category_id,
            @Field("sign") String sign);

    /**
     * 模拟试题-错题查看
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Textpaper/getTetpapterError")
    Observable<BaseBean> getTextPapterError(
            @Field("paper_id") int paper_id,
            @Field("type") String type,
            @Field("sign") String sign);


    /**
     * 模拟试题-收藏列表
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/textpaper/testpaperCollectList")
    Observable<BaseBean> getTestPaperCollectList(
            @Field("category_id") int category_id,
            @Field("sign") String sign);


    /**
     * 模拟试题 收藏和错题插入
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/brush/checkBrushProblem")
    Observable<BaseBean> getCommitCategory(
            @Field("chapter_id") int chapter_id,
            @Field("result") String result,
            @Field("sign") String sign);



    /**
     * 模拟试题查看
     * @return
     */
    @FormUrlEncoded
    @POST("appbank/Textpaper/getTestPaperCollectItemInfo")
    Observable<BaseBean> getTextPaperCollectItemInfo(
            @Field("paper_id") int paper_id,
            @Field("type") String type,
            @Field("sign") String sign);


}
