/*
 * Stores and loads IndexInfo objects in the INDEX_INFO SQLite table by extending greenDAO's
 * AbstractDao, with a Long key held in the "_id" column. createTable and dropTable manage the
 * table itself. The base class calls bindValues to copy the five fields into a statement when
 * writing, and calls readKey or readEntity to rebuild a key or an object from a cursor row. The
 * Properties ordinals, the column order in CREATE TABLE, the bind indexes and the cursor offsets
 * all follow one order: id, city, type, house_type, data.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.IndexInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INDEX_INFO".
*/
public class IndexInfoDao extends AbstractDao<IndexInfo, Long> {

    public static final String TABLENAME = "INDEX_INFO";

    /**
     * Properties of entity IndexInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the zero-based column position. It is the cursor offset used in
         * readEntity and one less than the bind index, so Data, at 4, binds at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property House_type = new Property(3, Integer.class, "house_type", false, "HOUSE_TYPE");
        public final static Property Data = new Property(4, String.class, "data", false, "DATA");
    }


    public IndexInfoDao(DaoConfig config) {
        super(config);
    }
    
    public IndexInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call does nothing on an existing table instead of failing. No
        // column besides the key is declared NOT NULL, which matches the boxed Java types that may
        // hold null.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INDEX_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"TYPE\" INTEGER," + // 2: type
                "\"HOUSE_TYPE\" INTEGER," + // 3: house_type
                "\"DATA\" TEXT);"); // 4: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDEX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IndexInfo entity) {
        // The reset is needed because a null field is skipped rather than bound, so a reused
        // statement would otherwise keep the previous entity's value where NULL belongs.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving id unbound stores NULL, so SQLite picks the next AUTOINCREMENT key on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Integer house_type = entity.getHouse_type();
        if (house_type != null) {
            stmt.bindLong(4, house_type);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IndexInfo entity) {
        // Must bind exactly as the DatabaseStatement overload above, so both write paths store the
        // same row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Integer house_type = entity.getHouse_type();
        if (house_type != null) {
            stmt.bindLong(4, house_type);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(5, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IndexInfo readEntity(Cursor cursor, int offset) {
        IndexInfo entity = new IndexInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IndexInfo entity, int offset) {
        // isNull is checked first because getInt and getLong return 0 for NULL. With offset 3 the
        // key is read from column 3 and data from column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setHouse_type(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IndexInfo entity, long rowId) {
        // rowId is the key SQLite gave the new row, since "_id" is an INTEGER PRIMARY KEY. Storing
        // it keeps the object in step with its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IndexInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IndexInfo entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
