/*
 * Loads the current user's collected media page by page and removes items from the collection.
 * refresh and loadMore both build MineCollectionParams from the user id in UserManager together
 * with the inherited pageNum and pageSize. handleSuccessReply advances pageNum and chooses between
 * the refresh and load-more callbacks. deleteCollection sends a cancel request, and the view
 * learns which content was removed when that request succeeds.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.subscribe.CancelMediaCollectionLogic;
import com.solmelio.gansu.dao.logic.user.CollectionMediaListByUserLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.params.user.CancelMediaCollectionParams;
import com.solmelio.gansu.dao.model.response.user.CollectionMediaResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CollectionMediaWrapper;

public class CollectionMediaPresenter extends BasePresenter implements CollectionMediaWrapper.Presenter {
    private CollectionMediaWrapper.View mView;

    public CollectionMediaPresenter(Context context, CollectionMediaWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * The user id is read from UserManager at call time, so the cancel is sent for whoever is
     * logged in when this runs.
     */
    @Override
    public void deleteCollection(String contentIds, String mediaType) {
        CancelMediaCollectionParams params = new CancelMediaCollectionParams(contentIds,
                UserManager.getInstance().getUserId(), mediaType);
        request(params, CancelMediaCollectionLogic.class);
    }

    @Override
    public void handleError(boolean isNetWorkError, String exceptionMag, int code, String msg) {
        mView.handleError(isNetWorkError, exceptionMag, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T resp, P params) {
        // The branch is chosen from the page number in the params that were sent, not from the
        // pageNum field. For example, refresh requests page 1, and on success pageNum becomes 2.
        // The next loadMore then asks for page 2, and success moves pageNum to 3. pageNum changes
        // only on success, so a failed loadMore asks for the same page again.
        if (TextUtils.equals(CollectionMediaListByUserLogic.class.getName(), logicName)) {
            if (((MineCollectionParams) params).getPageNum() == 1) {
                pageNum = 2;
                mView.handleRefreshList(((CollectionMediaResponse) resp).getList());
            } else {
                pageNum++;
                mView.handleLoadMoreList(((CollectionMediaResponse) resp).getList());
            }
        } else if (TextUtils.equals(logicName, CancelMediaCollectionLogic.class.getName())) {
            CancelMediaCollectionParams collectionParams = (CancelMediaCollectionParams) params;
            // The content id comes back from the params that were sent rather than from the
            // response.
            mView.handleDeleteSuccess((CommonResponse) resp, collectionParams.getContentId());
        }
    }

    @Override
    public void loadMore() {
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionMediaListByUserLogic.class);
    }

    @Override
    public void refresh() {
        // Resetting here means the request always asks for page 1, whatever pages were loaded
        // before.
        pageNum = 1;
        MineCollectionParams params = new MineCollectionParams(UserManager.getInstance().getUserId(), pageNum, pageSize);
        request(params, CollectionMediaListByUserLogic.class);
    }

    @Override
    public void start() {
        // The view is given this presenter before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
