/*
 * Connects the friends-person view to FriendsPersonModel. Each list request maps the observer
 * callbacks onto view calls: loading on start and end, the page or error on completion, and
 * profile info on the extra value.
 */
package com.calladex.motherbook.ui.friends.person.presenter;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BasePresenter;
import com.calladex.motherbook.ui.friends.bean.FriendsBean;
import com.calladex.motherbook.ui.friends.person.contract.IFriendsPersonContract;
import com.calladex.motherbook.ui.friends.person.model.FriendsPersonModel;

import java.util.List;
import java.util.Map;

public class FriendsPersonPresenter extends BasePresenter<IFriendsPersonContract.View, IFriendsPersonContract.Model>
        implements IFriendsPersonContract.Presenter {

    @Override
    protected IFriendsPersonContract.Model createModel() {
        // Called by the base presenter to supply the model that mModel refers to.
        return new FriendsPersonModel();
    }

    @Override
    public void getFriendsList(Map<String, String> params) {
        // A new observer is created for each request. Overlapping requests therefore report to the
        // view separately and in whatever order they finish.
        mModel.getFriends(params, new BaseListObserver<FriendsBean>() {
            @Override
            public void onRequestStart() {
                mView.showUILoading();
            }

            @Override
            public void onSuccess(List<FriendsBean> data, int totals) {
                mView.setFriendsList(data,totals);
            }

            @Override
            public void onRequestEnd() {
                // The view's override of this call also resets its paging flags, so it runs even
                // when the request fails.
                mView.dismissUILoading();
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.errorUI();
            }

            @Override
            public void onOtherValue(String s, String other) {
                // The two extra strings from the response are passed as username and head URL, in
                // that order.
                mView.setInfo(s,other);
            }
        });
    }
}
