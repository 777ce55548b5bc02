/*
 * Defines the view, model and presenter roles for a community list screen and its actions. Each
 * presenter method takes a request parameter map and passes it to the model along with an
 * observer. The observer's outcome reaches the view as a list-with-pages callback or as a success
 * callback for one of four actions.
 */
package com.calladex.motherbook.ui.community.child.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver3;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.community.bean.CommunityBean;
import com.calladex.motherbook.ui.community.bean.FollowBean;

import java.util.List;
import java.util.Map;

public interface ICommunityChildContract {

  interface View extends IView {
    /**
     * pages is passed along with the list exactly as BaseListObserver3 delivers it on success.
     */
    void setCommunityList(List<CommunityBean> list, int pages);

    void collectSuccess(CollectBean data);

    void followSuccess(FollowBean data);

    /**
     * Report and delete use no-data observers, so their success callbacks carry nothing.
     */
    void reportSuccess();

    void deleteSuccess();
  }

  /**
   * Every model method takes the same parameter map the presenter received, plus the observer that
   * receives its result.
   */
  interface Model extends IModel {
    void getCommunityList(Map<String, String> params, BaseListObserver3<CommunityBean> observer);

    void collectCommunity(Map<String, String> params, BaseDataObserver<CollectBean> observer);

    void followCommunity(Map<String, String> params, BaseDataObserver<FollowBean> observer);

    void reportCommunity(Map<String, String> params, BaseNoDataObserver observer);

    void deleteCommunity(Map<String, String> params, BaseNoDataObserver observer);
  }

  interface Presenter extends IPresenter<View> {
    void getCommunityList(Map<String, String> params);

    void collectCommunity(Map<String, String> params);

    void followCommunity(Map<String, String> params);

    void reportCommunity(Map<String, String> params);

    void deleteCommunity(Map<String, String> params);
  }
}
