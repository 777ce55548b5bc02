/*
 * Declares the roles for a RegulationsBean list queried by a string map. Unlike the paged
 * regulation call in the regulations contract, this view callback gets only the list, with no page
 * number.
 */
package com.calladex.motherbook.ui.home.fragment.contract;

import com.dl.common.base.BaseListObserver;
import com.dl.common.base.IModel;
import com.dl.common.base.IPresenter;
import com.dl.common.base.IView;
import com.calladex.motherbook.ui.home.bean.RegulationsBean;

import java.util.List;
import java.util.Map;

public interface IHomePolicyContract {
    interface Model extends IModel {

        void getRegulations(Map<String, String> map, BaseListObserver<RegulationsBean> observer);
    }

    interface View extends IView {

        void getRegulationsSuc(List<RegulationsBean> data);
    }

    interface Presenter extends IPresenter<View> {

        void getRegulations(Map<String, String> map);
    }
}
