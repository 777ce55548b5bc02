/*
 * Declares the roles for the home screen across nine separate requests: a message, the app
 * version, a top banner, cities, a calendar week, the user, the home baby, stages and a stage
 * deletion. Each model method takes an observer typed to its result, and each presenter method
 * takes the same request without it. Names do not always line up: the presenter's getCalendar
 * pairs by type with the model's getHomeCalendarWeek and the view's setCalendar.
 */
package com.calladex.motherbook.ui.home.contract;

import com.dl.common.base.BaseDataObserver;
import com.dl.common.base.BaseListObserver;
import com.dl.common.base.BaseNoDataObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.discover.calender.bean.CalenderBean;
import com.calladex.motherbook.ui.home.bean.BabyBean;
import com.calladex.motherbook.ui.home.bean.CityBean;
import com.calladex.motherbook.ui.personal.bean.VersionBean;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.user.bean.UserBean;

import java.util.List;
import java.util.Map;

public interface IHomeContract {
    interface Model extends IModel {

        void getMessage(String userId, BaseNoDataObserver observer);

        void getVersion(BaseDataObserver<VersionBean> observer);

        void getTopBanner(BaseListObserver<BannerBean> observer);

        void getCityList(String userId, BaseListObserver<CityBean> observer);

        void getHomeCalendarWeek(String userId, BaseListObserver<CalenderBean> observer);

        void getUser(String userId, BaseDataObserver<UserBean> observer);

        void getHomeBaby(String userId, BaseDataObserver<BabyBean> observer);

        void getStageList(String userId, BaseListObserver<StageBean> observer);

        /**
         * The observer carries a string, but the view's delStageSuccess takes no arguments, so
         * that string is not passed on through this contract.
         */
        void delStage(Map<String, String> map, BaseDataObserver<String> observer);
    }

    interface View extends IView {

        void setMessage(String title, String content);

        void setVersion(VersionBean versionBean);

        void setTopBanner(List<BannerBean> data);

        void setCityList(List<CityBean> data);

        void setCalendar(List<CalenderBean> list);

        void saveUser(UserBean user);

        void getHomeBabySuc(BabyBean baby);

        void setStage(List<StageBean> data);

        void delStageSuccess();
    }

    interface Presenter extends IPresenter<View> {

        void getMessage(String userId);

        void getVersion();

        void getTopBanner();

        /**
         * The parameter is named token here, while the model's getCityList names it userId.
         */
        void getCityList(String token);

        void getCalendar(String userId);

        void getUser(String userId);

        void getHomeBaby(String userId);

        void getStageList(String userId);

        void delStage(Map<String, String> map);
    }
}
