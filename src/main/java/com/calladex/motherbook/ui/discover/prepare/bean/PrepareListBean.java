package com.calladex.motherbook.ui.discover.prepare.bean;

import java.util.List;

/**
 * The delivery-bag items of one tab: the listed ones and those the user added.
 */
public class PrepareListBean {

    private List<PrepareItemBean> deliveryPackage;
    private List<PrepareItemBean> personalDeliveryPackage;

    public List<PrepareItemBean> getDeliveryPackage() {
        return deliveryPackage;
    }

    public List<PrepareItemBean> getPersonalDeliveryPackage() {
        return personalDeliveryPackage;
    }
}
