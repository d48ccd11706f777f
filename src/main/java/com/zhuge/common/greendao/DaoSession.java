/*
 * Builds, for one session, a set of 17 DAOs that share one Database. The constructor copies each
 * DAO's config from the master's map, gives each copy its own identity scope of the chosen type,
 * constructs the DAOs on those copies and registers them against their entity classes. Once
 * registered, the base class's generic entity calls reach the right DAO. clear empties every cache
 * at once, and the getters hand out the DAOs built here.
 */
package com.zhuge.common.greendao;

import com.zhuge.common.bean.Area;
import com.zhuge.common.bean.City;
import com.zhuge.common.bean.CollectionHouse;
import com.zhuge.common.bean.FrBorough;
import com.zhuge.common.bean.IMCommonLanguage;
import com.zhuge.common.bean.IndexInfo;
import com.zhuge.common.bean.Message;
import com.zhuge.common.bean.MoreFilterInfo;
import com.zhuge.common.bean.NewCity;
import com.zhuge.common.bean.ReadHistory;
import com.zhuge.common.bean.RentArea;
import com.zhuge.common.bean.RentSubway;
import com.zhuge.common.bean.RongYunUser;
import com.zhuge.common.bean.SearchHistory;
import com.zhuge.common.bean.SearchSubBehavior;
import com.zhuge.common.bean.Subscription;
import com.zhuge.common.bean.Subway;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One per table, each a private copy of the master's config, so this session's identity scope
     * is not shared with other sessions.
     */
    private final DaoConfig areaDaoConfig;
    private final DaoConfig cityDaoConfig;
    private final DaoConfig collectionHouseDaoConfig;
    private final DaoConfig frBoroughDaoConfig;
    private final DaoConfig iMCommonLanguageDaoConfig;
    private final DaoConfig indexInfoDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig moreFilterInfoDaoConfig;
    private final DaoConfig newCityDaoConfig;
    private final DaoConfig readHistoryDaoConfig;
    private final DaoConfig rentAreaDaoConfig;
    private final DaoConfig rentSubwayDaoConfig;
    private final DaoConfig rongYunUserDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig searchSubBehaviorDaoConfig;
    private final DaoConfig subscriptionDaoConfig;
    private final DaoConfig subwayDaoConfig;

    /**
     * Built once per session and never replaced, so every getter returns the same DAO instance for
     * the session's lifetime.
     */
    private final AreaDao areaDao;
    private final CityDao cityDao;
    private final CollectionHouseDao collectionHouseDao;
    private final FrBoroughDao frBoroughDao;
    private final IMCommonLanguageDao iMCommonLanguageDao;
    private final IndexInfoDao indexInfoDao;
    private final MessageDao messageDao;
    private final MoreFilterInfoDao moreFilterInfoDao;
    private final NewCityDao newCityDao;
    private final ReadHistoryDao readHistoryDao;
    private final RentAreaDao rentAreaDao;
    private final RentSubwayDao rentSubwayDao;
    private final RongYunUserDao rongYunUserDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SearchSubBehaviorDao searchSubBehaviorDao;
    private final SubscriptionDao subscriptionDao;
    private final SubwayDao subwayDao;

    /**
     * Called from DaoMaster.newSession with the master's database and config map; type decides for
     * all 17 tables whether loaded rows are cached.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db for session-wide calls such as running a transaction.
        super(db);

        // clone comes before initIdentityScope because the master's config is handed to every
        // session, so initializing it in place would make sessions share one cache. A DAO class
        // missing from daoConfigMap gives null here, and the clone throws NullPointerException.
        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        // With IdentityScopeType.Session this creates an empty cache keyed by primary key; with
        // None no cache is made.
        areaDaoConfig.initIdentityScope(type);

        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        collectionHouseDaoConfig = daoConfigMap.get(CollectionHouseDao.class).clone();
        collectionHouseDaoConfig.initIdentityScope(type);

        frBoroughDaoConfig = daoConfigMap.get(FrBoroughDao.class).clone();
        frBoroughDaoConfig.initIdentityScope(type);

        iMCommonLanguageDaoConfig = daoConfigMap.get(IMCommonLanguageDao.class).clone();
        iMCommonLanguageDaoConfig.initIdentityScope(type);

        indexInfoDaoConfig = daoConfigMap.get(IndexInfoDao.class).clone();
        indexInfoDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        moreFilterInfoDaoConfig = daoConfigMap.get(MoreFilterInfoDao.class).clone();
        moreFilterInfoDaoConfig.initIdentityScope(type);

        newCityDaoConfig = daoConfigMap.get(NewCityDao.class).clone();
        newCityDaoConfig.initIdentityScope(type);

        readHistoryDaoConfig = daoConfigMap.get(ReadHistoryDao.class).clone();
        readHistoryDaoConfig.initIdentityScope(type);

        rentAreaDaoConfig = daoConfigMap.get(RentAreaDao.class).clone();
        rentAreaDaoConfig.initIdentityScope(type);

        rentSubwayDaoConfig = daoConfigMap.get(RentSubwayDao.class).clone();
        rentSubwayDaoConfig.initIdentityScope(type);

        rongYunUserDaoConfig = daoConfigMap.get(RongYunUserDao.class).clone();
        rongYunUserDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        searchSubBehaviorDaoConfig = daoConfigMap.get(SearchSubBehaviorDao.class).clone();
        searchSubBehaviorDaoConfig.initIdentityScope(type);

        subscriptionDaoConfig = daoConfigMap.get(SubscriptionDao.class).clone();
        subscriptionDaoConfig.initIdentityScope(type);

        subwayDaoConfig = daoConfigMap.get(SubwayDao.class).clone();
        subwayDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since a DAO takes its identity
        // scope from the config when constructed; passing this links each DAO back to the session.
        areaDao = new AreaDao(areaDaoConfig, this);
        cityDao = new CityDao(cityDaoConfig, this);
        collectionHouseDao = new CollectionHouseDao(collectionHouseDaoConfig, this);
        frBoroughDao = new FrBoroughDao(frBoroughDaoConfig, this);
        iMCommonLanguageDao = new IMCommonLanguageDao(iMCommonLanguageDaoConfig, this);
        indexInfoDao = new IndexInfoDao(indexInfoDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        moreFilterInfoDao = new MoreFilterInfoDao(moreFilterInfoDaoConfig, this);
        newCityDao = new NewCityDao(newCityDaoConfig, this);
        readHistoryDao = new ReadHistoryDao(readHistoryDaoConfig, this);
        rentAreaDao = new RentAreaDao(rentAreaDaoConfig, this);
        rentSubwayDao = new RentSubwayDao(rentSubwayDaoConfig, this);
        rongYunUserDao = new RongYunUserDao(rongYunUserDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        searchSubBehaviorDao = new SearchSubBehaviorDao(searchSubBehaviorDaoConfig, this);
        subscriptionDao = new SubscriptionDao(subscriptionDaoConfig, this);
        subwayDao = new SubwayDao(subwayDaoConfig, this);

        // Maps each entity class to its DAO so the base class's generic calls, e.g. insert(entity)
        // on an Area, find AreaDao by the entity's class; an entity class not registered here
        // cannot go through those calls.
        registerDao(Area.class, areaDao);
        registerDao(City.class, cityDao);
        registerDao(CollectionHouse.class, collectionHouseDao);
        registerDao(FrBorough.class, frBoroughDao);
        registerDao(IMCommonLanguage.class, iMCommonLanguageDao);
        registerDao(IndexInfo.class, indexInfoDao);
        registerDao(Message.class, messageDao);
        registerDao(MoreFilterInfo.class, moreFilterInfoDao);
        registerDao(NewCity.class, newCityDao);
        registerDao(ReadHistory.class, readHistoryDao);
        registerDao(RentArea.class, rentAreaDao);
        registerDao(RentSubway.class, rentSubwayDao);
        registerDao(RongYunUser.class, rongYunUserDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SearchSubBehavior.class, searchSubBehaviorDao);
        registerDao(Subscription.class, subscriptionDao);
        registerDao(Subway.class, subwayDao);
    }
    
    /**
     * Empties all 17 identity scopes without touching the database; afterwards, loading a row that
     * was loaded before builds a new object instead of returning the cached one, so rows changed
     * by other means are read fresh.
     */
    public void clear() {
        areaDaoConfig.clearIdentityScope();
        cityDaoConfig.clearIdentityScope();
        collectionHouseDaoConfig.clearIdentityScope();
        frBoroughDaoConfig.clearIdentityScope();
        iMCommonLanguageDaoConfig.clearIdentityScope();
        indexInfoDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        moreFilterInfoDaoConfig.clearIdentityScope();
        newCityDaoConfig.clearIdentityScope();
        readHistoryDaoConfig.clearIdentityScope();
        rentAreaDaoConfig.clearIdentityScope();
        rentSubwayDaoConfig.clearIdentityScope();
        rongYunUserDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        searchSubBehaviorDaoConfig.clearIdentityScope();
        subscriptionDaoConfig.clearIdentityScope();
        subwayDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns a DAO built in the constructor, and that DAO shares this session's
     * database and identity scope.
     */
    public AreaDao getAreaDao() {
        return areaDao;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CollectionHouseDao getCollectionHouseDao() {
        return collectionHouseDao;
    }

    public FrBoroughDao getFrBoroughDao() {
        return frBoroughDao;
    }

    public IMCommonLanguageDao getIMCommonLanguageDao() {
        return iMCommonLanguageDao;
    }

    public IndexInfoDao getIndexInfoDao() {
        return indexInfoDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public MoreFilterInfoDao getMoreFilterInfoDao() {
        return moreFilterInfoDao;
    }

    public NewCityDao getNewCityDao() {
        return newCityDao;
    }

    public ReadHistoryDao getReadHistoryDao() {
        return readHistoryDao;
    }

    public RentAreaDao getRentAreaDao() {
        return rentAreaDao;
    }

    public RentSubwayDao getRentSubwayDao() {
        return rentSubwayDao;
    }

    public RongYunUserDao getRongYunUserDao() {
        return rongYunUserDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SearchSubBehaviorDao getSearchSubBehaviorDao() {
        return searchSubBehaviorDao;
    }

    public SubscriptionDao getSubscriptionDao() {
        return subscriptionDao;
    }

    /**
     * Calling this on another session gives a different SubwayDao with its own cache.
     */
    public SubwayDao getSubwayDao() {
        return subwayDao;
    }

}
