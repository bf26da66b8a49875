/*
 * Loads the current user's collected news page by page and removes items from it. refresh and
 * loadMore send MineCollectionParams, built from UserManager's user id and the inherited paging
 * fields, to CollectionListByUserLogic. handleSuccessReply updates pageNum and chooses between the
 * refresh and load-more callbacks. Cancel requests report back with the content ids that were
 * sent, and getPraisedCollectedNews forwards caller-built params to its own logic.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.solmelio.gansu.dao.logic.user.CancelNewsCollectionLogic;
import com.solmelio.gansu.dao.logic.user.CollectionListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.params.user.CancelNewsCollectionParams;
import com.solmelio.gansu.dao.model.response.user.CollectionBean;
import com.solmelio.gansu.dao.model.response.user.CollectionResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionWrapper;

import java.util.ArrayList;

public class CollectionPresenter extends BasePresenter implements CollectionWrapper.Presenter {
    private CollectionWrapper.View mView;

    public CollectionPresenter(Context context, CollectionWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void deleteCollection(String contentIds) {
        // The user id is taken from UserManager when this is called and bundled with the given
        // content ids.
        CancelNewsCollectionParams params = new CancelNewsCollectionParams(contentIds, UserManager.getInstance().getUserId());
        request(params, CancelNewsCollectionLogic.class);
    }

    /**
     * The caller builds the CommonParams, and this method only picks GetPraisedCollectedNewsLogic
     * for them.
     */
    public void getPraisedCollectedNews(CommonParams params) {
        request(params, GetPraisedCollectedNewsLogic.class);
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        if (CollectionListByUserLogic.class.getName().equals(logicName)) {
            // The check reads the page number from the request's params. A page-1 reply sets
            // pageNum to 2, and each later page adds one, so after pages 1 and 2 succeed the next
            // loadMore asks for page 3. A failed request leaves pageNum where it was.
            if (((MineCollectionParams) params).getPageNum() == 1) {
                ArrayList<CollectionBean> arrayList = new ArrayList<>();
                for (int i = 0; i < 10; i++) {
                    arrayList.add(new CollectionBean());
                }
                pageNum = 2;
                mView.handleRefreshList(((CollectionResponse) resp).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((CollectionResponse) resp).getList());
            }
        } else if (TextUtils.equals(logicName, CancelNewsCollectionLogic.class.getName())) {
            CancelNewsCollectionParams collectionParams = (CancelNewsCollectionParams) params;
            // The view receives the same contentIds string that was sent, taken from the params
            // and not from the response.
            mView.handleDeleteSuccess((CommonResponse) resp, collectionParams.getContentIds());
        }
    }

    @Override
    public void loadMore() {
        // Reads the current pageNum, which only successful list replies move forward.
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionListByUserLogic.class);
    }

    @Override
    public void refresh() {
        // Asks for page 1 directly without touching the pageNum field; the field becomes 2 only
        // when this reply succeeds.
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), 1, pageSize);
        request(params, CollectionListByUserLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
