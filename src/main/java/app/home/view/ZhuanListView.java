/*
 * Callbacks for a list-and-detail screen: list data, detail data, a separate empty-list signal,
 * and separate error methods, so list failures and detail failures reach different callbacks, each
 * with a code and message.
 */
package app.home.view;

import com.camera.index.bean.IndexZhuanDetailBean;
import com.camera.index.bean.IndexZhuanListBean;

import app.common.base.BaseView;

public interface ZhuanListView extends BaseView {

    /**
     * 没有更多数据
     */
    void showListsEmpty();

    /**
     * 获取数据失败
     * @param errorCode
     * @param errorMsg
     */
    void showListsError(int errorCode, String errorMsg);
    /**
     * 获取数据失败
     * @param errorCode
     * @param errorMsg
     */
    void showDetailError(int errorCode, String errorMsg);

    void showZhuanList(IndexZhuanListBean zhuanListBean);

    void showZhuanDetail(IndexZhuanDetailBean zhuanDetail);

}
