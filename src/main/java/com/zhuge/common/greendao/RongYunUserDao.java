/*
 * Maps RongYunUser objects to rows of RONG_YUN_USER through greenDAO's AbstractDao. The table has
 * nine columns: a generated Long primary key in "_id", then eight text columns, one of which
 * (RONG_YUN_USER_ID) is UNIQUE. bindValues writes the fields at positions 1 to 9, readEntity reads
 * them from cursor columns offset to offset + 8, and updateKeyAfterInsert puts the generated row
 * id back into id. All four follow the order of the Properties ordinals, so adding or moving a
 * column means editing all of them and createTable together.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.RongYunUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RONG_YUN_USER".
*/
public class RongYunUserDao extends AbstractDao<RongYunUser, Long> {

    public static final String TABLENAME = "RONG_YUN_USER";

    /**
     * Properties of entity RongYunUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as the primary key and stored in "_id"; this is the id that readKey,
         * getKey and hasKey work with.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Backed by a column declared UNIQUE in createTable, so two rows cannot hold the same
         * non-null value here.
         */
        public final static Property RongYunUserId = new Property(1, String.class, "rongYunUserId", false, "RONG_YUN_USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property ForumNickname = new Property(3, String.class, "forumNickname", false, "FORUM_NICKNAME");
        public final static Property PortraitUri = new Property(4, String.class, "portraitUri", false, "PORTRAIT_URI");
        /**
         * The property and column names are used exactly as spelled here; QueryBuilder conditions
         * must refer to this constant, whose column is BOKRER_USER_NAME.
         */
        public final static Property BokrerUserName = new Property(5, String.class, "bokrerUserName", false, "BOKRER_USER_NAME");
        public final static Property City = new Property(6, String.class, "city", false, "CITY");
        public final static Property CityName = new Property(7, String.class, "cityName", false, "CITY_NAME");
        public final static Property Source = new Property(8, String.class, "source", false, "SOURCE");
    }


    public RongYunUserDao(DaoConfig config) {
        super(config);
    }
    
    public RongYunUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets schema setup run again on an existing database without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The UNIQUE constraint on RONG_YUN_USER_ID makes an insert fail with a constraint error
        // when another row already has the same non-null user id. SQLite treats NULLs as distinct,
        // so several rows may leave it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RONG_YUN_USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RONG_YUN_USER_ID\" TEXT UNIQUE," + // 1: rongYunUserId
                "\"NAME\" TEXT," + // 2: name
                "\"FORUM_NICKNAME\" TEXT," + // 3: forumNickname
                "\"PORTRAIT_URI\" TEXT," + // 4: portraitUri
                "\"BOKRER_USER_NAME\" TEXT," + // 5: bokrerUserName
                "\"CITY\" TEXT," + // 6: city
                "\"CITY_NAME\" TEXT," + // 7: cityName
                "\"SOURCE\" TEXT);"); // 8: source
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RONG_YUN_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongYunUser entity) {
        // The statement is reused between entities, so clearing ensures each skipped null field is
        // written as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite assigns the row id, and
        // updateKeyAfterInsert then records it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null rongYunUserId is stored as NULL and never clashes with the UNIQUE constraint,
        // while a repeated non-null value makes the whole insert fail.
        String rongYunUserId = entity.getRongYunUserId();
        if (rongYunUserId != null) {
            stmt.bindString(2, rongYunUserId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String forumNickname = entity.getForumNickname();
        if (forumNickname != null) {
            stmt.bindString(4, forumNickname);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(5, portraitUri);
        }
 
        String bokrerUserName = entity.getBokrerUserName();
        if (bokrerUserName != null) {
            stmt.bindString(6, bokrerUserName);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(8, cityName);
        }
 
        String source = entity.getSource();
        if (source != null) {
            // Position 9 is the last column, SOURCE: ordinal 8 plus 1.
            stmt.bindString(9, source);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RongYunUser entity) {
        // Binds the same nine positions in the same order as the DatabaseStatement overload; both
        // must stay in step with createTable.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rongYunUserId = entity.getRongYunUserId();
        if (rongYunUserId != null) {
            stmt.bindString(2, rongYunUserId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String forumNickname = entity.getForumNickname();
        if (forumNickname != null) {
            stmt.bindString(4, forumNickname);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(5, portraitUri);
        }
 
        String bokrerUserName = entity.getBokrerUserName();
        if (bokrerUserName != null) {
            stmt.bindString(6, bokrerUserName);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(8, cityName);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(9, source);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; a NULL gives null rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RongYunUser readEntity(Cursor cursor, int offset) {
        RongYunUser entity = new RongYunUser();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RongYunUser entity, int offset) {
        // Each setter takes cursor column offset + ordinal; with offset 2, for example, CITY
        // (ordinal 6) is read from column 8. A NULL column stays null instead of becoming an empty
        // string or 0.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRongYunUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setForumNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPortraitUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBokrerUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCityName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RongYunUser entity, long rowId) {
        // rowId is the id of the row just inserted; writing it to id lets a later update or delete
        // of this object target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RongYunUser entity) {
        if(entity != null) {
            // A null entity returns a null key rather than throwing.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RongYunUser entity) {
        // Uniqueness of rongYunUserId does not count here; only a non-null id marks the entity as
        // already stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity type, matched on the
        // "_id" key.
        return true;
    }
    
}
