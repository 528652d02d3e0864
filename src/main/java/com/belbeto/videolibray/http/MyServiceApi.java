/*
 * Declares the Retrofit contract behind MyHttpRetrofit: each method binds one POST path, takes a
 * Map as the request body and returns an RxJava Observable of HttpResult around the expected
 * payload. Retrofit builds the implementation from these annotations, and the relative paths
 * resolve against the base URL of the Retrofit instance that HttpRetrofit supplies. The paths fall
 * under videoV3, videoV2 (used only by searchHot), feedback, brandModel and videoAndArticleCommon
 * prefixes. No state lives here; the bodies are built by the matching static wrappers.
 */
package com.belbeto.videolibray.http;

import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.bean.CourseListBean;
import com.belbeto.videolibray.bean.HomeBasicVideoTheBean;
import com.belbeto.videolibray.bean.HotSearchBean;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.mode.HttpResult;
import com.dalbelia.basemodule.mode.PageResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Method names match the MyHttpRetrofit wrappers one to one. Because each wrapper subscribes its
 * observer straight to the Observable returned here, changing a payload type in an HttpResult
 * means changing the BaseObserver type in the matching wrapper too, or the call no longer
 * compiles. Every endpoint is a POST with a Map body, including the ones whose wrappers send an
 * empty map.
 */
public interface MyServiceApi {

    /**
     * 课程推荐
     */
    @POST("camera/api/videoV3/getVideoRecommend")
    Observable<HttpResult<PageResult<VideoBean>>> getVideoRecommend(@Body Map<String, Object> params);

    /**
     * 浏览记录
     */
    @POST("camera/api/videoV3/getVideoBrowsePage")
    Observable<HttpResult<PageResult<VideoBean>>> getVideoBrowsePage(@Body Map<String, Object> params);

    /**
     * 收藏列表
     */
    @POST("camera/api/videoV3/getVideoCollectionPage")
    Observable<HttpResult<PageResult<VideoBean>>> getVideoCollectionPage(@Body Map<String, Object> params);


    /**
     * 搜索
     */
    @POST("camera/api/videoV3/searchVideo")
    Observable<HttpResult<PageResult<VideoBean>>> searchVideo(@Body Map<String, Object> params);

    /**
     * 查询热门搜索列表
     */
    @POST("camera/api/videoV2/searchHot")
    Observable<HttpResult<PageResult<HotSearchBean>>> searchHot(@Body Map<String, Object> params);


    /**
     * 添加收藏
     */
    @POST("camera/api/videoV3/addVideoCollection")
    Observable<HttpResult<Object>> addVideoCollection(@Body Map<String, Object> params);

    /**
     * Has no doc comment of its own; its wrapper always sends an empty map, and the Object payload
     * means the reply is not mapped to any bean.
     */
    @POST("camera/api/videoV3/deleteVideoBrowsePage")
    Observable<HttpResult<Object>> deleteVideoBrowsePage(@Body Map<String, Object> params);

    /**
     * 投诉
     */
    @POST("camera/api/feedback/complaint")
    Observable<HttpResult<Object>> complaint(@Body Map<String, Object> params);

    /**
     * 添加设备信息
     * <p>
     * recordType
     * brand
     * connectState
     * connectType
     * model
     * searchState
     */
    @POST("camera/api/brandModel/addUserBrandModel")
    Observable<HttpResult<Object>> addUserBrandModel(@Body Map<String, Object> params);

    /**
     * 首页视频部分
     */
    @POST("camera/api/videoAndArticleCommon/getHomeVideoData")
    Observable<HttpResult<PageResult<HomeBasicVideoTheBean>>> getHomeVideoData(@Body Map<String, Object> params);

    /**
     * 首页视频部分 更多
     */
    @POST("camera/api/videoAndArticleCommon/getHomeVideoDataMore")
    Observable<HttpResult<PageResult<VideoBean>>> getHomeVideoDataMore(@Body Map<String, Object> params);

    /**
     * 搜索视频
     */
    @POST("camera/api/videoAndArticleCommon/searchVideoData")
    Observable<HttpResult<PageResult<CourseDataBean>>> searchVideoData(@Body Map<String, Object> params);

    /**
     * 搜索文章图文
     */
    @POST("camera/api/videoAndArticleCommon/searchArticleAndImageTextList")
    Observable<HttpResult<PageResult<CourseDataBean>>> searchArticleAndImageTextList(@Body Map<String, Object> params);

    /**
     * 图文/文章
     */
    @POST("camera/api/videoAndArticleCommon/getHomeArticleDataMore")
    Observable<HttpResult<PageResult<CourseDataBean>>> getHomeArticleDataMore(@Body Map<String, Object> params);

    /**
     * 类型 图文/文章/视频  视频详情参考这个
     */
    @POST("camera/api/videoAndArticleCommon/getVideoDetails")
    Observable<HttpResult<VideoBean>> getVideoDetails(@Body Map<String, Object> params);


    /**
     * 首页部图文部分
     */
    @POST("camera/api/videoAndArticleCommon/getHomeArticleTypeByBrand")
    Observable<HttpResult<PageResult<CourseListBean>>> getHomeArticleTypeByBrand(@Body Map<String, Object> params);

    /**
     * 模块具体内容 更多数据列表
     */
    @POST("camera/api/videoAndArticleCommon/getChildrenPage")
    Observable<HttpResult<PageResult<CourseDataBean>>> getChildrenPage(@Body Map<String, Object> params);

    /**
     * 查询 图文----图集列表
     * {
     * "id": "",
     * "pageNum": 1,
     * "pageSize": 30
     * }
     */
    @POST("camera/api/videoAndArticleCommon/getImageChildrenPage")
    Observable<HttpResult<PageResult<CourseDataBean>>> getImageChildrenPage(@Body Map<String, Object> params);

    /**
     * 查询 文章/图文----详情
     * {
     * "id": ""
     * }
     */
    @POST("camera/api/videoAndArticleCommon/getArticleAndImageTextDetails")
    Observable<HttpResult<CourseDataBean>> getArticleAndImageTextDetails(@Body Map<String, Object> params);

    /**
     * 添加 收藏/浏览历史记录
     * {
     * "dataId": "",
     * "dataType": "",
     * "recordType": "",
     * "type": 1
     * }
     */
    @POST("camera/api/videoAndArticleCommon/addRecord")
    Observable<HttpResult<Object>> addRecord(@Body Map<String, Object> params);

    /**
     * 删除 最近浏览或文章图文 收藏记录
     * {
     * "dataType": "",
     * "recordType": "",
     * "idList": ""
     * }
     */
    @POST("camera/api/videoAndArticleCommon/batchDeleteRecord")
    Observable<HttpResult<Object>> batchDeleteRecord(@Body Map<String, Object> params);

    /**
     * 查询 文章/图文-----收藏列表
     * {
     * "dataType": "",
     * "pageNum": 1,
     * "pageSize": 30
     * }
     */
    @POST("camera/api/videoAndArticleCommon/getCollectPage")
    Observable<HttpResult<PageResult<CourseDataBean>>> getCollectPage(@Body Map<String, Object> params);

    /**
     * 查询 图文/文章------浏览记录
     * {
     * "dataType": "",
     * "pageNum": 1,
     * "pageSize": 30
     * }
     */
    @POST("camera/api/videoAndArticleCommon/getHistoryPage")
    Observable<HttpResult<PageResult<CourseDataBean>>> getHistoryPage(@Body Map<String, Object> params);
}
