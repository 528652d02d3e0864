/*
 * Wraps every endpoint of MyServiceApi in a static call that builds the request body as a HashMap,
 * starts the request and passes the outcome to a caller-supplied BaseObserver. Each method follows
 * the same path: fill the params map, get the shared service through getInstance, move the
 * subscription onto the io scheduler and the emissions onto the Android main thread, then
 * subscribe the observer. The lazily created service field is the only shared state. No method
 * returns a value, so callers learn of success or failure only through their observer. Paged calls
 * send a fixed pageSize of 30, and several calls add a fixed cameraBrand string.
 */
package com.belbeto.videolibray.http;

import com.belbeto.videolibray.bean.CourseDataBean;
import com.belbeto.videolibray.bean.CourseListBean;
import com.belbeto.videolibray.bean.HomeBasicVideoTheBean;
import com.belbeto.videolibray.bean.HotSearchBean;
import com.belbeto.videolibray.bean.VideoBean;
import com.dalbelia.basemodule.mode.PageResult;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.request.HttpRetrofit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Never instantiated in the shown code; every member is static and all calls go through the one
 * cached service.
 */
public class MyHttpRetrofit {

    /**
     * Null until the first request, then holds the service for the rest of the process, since
     * nothing resets it.
     */
    private static MyServiceApi serviceApi;

    private static MyServiceApi getInstance() {
        // Creates the service on first use only; later calls return the same object from
        // HttpRetrofit's shared instance.
        if (serviceApi == null) {
            serviceApi = HttpRetrofit.getInstance().getApi(MyServiceApi.class);
        }
        return serviceApi;
    }

    public static void getVideoRecommend(BaseObserver<PageResult<VideoBean>> observer) {
        // The map stays empty, so the endpoint gets an empty body with no paging fields.
        Map<String, Object> params = new HashMap<>();

        // subscribeOn puts the upstream subscription and the network call on the io scheduler
        // wherever it sits in the chain, and observeOn delivers onNext, onError and onComplete on
        // the main thread so the observer may touch views. subscribe(Observer) returns nothing, so
        // the observer's onSubscribe Disposable is the only way to cancel.
        getInstance().getVideoRecommend(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static void getVideoBrowsePage(int pageNum, BaseObserver<PageResult<VideoBean>> observer) {
        Map<String, Object> params = new HashMap<>();
        // pageNum is sent unchecked, so zero or negative values reach the server as given; for
        // page 2 the body is {pageNum=2, pageSize=30}.
        params.put("pageNum", pageNum);
        // Page size is fixed here and cannot be changed by callers.
        params.put("pageSize", 30);

        getInstance().getVideoBrowsePage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static void getVideoCollectionPage(int pageNum, BaseObserver<PageResult<VideoBean>> observer) {
        Map<String, Object> params = new HashMap<>();
        // Same paging body as the browse call: caller's pageNum with a fixed pageSize of 30.
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().getVideoCollectionPage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    public static void searchVideo(String keyword, int pageNum, BaseObserver<PageResult<VideoBean>> observer) {
        Map<String, Object> params = new HashMap<>();
        // Neither the keyword nor pageNum is checked; HashMap accepts a null keyword as a null
        // value, so how it is sent depends on the request serializer.
        params.put("keyword", keyword);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().searchVideo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static void searchHot(BaseObserver<PageResult<HotSearchBean>> observer) {
        // Empty body like the recommend call, although the reply type is still a PageResult of
        // HotSearchBean.
        Map<String, Object> params = new HashMap<>();
        getInstance().searchHot(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    /**
     * 收藏课程
     */
    public static void addVideoCollection(String id, int collection, BaseObserver<Object> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The int collection argument is sent under the key "type", not under its own name.
        params.put("type", collection);
        getInstance().addVideoCollection(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    public static void deleteVideoBrowsePage(BaseObserver<Object> observer) {
        // Empty body: no ids or filters are sent, so the request names no specific records.
        Map<String, Object> params = new HashMap<>();
        getInstance().deleteVideoBrowsePage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 投诉
     */
    public static void complaint(String userProblemRemark, String model, String orderNum, String packageName, String tel, BaseObserver<Object> observer) {
        Map<String, Object> params = new HashMap<>();
        // Keys differ from parameter names: userProblemRemark goes out as content, orderNum as
        // orderId and tel as phone, while model and packageName keep their names.
        params.put("content", userProblemRemark);
        params.put("model", model);
        params.put("orderId", orderNum);
        params.put("packageName", packageName);
        params.put("phone", tel);
        getInstance().complaint(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 添加品牌
     */
    public static void addUserBrandModel(String recordType, String brand, String connectState, String connectType, String model, String searchState, BaseObserver<Object> observer) {

        Map<String, Object> params = new HashMap<>();
        // All six strings are copied under keys matching their parameter names, with no checks for
        // null or empty values.
        params.put("recordType", recordType);
        params.put("brand", brand);
        params.put("connectState", connectState);
        params.put("connectType", connectType);
        params.put("model", model);
        params.put("searchState", searchState);
        getInstance().addUserBrandModel(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 首页视频部分
     */
    public static void getHomeVideoData(BaseObserver<PageResult<HomeBasicVideoTheBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        // The same literal cameraBrand value is repeated in searchVideoData,
        // searchArticleAndImageTextList and getHomeArticleTypeByBrand, so changing it means
        // editing all four places.
        params.put("cameraBrand", "suoNi");
        // A fixed count of 4 takes the place of paging; no pageNum or pageSize is sent.
        params.put("num", 4);

        getInstance().getHomeVideoData(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 首页视频部分 更多
     */
    public static void getHomeVideoDataMore(String nodeId, int pageNum, BaseObserver<PageResult<VideoBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        // The caller's nodeId is sent under the key "id".
        params.put("id", nodeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().getHomeVideoDataMore(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }


    /**
     * 视频搜索
     *
     * @param search 搜索关键词
     */
    public static void searchVideoData(String search, int pageNum, BaseObserver<PageResult<CourseDataBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        // Combines the fixed cameraBrand with the keyword and the usual paging pair.
        params.put("cameraBrand", "suoNi");
        params.put("keyword", search);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().searchVideoData(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 图文搜索 / 文章搜索
     *
     * @param search 图文/文章搜索
     */
    public static void searchArticleAndImageTextList(String search, String dataType, int pageNum, BaseObserver<PageResult<CourseDataBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        params.put("cameraBrand", "suoNi");
        params.put("keyword", search);
        // dataType is passed through as a free string; no value is checked here, so the caller
        // decides which content kind is searched.
        params.put("dataType", dataType);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().searchArticleAndImageTextList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 首页部图文部分 更多
     */
    public static void getHomeArticleDataMore(String nodeId, int pageNum, BaseObserver<PageResult<CourseDataBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        // Same body shape as getHomeVideoDataMore, with nodeId under "id", but the reply is typed
        // as CourseDataBean pages.
        params.put("id", nodeId);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().getHomeArticleDataMore(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 视频详情请求
     *
     * @param id 视频Id
     */
    public static void getVideoDetails(String id, BaseObserver<VideoBean> observer) {

        Map<String, Object> params = new HashMap<>();
        // A detail request carries only the id, and the reply is a single VideoBean rather than a
        // page.
        params.put("id", id);

        getInstance().getVideoDetails(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 图文/文章
     *
     * @param dataType 图文/文章
     */
    public static void getHomeArticleTypeByBrand(String dataType, BaseObserver<PageResult<CourseListBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        params.put("cameraBrand", "suoNi");
        params.put("dataType", dataType);
        // Like the home video call, a fixed count of 4 replaces paging, here with the caller's
        // dataType added.
        params.put("num", 4);

        getInstance().getHomeArticleTypeByBrand(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 模块具体内容 更多数据列表
     */
    public static void getChildrenPage(String id, int pageNum, BaseObserver<PageResult<CourseDataBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        // Id plus paging; getImageChildrenPage below builds the same body and differs only in the
        // endpoint it calls.
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().getChildrenPage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 查询 图文----图集列表
     * {
     * "id": "",
     * "pageNum": 1,
     * "pageSize": 30
     * }
     */
    public static void getImageChildrenPage(String id, int pageNum, BaseObserver<PageResult<CourseDataBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().getImageChildrenPage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 查询 文章/图文----详情
     * {
     * "id": ""
     * }
     */
    public static void getArticleAndImageTextDetails(String id, BaseObserver<CourseDataBean> observer) {

        Map<String, Object> params = new HashMap<>();
        // Single id in and a single CourseDataBean out, matching the article and image-text detail
        // endpoint.
        params.put("id", id);

        getInstance().getArticleAndImageTextDetails(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 添加 收藏/浏览历史记录
     * {
     * "dataId": "",
     * "dataType": "",
     * "recordType": "",
     * "type": 1
     * }
     */
    public static void addRecord(String dataId, String dataType, String recordType, int type, BaseObserver<Object> observer) {

        Map<String, Object> params = new HashMap<>();
        // The three strings and the int type are copied as given; the Javadoc above lists the same
        // four keys.
        params.put("dataId", dataId);
        params.put("dataType", dataType);
        params.put("recordType", recordType);
        params.put("type", type);

        getInstance().addRecord(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 删除 最近浏览或文章图文 收藏记录
     * {
     * "dataType": "",
     * "recordType": "",
     * "idList": ""
     * }
     */
    public static void batchDeleteRecord(String dataType, String recordType, String idList, BaseObserver<Object> observer) {

        Map<String, Object> params = new HashMap<>();
        params.put("dataType", dataType);
        params.put("recordType", recordType);
        // idList is one String passed as is, so joining several ids into it is the caller's job.
        params.put("idList", idList);

        getInstance().batchDeleteRecord(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 查询 文章/图文-----收藏列表
     * {
     * "dataType": "",
     * "pageNum": 1,
     * "pageSize": 30
     * }
     */
    public static void getCollectPage(String dataType, int pageNum, BaseObserver<PageResult<CourseDataBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        // Collection list paged by dataType; getHistoryPage sends an identical body shape to a
        // different endpoint.
        params.put("dataType", dataType);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().getCollectPage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * 查询 图文/文章------浏览记录
     * {
     * "dataType": "",
     * "pageNum": 1,
     * "pageSize": 30
     * }
     */
    public static void getHistoryPage(String dataType, int pageNum, BaseObserver<PageResult<CourseDataBean>> observer) {

        Map<String, Object> params = new HashMap<>();
        // Same dataType plus paging body as getCollectPage, so only the endpoint path tells the
        // two apart.
        params.put("dataType", dataType);
        params.put("pageNum", pageNum);
        params.put("pageSize", 30);

        getInstance().getHistoryPage(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
