/*
 * Maps CollectionHouse objects to the COLLECTION_HOUSE table for greenDAO, with a key plus city,
 * houseid and type. The id field is stored in column _id as an AUTOINCREMENT key. Property
 * ordinals set the bind slot (ordinal + 1) and the cursor column (offset + ordinal). The four
 * columns must therefore keep one order across createTable, Properties, bindValues and readEntity.
 * Inserts copy the assigned row id back into the entity.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.CollectionHouse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COLLECTION_HOUSE".
*/
public class CollectionHouseDao extends AbstractDao<CollectionHouse, Long> {

    public static final String TABLENAME = "COLLECTION_HOUSE";

    /**
     * Properties of entity CollectionHouse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        /**
         * houseid is text and carries no unique constraint, so the same city and houseid pair may
         * be stored more than once.
         */
        public final static Property Houseid = new Property(2, String.class, "houseid", false, "HOUSEID");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
    }


    public CollectionHouseDao(DaoConfig config) {
        super(config);
    }
    
    public CollectionHouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The constraint is empty when ifNotExists is false, which gives a plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECTION_HOUSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"HOUSEID\" TEXT," + // 2: houseid
                "\"TYPE\" INTEGER);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECTION_HOUSE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectionHouse entity) {
        // Clears earlier bindings so that a null city, houseid or type binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving slot 1 NULL on insert lets SQLite choose the next AUTOINCREMENT id.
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
 
        Integer type = entity.getType();
        if (type != null) {
            // type is widened from Integer to long here; readEntity reads it back with getInt.
            stmt.bindLong(4, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectionHouse entity) {
        // Uses the same four slots as the DatabaseStatement overload; keep both in step.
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
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL there gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CollectionHouse readEntity(Cursor cursor, int offset) {
        CollectionHouse entity = new CollectionHouse();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectionHouse entity, int offset) {
        // With offset 4, id comes from column 4 and type from column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHouseid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CollectionHouse entity, long rowId) {
        // Copies the new row id into the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CollectionHouse entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectionHouse entity) {
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
