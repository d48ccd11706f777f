/*
 * Maps Subscription objects to rows of the SUBSCRIPTION SQLite table, keyed by a Long _id that
 * SQLite assigns on insert. The seven columns appear in the same order in four places: Properties
 * ordinals 0 to 6, the CREATE TABLE column list, bindValues slots 1 to 7, and readEntity cursor
 * columns offset+0 to offset+6. Writes go entity to statement through bindValues; reads go cursor
 * to entity through readEntity. updateKeyAfterInsert closes the loop by storing the new row id on
 * the inserted object.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.Subscription;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUBSCRIPTION".
*/
public class SubscriptionDao extends AbstractDao<Subscription, Long> {

    public static final String TABLENAME = "SUBSCRIPTION";

    /**
     * Properties of entity Subscription.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, with the primary-key flag set, is the "_id" column. The other columns are
         * plain nullable values.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sub_id = new Property(1, String.class, "sub_id", false, "SUB_ID");
        public final static Property Ispush = new Property(2, Integer.class, "ispush", false, "ISPUSH");
        public final static Property City = new Property(3, String.class, "city", false, "CITY");
        public final static Property Sub_tag = new Property(4, String.class, "sub_tag", false, "SUB_TAG");
        public final static Property Sub_name = new Property(5, String.class, "sub_name", false, "SUB_NAME");
        public final static Property Img = new Property(6, String.class, "img", false, "IMG");
    }


    public SubscriptionDao(DaoConfig config) {
        super(config);
    }
    
    public SubscriptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes the statement fail if SUBSCRIPTION already exists; "IF NOT
        // EXISTS " turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint. SUB_ID is plain TEXT, so duplicate sub_id values are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCRIPTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SUB_ID\" TEXT," + // 1: sub_id
                "\"ISPUSH\" INTEGER," + // 2: ispush
                "\"CITY\" TEXT," + // 3: city
                "\"SUB_TAG\" TEXT," + // 4: sub_tag
                "\"SUB_NAME\" TEXT," + // 5: sub_name
                "\"IMG\" TEXT);"); // 6: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table is an SQL error rather than a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSCRIPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Subscription entity) {
        // Resets all slots to NULL, because null fields below are skipped instead of bound, and a
        // reused statement would otherwise carry the last entity's values.
        stmt.clearBindings();
 
        // Leaving slot 1 unbound when id is null lets AUTOINCREMENT pick the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }
 
        Integer ispush = entity.getIspush();
        if (ispush != null) {
            // ispush is an Integer stored as an INTEGER column; the value is widened to long for
            // binding.
            stmt.bindLong(3, ispush);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String sub_tag = entity.getSub_tag();
        if (sub_tag != null) {
            stmt.bindString(5, sub_tag);
        }
 
        String sub_name = entity.getSub_name();
        if (sub_name != null) {
            stmt.bindString(6, sub_name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Subscription entity) {
        // Same slot order as the DatabaseStatement overload, written against SQLiteStatement; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sub_id = entity.getSub_id();
        if (sub_id != null) {
            stmt.bindString(2, sub_id);
        }
 
        Integer ispush = entity.getIspush();
        if (ispush != null) {
            stmt.bindLong(3, ispush);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String sub_tag = entity.getSub_tag();
        if (sub_tag != null) {
            stmt.bindString(5, sub_tag);
        }
 
        String sub_name = entity.getSub_name();
        if (sub_name != null) {
            stmt.bindString(6, sub_name);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(7, img);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the row's starting offset, returning null for a NULL _id
        // instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Subscription readEntity(Cursor cursor, int offset) {
        // Uses the no-arg constructor, then delegates all column reads to the overload below.
        Subscription entity = new Subscription();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Subscription entity, int offset) {
        // isNull is checked before each read, because the cursor getters return 0 or null for
        // NULL. For example, an ISPUSH of NULL becomes a null Integer, not 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSub_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // ISPUSH is read with getInt, matching the Integer property type.
        entity.setIspush(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSub_tag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSub_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Subscription entity, long rowId) {
        // Copies SQLite's new row id onto the entity, so a later update or delete of the same
        // object targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Subscription entity) {
        // Null-safe: a null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Subscription entity) {
        // Dereferences the entity, so entity must not be null; true means the object already has a
        // row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables update operations for Subscription rows.
        return true;
    }
    
}
