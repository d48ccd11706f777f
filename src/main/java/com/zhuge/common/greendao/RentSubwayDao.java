/*
 * Maps RentSubway objects to RENT_SUBWAY rows through greenDAO's AbstractDao. The primary key is
 * the Long _id in column "_id", while id and lid are plain Integer columns. Writing goes through
 * bindValues, which fills statement positions 1 to 6. Reading goes through readEntity, which takes
 * cursor columns offset to offset + 5. After an insert, updateKeyAfterInsert stores the new row id
 * in _id. Property ordinals, createTable's column list, bind positions and cursor offsets all
 * follow the same order, so they must be edited together.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.RentSubway;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RENT_SUBWAY".
*/
public class RentSubwayDao extends AbstractDao<RentSubway, Long> {

    public static final String TABLENAME = "RENT_SUBWAY";

    /**
     * Properties of entity RentSubway.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key property, ordinal 0, which is the column that readKey, getKey and hasKey
         * use.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Unlike the Long _id, this field is an Integer, so it is bound through a widening to long
         * and read back with getInt.
         */
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property Lid = new Property(2, Integer.class, "lid", false, "LID");
        public final static Property Linename = new Property(3, String.class, "linename", false, "LINENAME");
        public final static Property Stationname = new Property(4, String.class, "stationname", false, "STATIONNAME");
        public final static Property City = new Property(5, String.class, "city", false, "CITY");
    }


    public RentSubwayDao(DaoConfig config) {
        super(config);
    }
    
    public RentSubwayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, in which case CREATE TABLE fails if RENT_SUBWAY already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RENT_SUBWAY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"LID\" INTEGER," + // 2: lid
                "\"LINENAME\" TEXT," + // 3: linename
                "\"STATIONNAME\" TEXT," + // 4: stationname
                "\"CITY\" TEXT);"); // 5: city
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RENT_SUBWAY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RentSubway entity) {
        // Every parameter is reset first because skipped null fields must bind as NULL, not as
        // values left from an earlier entity.
        stmt.clearBindings();
 
        // Leaving parameter 1 unbound for a null _id lets SQLite choose the row id on insert.
        Long idValue = entity.get_id();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            // Integer id is widened to long for binding; lid below is handled the same way.
            stmt.bindLong(2, id);
        }
 
        Integer lid = entity.getLid();
        if (lid != null) {
            stmt.bindLong(3, lid);
        }
 
        String linename = entity.getLinename();
        if (linename != null) {
            // Strings are bound as text; an empty string is stored as empty text, and only null
            // becomes SQL NULL.
            stmt.bindString(4, linename);
        }
 
        String stationname = entity.getStationname();
        if (stationname != null) {
            stmt.bindString(5, stationname);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RentSubway entity) {
        // Same column order and null handling as the DatabaseStatement overload; a change to one
        // must be made to the other.
        stmt.clearBindings();
 
        Long idValue = entity.get_id();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer lid = entity.getLid();
        if (lid != null) {
            stmt.bindLong(3, lid);
        }
 
        String linename = entity.getLinename();
        if (linename != null) {
            stmt.bindString(4, linename);
        }
 
        String stationname = entity.getStationname();
        if (stationname != null) {
            stmt.bindString(5, stationname);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor, and a NULL column
        // yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RentSubway readEntity(Cursor cursor, int offset) {
        RentSubway entity = new RentSubway();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RentSubway entity, int offset) {
        // Cursor column offset + n holds Property ordinal n; for example, with offset 0,
        // STATIONNAME (ordinal 4) is read from column 4.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The isNull check keeps a NULL ID as a null Integer; without it, getInt would give the
        // entity a value it never had.
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setLid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLinename(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStationname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RentSubway entity, long rowId) {
        // Copies the row id chosen by SQLite into _id so the in-memory entity matches its stored
        // row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RentSubway entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RentSubway entity) {
        // True only when _id is set; id and lid play no part in whether the entity counts as
        // stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
