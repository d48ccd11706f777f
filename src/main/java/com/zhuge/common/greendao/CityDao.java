/*
 * Maps City objects to the CITY SQLite table for greenDAO. The entity's id field is the primary
 * key, but it is stored in the column named _id, so hand-written SQL must use _id, not ID. Each
 * Property ordinal sets both the bind slot (ordinal + 1) and the cursor column (offset + ordinal).
 * createTable, Properties, both bindValues overloads and readEntity list the eleven columns in one
 * order and must be changed together. Among the non-key fields only is_open is numeric; the rest
 * are stored as text.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.City;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY".
*/
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The property name "id" maps to the column "_id", so QueryBuilder conditions on
         * Properties.Id resolve to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property City_name = new Property(2, String.class, "city_name", false, "CITY_NAME");
        /**
         * This is an Integer, not a boolean: whatever number is stored comes back unchanged, with
         * no mapping to true or false.
         */
        public final static Property Is_open = new Property(3, Integer.class, "is_open", false, "IS_OPEN");
        /**
         * cityid is text and separate from the numeric primary key id; nothing here links the two.
         */
        public final static Property Cityid = new Property(4, String.class, "cityid", false, "CITYID");
        public final static Property Open_type = new Property(5, String.class, "open_type", false, "OPEN_TYPE");
        public final static Property Quick = new Property(6, String.class, "quick", false, "QUICK");
        public final static Property Open_agent_recom = new Property(7, String.class, "open_agent_recom", false, "OPEN_AGENT_RECOM");
        public final static Property City_h = new Property(8, String.class, "city_h", false, "CITY_H");
        public final static Property Cms = new Property(9, String.class, "cms", false, "CMS");
        public final static Property Cms_id = new Property(10, String.class, "cms_id", false, "CMS_ID");
    }


    public CityDao(DaoConfig config) {
        super(config);
    }
    
    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, creating an existing CITY table does nothing; with false, SQLite raises an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"CITY_NAME\" TEXT," + // 2: city_name
                "\"IS_OPEN\" INTEGER," + // 3: is_open
                "\"CITYID\" TEXT," + // 4: cityid
                "\"OPEN_TYPE\" TEXT," + // 5: open_type
                "\"QUICK\" TEXT," + // 6: quick
                "\"OPEN_AGENT_RECOM\" TEXT," + // 7: open_agent_recom
                "\"CITY_H\" TEXT," + // 8: city_h
                "\"CMS\" TEXT," + // 9: cms
                "\"CMS_ID\" TEXT);"); // 10: cms_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes all stored cities; with ifExists false, a missing table makes execSQL
        // fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Resets every slot so that fields which are null on this entity bind as SQL NULL instead
        // of a value bound earlier.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // If id is null, slot 1 stays NULL and SQLite assigns the next AUTOINCREMENT key on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }
 
        Integer is_open = entity.getIs_open();
        if (is_open != null) {
            // is_open is widened from Integer to long here and narrowed back with getInt in
            // readEntity.
            stmt.bindLong(4, is_open);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(5, cityid);
        }
 
        String open_type = entity.getOpen_type();
        if (open_type != null) {
            stmt.bindString(6, open_type);
        }
 
        String quick = entity.getQuick();
        if (quick != null) {
            stmt.bindString(7, quick);
        }
 
        String open_agent_recom = entity.getOpen_agent_recom();
        if (open_agent_recom != null) {
            stmt.bindString(8, open_agent_recom);
        }
 
        String city_h = entity.getCity_h();
        if (city_h != null) {
            stmt.bindString(9, city_h);
        }
 
        String cms = entity.getCms();
        if (cms != null) {
            stmt.bindString(10, cms);
        }
 
        String cms_id = entity.getCms_id();
        if (cms_id != null) {
            // cms_id is the eleventh and last slot; a new column would take slot 12 and ordinal
            // 11.
            stmt.bindString(11, cms_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        // Mirrors the DatabaseStatement overload slot for slot; the two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String city_name = entity.getCity_name();
        if (city_name != null) {
            stmt.bindString(3, city_name);
        }
 
        Integer is_open = entity.getIs_open();
        if (is_open != null) {
            stmt.bindLong(4, is_open);
        }
 
        String cityid = entity.getCityid();
        if (cityid != null) {
            stmt.bindString(5, cityid);
        }
 
        String open_type = entity.getOpen_type();
        if (open_type != null) {
            stmt.bindString(6, open_type);
        }
 
        String quick = entity.getQuick();
        if (quick != null) {
            stmt.bindString(7, quick);
        }
 
        String open_agent_recom = entity.getOpen_agent_recom();
        if (open_agent_recom != null) {
            stmt.bindString(8, open_agent_recom);
        }
 
        String city_h = entity.getCity_h();
        if (city_h != null) {
            stmt.bindString(9, city_h);
        }
 
        String cms = entity.getCms();
        if (cms != null) {
            stmt.bindString(10, cms);
        }
 
        String cms_id = entity.getCms_id();
        if (cms_id != null) {
            stmt.bindString(11, cms_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // getLong alone could not tell NULL from 0, so isNull is checked first and a missing key
        // stays null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City();
        // Fills a fresh City through the shared mapping below.
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Reads column offset + ordinal; with offset 0 CITY_NAME is column 2, and with offset 11
        // it is column 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // A NULL is_open is kept as null rather than turned into 0.
        entity.setIs_open(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCityid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOpen_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuick(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpen_agent_recom(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity_h(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCms(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCms_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(City entity, long rowId) {
        // Stores the new row id in the entity so that later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(City entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(City entity) {
        // A City with a null id is treated as not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this table by key.
        return true;
    }
    
}
