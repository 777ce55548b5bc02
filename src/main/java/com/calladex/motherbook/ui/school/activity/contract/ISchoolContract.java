/*
 * Defines the three roles of the school screen. The view receives a page of videos with a total
 * and a list of banners. The presenter exposes the two requests. The model runs those requests and
 * reports list results through a BaseListObserver.
 */
package com.calladex.motherbook.ui.school.activity.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;

import java.util.List;
import java.util.Map;

public interface ISchoolContract {
    interface View extends IView {

        void setVideo(List<VideoBean> data, int total);

        void setBanner(List<BannerBean> data);
    }

    interface Presenter extends IPresenter<ISchoolContract.View> {
        void getVideo(Map<String, String> params);

        void getBanner();
    }

    interface Model extends IModel {
        void getVideo(Map<String, String> params, BaseListObserver<VideoBean> observer);

        void getBanner(BaseListObserver<BannerBean> observer);

    }
}
