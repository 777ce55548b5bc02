/*
 * Builds persisted channel beans for the community and knowledge screens from a SortBean, and
 * compares two lists of strings. Both convert methods copy the same four classify fields and add
 * the given mobile and sort position, differing only in the bean type they return.
 */
package com.calladex.motherbook.ui.community.bean;

import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBean;

import java.util.ArrayList;
import java.util.List;

public class ChannelBeanUtils {
    private static ChannelBeanUtils instance;

    /**
     * The single shared instance is created lazily on the first call and returned on every later
     * call.
     */
    public static ChannelBeanUtils getInstance() {
        if (instance == null) {
            instance = new ChannelBeanUtils();
        }
        return instance;
    }

    /**
     * The sort argument becomes the stored sort column. Callers pass the channel's position, and
     * it is not taken from the SortBean.
     */
    public CommunityChannelBean convertChannel(String mobile, SortBean model, int sort) {
        CommunityChannelBean channelBean = new CommunityChannelBean();
        channelBean.setClassifyId(model.getClassifyId());
        channelBean.setClassifyName(model.getClassifyName());
        channelBean.setClassifyType(model.getClassifyType());
        channelBean.setParentId(model.getParentId());
        channelBean.setMobile(mobile);
        channelBean.setSort(sort);
        return channelBean;
    }

    public KnowledgeChannelBean convertChannel2(String mobile, SortBean model, int sort) {
        KnowledgeChannelBean channelBean = new KnowledgeChannelBean();
        channelBean.setClassifyId(model.getClassifyId());
        channelBean.setClassifyName(model.getClassifyName());
        channelBean.setClassifyType(model.getClassifyType());
        channelBean.setParentId(model.getParentId());
        channelBean.setMobile(mobile);
        channelBean.setSort(sort);
        return channelBean;
    }


    /**
     * Returns the symmetric difference of the two lists. Entries of the old list that are missing
     * from the new one come first, then new entries that are missing from the old one. For old [a,
     * b] and new [b, c] the result is [a, c]. An entry that repeats and is missing from the other
     * list is added once for each time it occurs.
     */
    public static List<String> compare(List<String> sldList, List<String> newList) {
        List<String> difList = new ArrayList<>();
        for (String str : sldList) {
            if (!newList.contains(str)) {
                difList.add(str);
            }
        }
        for (String str : newList) {
            if (!sldList.contains(str)) {
                difList.add(str);
            }
        }

        return difList;
    }
}
