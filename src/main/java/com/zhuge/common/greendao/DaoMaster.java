/*
 * Ties the app's 17 greenDAO tables together at one schema version. The constructor registers
 * every DAO class, so the base class holds one DaoConfig per table in daoConfigMap, and newSession
 * passes that map with the shared database to a DaoSession. The static createAllTables and
 * dropAllTables run each DAO's own DDL in the same order, and the nested open helpers call them
 * when Android creates or upgrades the database file. A table added to the schema has to appear in
 * all three lists.
 */
package com.zhuge.common.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to SQLiteOpenHelper as the database version; when a file on disk carries a lower
     * number, say 17, the helper calls onUpgrade(db, 17, 18), which for DevOpenHelper rebuilds
     * every table.
     */
    public static final int SCHEMA_VERSION = 18;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true each CREATE gets IF NOT EXISTS, so a table already present is
        // skipped; with false, an existing table makes its CREATE fail.
        AreaDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
        CollectionHouseDao.createTable(db, ifNotExists);
        FrBoroughDao.createTable(db, ifNotExists);
        IMCommonLanguageDao.createTable(db, ifNotExists);
        IndexInfoDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        MoreFilterInfoDao.createTable(db, ifNotExists);
        NewCityDao.createTable(db, ifNotExists);
        ReadHistoryDao.createTable(db, ifNotExists);
        RentAreaDao.createTable(db, ifNotExists);
        RentSubwayDao.createTable(db, ifNotExists);
        RongYunUserDao.createTable(db, ifNotExists);
        SearchHistoryDao.createTable(db, ifNotExists);
        SearchSubBehaviorDao.createTable(db, ifNotExists);
        SubscriptionDao.createTable(db, ifNotExists);
        SubwayDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, DROP on a missing table fails; DevOpenHelper passes true so an old
        // file lacking a newer table still upgrades.
        AreaDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
        CollectionHouseDao.dropTable(db, ifExists);
        FrBoroughDao.dropTable(db, ifExists);
        IMCommonLanguageDao.dropTable(db, ifExists);
        IndexInfoDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        MoreFilterInfoDao.dropTable(db, ifExists);
        NewCityDao.dropTable(db, ifExists);
        ReadHistoryDao.dropTable(db, ifExists);
        RentAreaDao.dropTable(db, ifExists);
        RentSubwayDao.dropTable(db, ifExists);
        RongYunUserDao.dropTable(db, ifExists);
        SearchHistoryDao.dropTable(db, ifExists);
        SearchSubBehaviorDao.dropTable(db, ifExists);
        SubscriptionDao.dropTable(db, ifExists);
        SubwayDao.dropTable(db, ifExists);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // Each call opens a new DevOpenHelper, so an older file at name is wiped by the
        // drop-and-recreate upgrade before the session is returned.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster master = new DaoMaster(db);
        return master.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds the table's DaoConfig into daoConfigMap keyed by DAO class;
        // DaoSession looks up exactly these 17 keys.
        registerDaoClass(AreaDao.class);
        registerDaoClass(CityDao.class);
        registerDaoClass(CollectionHouseDao.class);
        registerDaoClass(FrBoroughDao.class);
        registerDaoClass(IMCommonLanguageDao.class);
        registerDaoClass(IndexInfoDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(MoreFilterInfoDao.class);
        registerDaoClass(NewCityDao.class);
        registerDaoClass(ReadHistoryDao.class);
        registerDaoClass(RentAreaDao.class);
        registerDaoClass(RentSubwayDao.class);
        registerDaoClass(RongYunUserDao.class);
        registerDaoClass(SearchHistoryDao.class);
        registerDaoClass(SearchSubBehaviorDao.class);
        registerDaoClass(SubscriptionDao.class);
        registerDaoClass(SubwayDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading one row twice through this
        // session yields the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick another scope such as None, which turns off the per-session cache.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false gives plain CREATE TABLE, which fits here because onCreate runs on a newly
            // created database with no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops first with IF EXISTS, then reuses onCreate so the new tables match the current
            // createAllTables; all stored rows are lost.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
}
