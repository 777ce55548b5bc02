/*
 * Declares the three roles of the school screen: the model fetches videos and banners into list
 * observers, the presenter starts those requests, and the view receives the results.
 */
package com.calladex.motherbook.ui.school.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.school.bean.BannerBean;
import com.calladex.motherbook.ui.school.bean.VideoBean;

import java.util.List;
import java.util.Map;

public interface ISchoolContract {

    interface Model extends IModel{

        void getVideo(Map<String, String> map, BaseListObserver<VideoBean> listBaseListObserver);

        void getBanner(BaseListObserver<BannerBean> baseListObserver);
    }
    interface Presenter extends IPresenter<View>{
        void getVideo(Map<String, String> map);

        void getBanner();
    }
    interface View extends IView{

        /**
         * count is the total the server reports, which SchoolFragment compares with its
         * accumulated list to decide whether more pages remain.
         */
        void setVideo(List<VideoBean> body, int count);
        void setBanner(List<BannerBean> data);
    }
}
