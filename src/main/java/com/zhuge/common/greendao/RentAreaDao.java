/*
 * Maps RentArea objects to RENT_AREA rows through greenDAO's AbstractDao. The entity carries two
 * Long identifiers. _id is the primary key in column "_id" and is generated on insert. id is an
 * ordinary nullable column "ID" with no key role, so the two must not be confused when keys are
 * read, bound or written back. Property ordinals, the column order in createTable, bind positions
 * (ordinal + 1) and cursor offsets (offset + ordinal) describe the same five columns and must
 * change together.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.RentArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RENT_AREA".
*/
public class RentAreaDao extends AbstractDao<RentArea, Long> {

    public static final String TABLENAME = "RENT_AREA";

    /**
     * Properties of entity RentArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag, so getKey, hasKey, readKey and
         * updateKeyAfterInsert all go through _id, never through Id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Plain data column with no UNIQUE or key constraint, so several rows may share the same
         * ID value.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Pid = new Property(2, Long.class, "pid", false, "PID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
    }


    public RentAreaDao(DaoConfig config) {
        super(config);
    }
    
    public RentAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS form lets table setup run repeatedly without an error once RENT_AREA
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"RENT_AREA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" INTEGER," + // 1: id
                "\"PID\" INTEGER," + // 2: pid
                "\"NAME\" TEXT," + // 3: name
                "\"CITY\" TEXT);"); // 4: city
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RENT_AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RentArea entity) {
        // Resets all five parameters so that any null field skipped below is stored as SQL NULL
        // instead of inheriting the previous row's value.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so SQLite generates the key; a non-null _id
        // inserts or targets that exact key.
        Long idValue = entity.get_id();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
 
        Long id = entity.getId();
        if (id != null) {
            // Position 2 is the "ID" column: ordinal 1 plus 1 gives bind index 2.
            stmt.bindLong(2, id);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(3, pid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RentArea entity) {
        // Mirrors the DatabaseStatement overload line for line; the positions and null checks in
        // both must match createTable's column order.
        stmt.clearBindings();
 
        Long idValue = entity.get_id();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Long pid = entity.getPid();
        if (pid != null) {
            stmt.bindLong(3, pid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the primary key from "_id", the first of this entity's columns; a NULL becomes a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RentArea readEntity(Cursor cursor, int offset) {
        RentArea entity = new RentArea();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RentArea entity, int offset) {
        // offset lets the columns start later in a wider row: with offset 5, _id is read from
        // cursor column 5 and city from column 9.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RentArea entity, long rowId) {
        // Writes the generated row id into _id, leaving the separate id field untouched.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RentArea entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RentArea entity) {
        // Only _id decides whether the entity has a key, so an entity with id set but _id null
        // still counts as not stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
