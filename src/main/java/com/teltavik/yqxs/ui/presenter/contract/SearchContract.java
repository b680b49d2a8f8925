/*
 * Search contract for books and authors. The View has one callback for a CollBookBean list and one
 * for an AuthorModel list; each also takes the start offset. showErrorTip takes a message text.
 */
package com.teltavik.yqxs.ui.presenter.contract;

import com.teltavik.yqxs.green.bean.CollBookBean;
import com.teltavik.yqxs.server.data.model.AuthorModel;

import java.util.List;

public interface SearchContract extends BaseContract {
    interface View extends BaseContract.BaseView {
        void getListSuccess(int start, List<CollBookBean> books);
        void getAuthorSuccess(int start, List<AuthorModel> models);

        void showErrorTip(String errorMsg);
    }

    /**
     * Both searches take keyword, start and limit in the same order.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void searchTaiyan(String searchKey, int start, int limit);
        void searchAuthor(String searchKey,int start,int limit);

    }
}
