/*
 * Maps ReadHistory objects to rows of the READ_HISTORY table through greenDAO's AbstractDao, keyed
 * by a Long stored in the "_id" column. The Properties ordinals, the column order in createTable,
 * the 1-based bind positions in bindValues and the 0-based cursor offsets in readEntity all
 * describe the same four columns, so a column added or moved must change in all four places
 * together. greenDAO calls bindValues when writing, readKey and readEntity when reading, and
 * updateKeyAfterInsert after an insert so the object learns its generated id.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.ReadHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "READ_HISTORY".
*/
public class ReadHistoryDao extends AbstractDao<ReadHistory, Long> {

    public static final String TABLENAME = "READ_HISTORY";

    /**
     * Properties of entity ReadHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set makes id the key that readKey reads and
         * updateKeyAfterInsert writes back; its column is named "_id", not "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Houseid = new Property(2, String.class, "houseid", false, "HOUSEID");
        public final static Property HouseType = new Property(3, Integer.class, "houseType", false, "HOUSE_TYPE");
    }


    public ReadHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public ReadHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every schema setup without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"READ_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"HOUSEID\" TEXT," + // 2: houseid
                "\"HOUSE_TYPE\" INTEGER);"); // 3: houseType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ReadHistory entity) {
        // Clearing first matters because greenDAO reuses the statement: a null field is skipped
        // below, and its parameter must end up NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // When id is null, parameter 1 stays unbound and SQLite assigns a new row id, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String houseid = entity.getHouseid();
        if (houseid != null) {
            stmt.bindString(3, houseid);
        }
 
        Integer houseType = entity.getHouseType();
        if (houseType != null) {
            // The Integer is widened to long because the statement binds 64-bit integers;
            // houseType 3 is stored as INTEGER 3.
            stmt.bindLong(4, houseType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ReadHistory entity) {
        // Binds exactly as the DatabaseStatement overload does; the two must keep the same
        // positions and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(2, city);
        }
 
        String houseid = entity.getHouseid();
        if (houseid != null) {
            stmt.bindString(3, houseid);
        }
 
        Integer houseType = entity.getHouseType();
        if (houseType != null) {
            stmt.bindLong(4, houseType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 0 the key comes
        // from column 0 ("_id"); a NULL there gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ReadHistory readEntity(Cursor cursor, int offset) {
        ReadHistory entity = new ReadHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ReadHistory entity, int offset) {
        // Cursor column offset + n holds Property ordinal n; each isNull check keeps a NULL column
        // as null in the entity instead of 0 or an empty value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHouseid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHouseType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ReadHistory entity, long rowId) {
        // rowId is the id SQLite used for the inserted row; storing it on the entity lets later
        // update or delete calls find that same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ReadHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ReadHistory entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
