/*
 * Provides the greenDAO schema entry point for the bean package. It holds the schema version,
 * creates or drops every entity table through each DAO's static methods, and registers the DAO
 * classes for use by sessions. The nested helpers open the database through Android: they create
 * the tables on first open, and the dev variant drops and recreates them when the stored version
 * differs. A DaoMaster wraps an already open SQLiteDatabase. newSession hands that database and
 * the registered config map to a DaoSession.
 */
package com.valmeza.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 11): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and the base class. Raising it makes Android call onUpgrade
     * on databases stored at a lower version, which under DevOpenHelper discards all stored rows.
     */
    public static final int SCHEMA_VERSION = 11;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE throws if that table is already present, so
        // this path expects an empty database.
        AreaDao.createTable(db, ifNotExists);
        RentAreaDao.createTable(db, ifNotExists);
        CmsAreaDao.createTable(db, ifNotExists);
        SubwayDao.createTable(db, ifNotExists);
        CmsSubwayDao.createTable(db, ifNotExists);
        RentSubwayDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        CollectionHouseDao.createTable(db, ifNotExists);
        ReadHistoryDao.createTable(db, ifNotExists);
        MoreFilterInfoDao.createTable(db, ifNotExists);
        SubscriptionDao.createTable(db, ifNotExists);
        RongYunUserDao.createTable(db, ifNotExists);
        IndexInfoDao.createTable(db, ifNotExists);
        IMCommonLanguageDao.createTable(db, ifNotExists);
        FrBoroughDao.createTable(db, ifNotExists);
        SearchSubBehaviorDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a drop does not fail on a table missing from the stored database.
        AreaDao.dropTable(db, ifExists);
        RentAreaDao.dropTable(db, ifExists);
        CmsAreaDao.dropTable(db, ifExists);
        SubwayDao.dropTable(db, ifExists);
        CmsSubwayDao.dropTable(db, ifExists);
        RentSubwayDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        CollectionHouseDao.dropTable(db, ifExists);
        ReadHistoryDao.dropTable(db, ifExists);
        MoreFilterInfoDao.dropTable(db, ifExists);
        SubscriptionDao.dropTable(db, ifExists);
        RongYunUserDao.dropTable(db, ifExists);
        IndexInfoDao.dropTable(db, ifExists);
        IMCommonLanguageDao.dropTable(db, ifExists);
        FrBoroughDao.dropTable(db, ifExists);
        SearchSubBehaviorDao.dropTable(db, ifExists);
    }
    
    /**
     * Abstract because it supplies only onCreate; each subclass decides what onUpgrade does with
     * older schema versions.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Fixes the version at SCHEMA_VERSION. On open, Android compares the stored version
            // with 11 and routes to onCreate or onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and rebuilt empty, so an upgrade from, say, version 10 to 11
            // discards saved rows instead of migrating them.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * The database must already be open. Each registered DAO class gets a DaoConfig in the
     * inherited daoConfigMap, which DaoSession later looks up by class.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AreaDao.class);
        registerDaoClass(RentAreaDao.class);
        registerDaoClass(CmsAreaDao.class);
        registerDaoClass(SubwayDao.class);
        registerDaoClass(CmsSubwayDao.class);
        registerDaoClass(RentSubwayDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(CollectionHouseDao.class);
        registerDaoClass(ReadHistoryDao.class);
        registerDaoClass(MoreFilterInfoDao.class);
        registerDaoClass(SubscriptionDao.class);
        registerDaoClass(RongYunUserDao.class);
        registerDaoClass(IndexInfoDao.class);
        registerDaoClass(IMCommonLanguageDao.class);
        registerDaoClass(FrBoroughDao.class);
        registerDaoClass(SearchSubBehaviorDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key within the returned session. Repeated loads
        // of one key yield the same object until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example None to skip entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
