/*
 * Builds one session's set of DAOs from the config map a DaoMaster registered. The constructor
 * clones each DaoConfig and gives the clone an identity scope of the requested type. It then
 * builds the DAO with that clone and this session, and registers the DAO under its entity class so
 * the base session's generic methods can find it. Because the configs are clones, each session
 * keeps its own entity caches while all sessions share one database. clear empties those caches,
 * and the getters return the DAOs built once in the constructor.
 */
package com.valmeza.bean;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned clones of the master's configs. Each holds the identity scope that the
     * matching DAO caches entities in and that clear empties.
     */
    private final DaoConfig areaDaoConfig;
    private final DaoConfig rentAreaDaoConfig;
    private final DaoConfig cmsAreaDaoConfig;
    private final DaoConfig subwayDaoConfig;
    private final DaoConfig cmsSubwayDaoConfig;
    private final DaoConfig rentSubwayDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig collectionHouseDaoConfig;
    private final DaoConfig readHistoryDaoConfig;
    private final DaoConfig moreFilterInfoDaoConfig;
    private final DaoConfig subscriptionDaoConfig;
    private final DaoConfig rongYunUserDaoConfig;
    private final DaoConfig indexInfoDaoConfig;
    private final DaoConfig iMCommonLanguageDaoConfig;
    private final DaoConfig frBoroughDaoConfig;
    private final DaoConfig searchSubBehaviorDaoConfig;

    /**
     * Assigned once in the constructor and never replaced, so callers get the same DAO instance
     * for the whole life of the session.
     */
    private final AreaDao areaDao;
    private final RentAreaDao rentAreaDao;
    private final CmsAreaDao cmsAreaDao;
    private final SubwayDao subwayDao;
    private final CmsSubwayDao cmsSubwayDao;
    private final RentSubwayDao rentSubwayDao;
    private final MessageDao messageDao;
    private final CityDao cityDao;
    private final SearchHistoryDao searchHistoryDao;
    private final CollectionHouseDao collectionHouseDao;
    private final ReadHistoryDao readHistoryDao;
    private final MoreFilterInfoDao moreFilterInfoDao;
    private final SubscriptionDao subscriptionDao;
    private final RongYunUserDao rongYunUserDao;
    private final IndexInfoDao indexInfoDao;
    private final IMCommonLanguageDao iMCommonLanguageDao;
    private final FrBoroughDao frBoroughDao;
    private final SearchSubBehaviorDao searchSubBehaviorDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below. A missing entry makes get
     * return null, and the following clone call then throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps the database that every DAO built here shares.
        super(db);

        // Cloning leaves the master's config untouched, so two sessions from one master never
        // share a cache. Every config receives its scope before any DAO is constructed further
        // down, since a DAO takes its identity scope from the config it is given.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        rentAreaDaoConfig = daoConfigMap.get(RentAreaDao.class).clone();
        rentAreaDaoConfig.initIdentityScope(type);

        cmsAreaDaoConfig = daoConfigMap.get(CmsAreaDao.class).clone();
        cmsAreaDaoConfig.initIdentityScope(type);

        subwayDaoConfig = daoConfigMap.get(SubwayDao.class).clone();
        subwayDaoConfig.initIdentityScope(type);

        cmsSubwayDaoConfig = daoConfigMap.get(CmsSubwayDao.class).clone();
        cmsSubwayDaoConfig.initIdentityScope(type);

        rentSubwayDaoConfig = daoConfigMap.get(RentSubwayDao.class).clone();
        rentSubwayDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        collectionHouseDaoConfig = daoConfigMap.get(CollectionHouseDao.class).clone();
        collectionHouseDaoConfig.initIdentityScope(type);

        readHistoryDaoConfig = daoConfigMap.get(ReadHistoryDao.class).clone();
        readHistoryDaoConfig.initIdentityScope(type);

        moreFilterInfoDaoConfig = daoConfigMap.get(MoreFilterInfoDao.class).clone();
        moreFilterInfoDaoConfig.initIdentityScope(type);

        subscriptionDaoConfig = daoConfigMap.get(SubscriptionDao.class).clone();
        subscriptionDaoConfig.initIdentityScope(type);

        rongYunUserDaoConfig = daoConfigMap.get(RongYunUserDao.class).clone();
        rongYunUserDaoConfig.initIdentityScope(type);

        indexInfoDaoConfig = daoConfigMap.get(IndexInfoDao.class).clone();
        indexInfoDaoConfig.initIdentityScope(type);

        iMCommonLanguageDaoConfig = daoConfigMap.get(IMCommonLanguageDao.class).clone();
        iMCommonLanguageDaoConfig.initIdentityScope(type);

        // Same clone-then-scope pattern. FrBorough keys are text, so this scope caches FrBorough
        // objects by their borough_id string.
        frBoroughDaoConfig = daoConfigMap.get(FrBoroughDao.class).clone();
        frBoroughDaoConfig.initIdentityScope(type);

        searchSubBehaviorDaoConfig = daoConfigMap.get(SearchSubBehaviorDao.class).clone();
        searchSubBehaviorDaoConfig.initIdentityScope(type);

        // Each DAO gets its session-specific clone rather than the master's config, which ties its
        // cache to this session; the session itself is passed as the owner.
        areaDao = new AreaDao(areaDaoConfig, this);
        rentAreaDao = new RentAreaDao(rentAreaDaoConfig, this);
        cmsAreaDao = new CmsAreaDao(cmsAreaDaoConfig, this);
        subwayDao = new SubwayDao(subwayDaoConfig, this);
        cmsSubwayDao = new CmsSubwayDao(cmsSubwayDaoConfig, this);
        rentSubwayDao = new RentSubwayDao(rentSubwayDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        collectionHouseDao = new CollectionHouseDao(collectionHouseDaoConfig, this);
        readHistoryDao = new ReadHistoryDao(readHistoryDaoConfig, this);
        moreFilterInfoDao = new MoreFilterInfoDao(moreFilterInfoDaoConfig, this);
        subscriptionDao = new SubscriptionDao(subscriptionDaoConfig, this);
        rongYunUserDao = new RongYunUserDao(rongYunUserDaoConfig, this);
        indexInfoDao = new IndexInfoDao(indexInfoDaoConfig, this);
        iMCommonLanguageDao = new IMCommonLanguageDao(iMCommonLanguageDaoConfig, this);
        frBoroughDao = new FrBoroughDao(frBoroughDaoConfig, this);
        searchSubBehaviorDao = new SearchSubBehaviorDao(searchSubBehaviorDaoConfig, this);

        // Maps entity classes to DAOs for the inherited generic methods. For example, calling
        // insert on a FrBorough object routes the call to frBoroughDao because of the FrBorough
        // entry here.
        registerDao(Area.class, areaDao);
        registerDao(RentArea.class, rentAreaDao);
        registerDao(CmsArea.class, cmsAreaDao);
        registerDao(Subway.class, subwayDao);
        registerDao(CmsSubway.class, cmsSubwayDao);
        registerDao(RentSubway.class, rentSubwayDao);
        registerDao(Message.class, messageDao);
        registerDao(City.class, cityDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(CollectionHouse.class, collectionHouseDao);
        registerDao(ReadHistory.class, readHistoryDao);
        registerDao(MoreFilterInfo.class, moreFilterInfoDao);
        registerDao(Subscription.class, subscriptionDao);
        registerDao(RongYunUser.class, rongYunUserDao);
        registerDao(IndexInfo.class, indexInfoDao);
        registerDao(IMCommonLanguage.class, iMCommonLanguageDao);
        registerDao(FrBorough.class, frBoroughDao);
        registerDao(SearchSubBehavior.class, searchSubBehaviorDao);
    }
    
    /**
     * Empties only the in-memory identity scopes of this session. Database rows stay as they are,
     * and later loads build new objects from the cursor instead of returning previously cached
     * ones.
     */
    public void clear() {
        areaDaoConfig.getIdentityScope().clear();
        rentAreaDaoConfig.getIdentityScope().clear();
        cmsAreaDaoConfig.getIdentityScope().clear();
        subwayDaoConfig.getIdentityScope().clear();
        cmsSubwayDaoConfig.getIdentityScope().clear();
        rentSubwayDaoConfig.getIdentityScope().clear();
        messageDaoConfig.getIdentityScope().clear();
        cityDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
        collectionHouseDaoConfig.getIdentityScope().clear();
        readHistoryDaoConfig.getIdentityScope().clear();
        moreFilterInfoDaoConfig.getIdentityScope().clear();
        subscriptionDaoConfig.getIdentityScope().clear();
        rongYunUserDaoConfig.getIdentityScope().clear();
        indexInfoDaoConfig.getIdentityScope().clear();
        iMCommonLanguageDaoConfig.getIdentityScope().clear();
        frBoroughDaoConfig.getIdentityScope().clear();
        searchSubBehaviorDaoConfig.getIdentityScope().clear();
    }

    /**
     * The getters return the fields set in the constructor; no DAO is created lazily or recreated.
     */
    public AreaDao getAreaDao() {
        return areaDao;
    }

    public RentAreaDao getRentAreaDao() {
        return rentAreaDao;
    }

    public CmsAreaDao getCmsAreaDao() {
        return cmsAreaDao;
    }

    public SubwayDao getSubwayDao() {
        return subwayDao;
    }

    public CmsSubwayDao getCmsSubwayDao() {
        return cmsSubwayDao;
    }

    public RentSubwayDao getRentSubwayDao() {
        return rentSubwayDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public CollectionHouseDao getCollectionHouseDao() {
        return collectionHouseDao;
    }

    public ReadHistoryDao getReadHistoryDao() {
        return readHistoryDao;
    }

    public MoreFilterInfoDao getMoreFilterInfoDao() {
        return moreFilterInfoDao;
    }

    public SubscriptionDao getSubscriptionDao() {
        return subscriptionDao;
    }

    public RongYunUserDao getRongYunUserDao() {
        return rongYunUserDao;
    }

    public IndexInfoDao getIndexInfoDao() {
        return indexInfoDao;
    }

    public IMCommonLanguageDao getIMCommonLanguageDao() {
        return iMCommonLanguageDao;
    }

    public FrBoroughDao getFrBoroughDao() {
        return frBoroughDao;
    }

    /**
     * Like the other getters, returns the instance bound to this session's cloned config.
     */
    public SearchSubBehaviorDao getSearchSubBehaviorDao() {
        return searchSubBehaviorDao;
    }

}
