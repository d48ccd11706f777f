/*
 * Maps SearchSubBehavior objects to rows of the SEARCH_SUB_BEHAVIOR SQLite table through
 * greenDAO's AbstractDao, keyed by a Long row id. createTable and dropTable run the schema SQL.
 * bindValues writes the entity's fields into statement slots 1 to 6, and readEntity reads them
 * back from cursor columns offset+0 to offset+5. After an insert, updateKeyAfterInsert writes
 * SQLite's row id back into the entity, so getKey and hasKey see it from then on. The column order
 * in Properties, createTable, bindValues and readEntity must stay in step, because changing one
 * alone shifts every later field.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.SearchSubBehavior;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SEARCH_SUB_BEHAVIOR".
*/
public class SearchSubBehaviorDao extends AbstractDao<SearchSubBehavior, Long> {

    public static final String TABLENAME = "SEARCH_SUB_BEHAVIOR";

    /**
     * Properties of entity SearchSubBehavior.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Each slot in bindValues is the ordinal plus
         * one, and each readEntity column is offset plus the ordinal. The true flag marks id as
         * the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property City = new Property(1, String.class, "city", false, "CITY");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property User_id = new Property(3, String.class, "user_id", false, "USER_ID");
        public final static Property Sub_id = new Property(4, String.class, "sub_id", false, "SUB_ID");
        public final static Property Date = new Property(5, Long.class, "date", false, "DATE");
    }


    public SearchSubBehaviorDao(DaoConfig config) {
        super(config);
    }
    
    public SearchSubBehaviorDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so calling this
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when the bound id is
        // NULL. No column is NOT NULL, so null fields are stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_SUB_BEHAVIOR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY\" TEXT," + // 1: city
                "\"TYPE\" INTEGER," + // 2: type
                "\"USER_ID\" TEXT," + // 3: user_id
                "\"SUB_ID\" TEXT," + // 4: sub_id
                "\"DATE\" INTEGER);"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_SUB_BEHAVIOR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchSubBehavior entity) {
        // Clearing first sets every slot to NULL. Null fields are skipped below rather than bound,
        // so without this a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so an insert lets SQLite choose the row id.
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
            // The Integer is widened to long, because SQLite binds every integer as 64-bit.
            stmt.bindLong(3, type);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(5, sub_id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchSubBehavior entity) {
        // Binds the same slots in the same order as the DatabaseStatement overload above, but on
        // Android's SQLiteStatement; a change to one must be made to both.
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
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(4, user_id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(5, sub_id);
        }
 
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(6, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row. A NULL _id yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchSubBehavior readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the three-argument overload, so the
        // column-reading logic exists only once.
        SearchSubBehavior entity = new SearchSubBehavior();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchSubBehavior entity, int offset) {
        // Each column is tested with isNull before reading, because getLong and getInt return 0
        // for NULL. For example, a row whose TYPE is NULL gives getType() == null, not 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUser_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSub_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchSubBehavior entity, long rowId) {
        // rowId is the id SQLite assigned to the new row. Storing it on the entity lets a later
        // update or delete of the same object find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchSubBehavior entity) {
        // A null entity yields a null key instead of throwing; hasKey below needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchSubBehavior entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert did.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows updates on this entity type.
        return true;
    }
    
}
