/*
 * Maps FrBorough objects to the FR_BOROUGH table through greenDAO's AbstractDao. Static
 * createTable and dropTable build the DDL and run it through an instrumentation helper. bindValues
 * writes an entity into an insert or update statement, and readKey and readEntity rebuild keys and
 * entities from cursor columns in the order given by Properties. The key is the caller-supplied
 * borough_id text, so an insert never assigns a key.
 */
package com.valmeza.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "FR_BOROUGH".
*/
@NBSInstrumented
public class FrBoroughDao extends AbstractDao<FrBorough, String> {

    public static final String TABLENAME = "FR_BOROUGH";

    /**
     * Properties of entity FrBorough.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 must match the CREATE TABLE column order and the cursor offsets in
         * readEntity. Only Borough_id is flagged as the primary key.
         */
        public final static Property Borough_id = new Property(0, String.class, "borough_id", true, "BOROUGH_ID");
        public final static Property Borough_name = new Property(1, String.class, "borough_name", false, "BOROUGH_NAME");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Borough_num = new Property(3, Integer.class, "borough_num", false, "BOROUGH_NUM");
    }


    public FrBoroughDao(DaoConfig config) {
        super(config);
    }
    
    public FrBoroughDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: with ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "FR_BOROUGH", so a repeat call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql ="CREATE TABLE " + constraint + "\"FR_BOROUGH\" (" + //
                "\"BOROUGH_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: borough_id
                "\"BOROUGH_NAME\" TEXT," + // 1: borough_name
                "\"TYPE\" INTEGER," + // 2: type
                "\"BOROUGH_NUM\" INTEGER);"; // 3: borough_num
        // Any non-null db passes this check, so the statement runs through the instrumentation
        // helper's execSQL.
        if (db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FR_BOROUGH\"";
        if (db instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
        } else {
            db.execSQL(sql);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FrBorough entity) {
        // The statement is reused and a null field skips its bind. Without this clear, a slot
        // would keep the value bound for the previous entity instead of NULL.
        stmt.clearBindings();
 
        String borough_id = entity.getBorough_id();
        if (borough_id != null) {
            // Binding indexes are 1-based: ordinal 0 binds at 1, and ordinal 3 binds at 4.
            stmt.bindString(1, borough_id);
        }
 
        String borough_name = entity.getBorough_name();
        if (borough_name != null) {
            stmt.bindString(2, borough_name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        Integer borough_num = entity.getBorough_num();
        if (borough_num != null) {
            stmt.bindLong(4, borough_num);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which lets queries place
        // its columns after others.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FrBorough readEntity(Cursor cursor, int offset) {
        // NULL columns become null fields rather than 0 or empty text. Example: a row ("b1", NULL,
        // 2, NULL) yields id b1, name null, type 2, num null.
        FrBorough entity = new FrBorough( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // borough_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // borough_name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // borough_num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FrBorough entity, int offset) {
        entity.setBorough_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBorough_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBorough_num(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    @Override
    protected String updateKeyAfterInsert(FrBorough entity, long rowId) {
        // SQLite's rowId is ignored because the key is the caller's text. An entity with a null
        // borough_id is bound as NULL, which the NOT NULL key column refuses.
        return entity.getBorough_id();
    }
    
    @Override
    public String getKey(FrBorough entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getBorough_id();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        // True tells the base class it may overwrite an existing FrBorough through the
        // three-argument readEntity, as a refresh does.
        return true;
    }
    
}
