/*
 * Runs three kinds of game search against one search endpoint and reports the results to a
 * SearchResultView. Each method builds parameters from the search URL and adds a search_type: "1"
 * for word, "3" for hot, "2" for tag. It subscribes with results observed on the main thread and
 * tags every view callback with that same search_type string, so one view can tell which request
 * answered. No loading flag is kept here, and only the tag search shows the loading view. Errors
 * use -1 for a network failure or null body, -2 for no results, or else the server's code.
 */
package app.home.presenter;

import com.camera.MyApplication;
import com.camera.base.bean.ResultList;
import com.camera.index.bean.SearchGame;
import com.google.gson.reflect.TypeToken;
import com.net.entry.ResultInfo;

import rx.Subscriber;

import java.util.List;
import java.util.Map;

import app.core.base.BasePresenter;
import app.core.base.net.ApiRequest;
import app.home.view.SearchResultView;
import app.route.paths.ApiUrls;
import rx.android.schedulers.AndroidSchedulers;

public class SearchPresenter extends BasePresenter {

    /*** 单词查询 */
    public void searchByWord(String inputWord){
        // The search_type value tells the server which search to run, and the same string is
        // echoed as the first argument of every callback below.
        Map<String, String> params = createParams(ApiUrls.getInstance().getSearchUrl());
        params.put("word", inputWord);
        params.put("search_type", "1");
        // Only the word search sends len; the hot and tag searches omit it.
        params.put("len", "10");
        // The request is built with the application context from MyApplication, not the
        // presenter's own context field.
        addSubscription(ApiRequest.getInstance(MyApplication.getInstance().getApplicationContext()).request(
                ApiUrls.getInstance().getSearchUrl(), new TypeToken<ResultInfo<ResultList<SearchGame>>>(){}.getType(),
                params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ResultList<SearchGame>>>() {
            @Override
            public void onCompleted() {
                if (view != null){
                    view.complete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null){
                    ((SearchResultView) view).showErrorView("1", -1,
                            "请求失败,请检查网络连接状态");
                }
            }

            @Override
            public void onNext(ResultInfo<ResultList<SearchGame>> resultBean) {
                if(view != null) {
                    if (resultBean != null) {
                        // Success needs both code 1 and non-null data; code 1 with null data falls
                        // to the else branch and reaches the view as error code 1 with the
                        // server's message.
                        if (1 == resultBean.getCode() && resultBean.getData() != null) {
                            List<SearchGame> gameList = resultBean.getData().getList();
                            // A null or empty list becomes error -2 with a two-line message saying
                            // nothing matched and that recommendations follow, so the view can
                            // show suggestions instead.
                            if (gameList != null && gameList.size() > 0){
                                ((SearchResultView) view).showGames("1", gameList);
                            } else {
                                ((SearchResultView) view).showErrorView("1", -2, "没有找到相关内容\n为您推荐以下精彩任务");
                            }
                        } else {
                            ((SearchResultView) view).showErrorView("1", resultBean.getCode(),
                                    resultBean.getMsg());
                        }
                    } else {
                        ((SearchResultView) view).showErrorView("1", -1,
                                "服务器返回数据格式不正确");
                    }

                }
            }
        }));
    }

    /*** 热门查询 */
    public void searchHot(){
        Map<String, String> params = createParams(ApiUrls.getInstance().getSearchUrl());
        // The hot search sends no word, only search_type "3".
        params.put("search_type", "3");
        addSubscription(ApiRequest.getInstance(MyApplication.getInstance().getApplicationContext()).request(
                ApiUrls.getInstance().getSearchUrl(), new TypeToken<ResultInfo<ResultList<SearchGame>>>(){}.getType(),
                params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ResultList<SearchGame>>>() {
            @Override
            public void onCompleted() {
                if (view != null){
                    view.complete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null){
                    ((SearchResultView) view).showErrorView("3", -1,
                            "请求失败,请检查网络连接状态");
                }
            }

            @Override
            public void onNext(ResultInfo<ResultList<SearchGame>> resultBean) {
                if(view != null) {
                    if (resultBean != null) {
                        // It uses the same decision order as the word search, with every callback
                        // tagged "3".
                        if (1 == resultBean.getCode() && resultBean.getData() != null) {
                            List<SearchGame> gameList = resultBean.getData().getList();
                            if (gameList != null && gameList.size() > 0){
                                ((SearchResultView) view).showGames("3", gameList);
                            } else {
                                ((SearchResultView) view).showErrorView("3", -2, "没有找到相关内容\n为您推荐以下精彩任务");
                            }
                        } else {
                            ((SearchResultView) view).showErrorView("3", resultBean.getCode(),
                                    resultBean.getMsg());
                        }
                    } else {
                        ((SearchResultView) view).showErrorView("3", -1,
                                "服务器返回数据格式不正确");
                    }

                }
            }
        }));
    }

    /*** 标签查询 */
    public void searchByTag(String tagId){
        ((SearchResultView) view).showLoadingView();
        // The request starts only after showLoadingView has been called on the view.
        Map<String, String> params = createParams(ApiUrls.getInstance().getSearchUrl());
        // The tag id travels under the same "word" key as free text; the server tells them apart
        // by search_type "2".
        params.put("word", tagId);
        params.put("search_type", "2");
        addSubscription(ApiRequest.getInstance(MyApplication.getInstance().getApplicationContext()).request(
                ApiUrls.getInstance().getSearchUrl(), new TypeToken<ResultInfo<ResultList<SearchGame>>>(){}.getType(),
                params, getHeaders()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ResultList<SearchGame>>>() {
            @Override
            public void onCompleted() {
                if (view != null){
                    view.complete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null){
                    ((SearchResultView) view).showErrorView("2", -1,
                            "请求失败,请检查网络连接状态");
                }
            }

            @Override
            public void onNext(ResultInfo<ResultList<SearchGame>> resultBean) {
                if(view != null) {
                    if (resultBean != null) {
                        // It uses the same decision order as the word search, with every callback
                        // tagged "2".
                        if (1 == resultBean.getCode() && resultBean.getData() != null) {
                            List<SearchGame> gameList = resultBean.getData().getList();
                            if (gameList != null && gameList.size() > 0){
                                ((SearchResultView) view).showGames("2", gameList);
                            } else {
                                ((SearchResultView) view).showErrorView("2", -2, "没有找到相关内容\n为您推荐以下精彩任务");
                            }
                        } else {
                            ((SearchResultView) view).showErrorView("2", resultBean.getCode(),
                                    resultBean.getMsg());
                        }
                    } else {
                        ((SearchResultView) view).showErrorView("2", -1,
                                "服务器返回数据格式不正确");
                    }

                }
            }
        }));
    }
}
