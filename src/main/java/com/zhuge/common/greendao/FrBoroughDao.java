/*
 * Maps FrBorough objects to rows of the FR_BOROUGH table for greenDAO. Properties fixes each
 * field's column position and name, and createTable and dropTable hold the DDL. The bindValues
 * pair writes an entity's fields into insert and update statements, and readKey and readEntity
 * turn cursor rows back into objects. Column order is shared by all of them, so the 0-based
 * property ordinals, the 1-based bind indexes and the cursor offsets must move together.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.FrBorough;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FR_BOROUGH".
*/
public class FrBoroughDao extends AbstractDao<FrBorough, Long> {

    public static final String TABLENAME = "FR_BOROUGH";

    /**
     * Properties of entity FrBorough.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in reads and writes; Id is the primary key, stored
         * in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Borough_id = new Property(1, String.class, "borough_id", false, "BOROUGH_ID");
        public final static Property Borough_name = new Property(2, String.class, "borough_name", false, "BOROUGH_NAME");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Borough_num = new Property(4, Integer.class, "borough_num", false, "BOROUGH_NUM");
    }


    public FrBoroughDao(DaoConfig config) {
        super(config);
    }
    
    public FrBoroughDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps IF NOT EXISTS apart from the quoted table name that follows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ever-rising ids that are not reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"FR_BOROUGH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOROUGH_ID\" TEXT," + // 1: borough_id
                "\"BOROUGH_NAME\" TEXT," + // 2: borough_name
                "\"TYPE\" INTEGER," + // 3: type
                "\"BOROUGH_NUM\" INTEGER);"); // 4: borough_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FR_BOROUGH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FrBorough entity) {
        // Clearing first matters because the statement is reused: a null field is simply not
        // bound, so without this it would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the property ordinal; a null id leaves the
            // column NULL so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
 
        String borough_id = entity.getBorough_id();
        if (borough_id != null) {
            stmt.bindString(2, borough_id);
        }
 
        String borough_name = entity.getBorough_name();
        if (borough_name != null) {
            stmt.bindString(3, borough_name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // Integer fields go in through bindLong and come back with getInt, so they round-trip
            // within int range.
            stmt.bindLong(4, type);
        }
 
        Integer borough_num = entity.getBorough_num();
        if (borough_num != null) {
            stmt.bindLong(5, borough_num);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FrBorough entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String borough_id = entity.getBorough_id();
        if (borough_id != null) {
            stmt.bindString(2, borough_id);
        }
 
        String borough_name = entity.getBorough_name();
        if (borough_name != null) {
            stmt.bindString(3, borough_name);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }
 
        Integer borough_num = entity.getBorough_num();
        if (borough_num != null) {
            stmt.bindLong(5, borough_num);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor: 0 for a plain query, larger when
     * the row follows another table's columns, e.g. offset 3 reads the id from column 3 and
     * borough_num from column 7.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FrBorough readEntity(Cursor cursor, int offset) {
        FrBorough entity = new FrBorough(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // borough_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // borough_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // borough_num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FrBorough entity, int offset) {
        // Refills an existing object in place, field by field, with the same null handling as the
        // readEntity that builds a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBorough_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBorough_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setBorough_num(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }
    
    @Override
    protected final Long updateKeyAfterInsert(FrBorough entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so an object inserted with a
        // null id holds its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FrBorough entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FrBorough entity) {
        // Unlike getKey, this needs a non-null entity; an entity whose id is null counts as having
        // no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update calls rewrite existing rows through the bound values above.
        return true;
    }
    
}
