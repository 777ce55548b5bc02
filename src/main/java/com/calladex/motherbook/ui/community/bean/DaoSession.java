/*
 * Holds the DAOs for the community, home and knowledge channel tables, all sharing one database.
 * The constructor clones each DAO's config from the given map, sets up its identity scope, builds
 * the DAO on that clone and registers it under its entity class. clear empties all three identity
 * scopes. The getters return the same DAO instances for the whole life of the session.
 */
package com.calladex.motherbook.ui.community.bean;

import com.calladex.motherbook.ui.home.bean.HomeChannelBean;
import com.calladex.motherbook.ui.home.bean.HomeChannelBeanDao;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeChannelBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the configs, so identity caches belong to this session and
     * not to the shared map.
     */
    private final DaoConfig communityChannelBeanDaoConfig;
    private final DaoConfig homeChannelBeanDaoConfig;
    private final DaoConfig knowledgeChannelBeanDaoConfig;

    private final CommunityChannelBeanDao communityChannelBeanDao;
    private final HomeChannelBeanDao homeChannelBeanDao;
    private final KnowledgeChannelBeanDao knowledgeChannelBeanDao;

    /**
     * The map must contain configs for all three DAO classes; a missing one makes get return null,
     * and calling clone on it throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned before initIdentityScope, so that setting up this session's scope
        // leaves the template config in the map untouched.
        communityChannelBeanDaoConfig = daoConfigMap.get(CommunityChannelBeanDao.class).clone();
        communityChannelBeanDaoConfig.initIdentityScope(type);

        homeChannelBeanDaoConfig = daoConfigMap.get(HomeChannelBeanDao.class).clone();
        homeChannelBeanDaoConfig.initIdentityScope(type);

        knowledgeChannelBeanDaoConfig = daoConfigMap.get(KnowledgeChannelBeanDao.class).clone();
        knowledgeChannelBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, and the DAOs are built only after every config is ready.
        communityChannelBeanDao = new CommunityChannelBeanDao(communityChannelBeanDaoConfig, this);
        homeChannelBeanDao = new HomeChannelBeanDao(homeChannelBeanDaoConfig, this);
        knowledgeChannelBeanDao = new KnowledgeChannelBeanDao(knowledgeChannelBeanDaoConfig, this);

        // Registering each DAO under its entity class lets the session's generic entity operations
        // find the right DAO by the bean's class.
        registerDao(CommunityChannelBean.class, communityChannelBeanDao);
        registerDao(HomeChannelBean.class, homeChannelBeanDao);
        registerDao(KnowledgeChannelBean.class, knowledgeChannelBeanDao);
    }
    
    /**
     * Only the cached entity identities are emptied; database rows are not touched. After this
     * call, loads read fresh objects from the database.
     */
    public void clear() {
        communityChannelBeanDaoConfig.clearIdentityScope();
        homeChannelBeanDaoConfig.clearIdentityScope();
        knowledgeChannelBeanDaoConfig.clearIdentityScope();
    }

    public CommunityChannelBeanDao getCommunityChannelBeanDao() {
        return communityChannelBeanDao;
    }

    public HomeChannelBeanDao getHomeChannelBeanDao() {
        return homeChannelBeanDao;
    }

    public KnowledgeChannelBeanDao getKnowledgeChannelBeanDao() {
        return knowledgeChannelBeanDao;
    }

}
