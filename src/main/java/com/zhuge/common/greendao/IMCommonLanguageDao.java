/*
 * Maps IMCommonLanguage objects to the two-column IMCOMMON_LANGUAGE table for greenDAO: an
 * AUTOINCREMENT key stored in _id and one text column of content. Ordinal 0 is the key and ordinal
 * 1 is the content. Bind slots are ordinal + 1 and cursor columns are offset + ordinal, so
 * createTable, Properties, bindValues and readEntity must keep that order. After an insert, the
 * new row id is copied into the entity.
 */
package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.IMCommonLanguage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IMCOMMON_LANGUAGE".
*/
public class IMCommonLanguageDao extends AbstractDao<IMCommonLanguage, Long> {

    public static final String TABLENAME = "IMCOMMON_LANGUAGE";

    /**
     * Properties of entity IMCommonLanguage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name COMMON_LANGUAGE_CONTENT differs from the property name; raw SQL must use
         * the column name.
         */
        public final static Property CommonLanguageContent = new Property(1, String.class, "commonLanguageContent", false, "COMMON_LANGUAGE_CONTENT");
    }


    public IMCommonLanguageDao(DaoConfig config) {
        super(config);
    }
    
    public IMCommonLanguageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No length limit or uniqueness is set, so identical content may be saved as separate
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"IMCOMMON_LANGUAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"COMMON_LANGUAGE_CONTENT\" TEXT);"); // 1: commonLanguageContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMCOMMON_LANGUAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMCommonLanguage entity) {
        // Clearing first makes null content bind as NULL rather than an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the key.
            stmt.bindLong(1, id);
        }
 
        String commonLanguageContent = entity.getCommonLanguageContent();
        if (commonLanguageContent != null) {
            stmt.bindString(2, commonLanguageContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMCommonLanguage entity) {
        // Uses the same two slots as the overload above; change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String commonLanguageContent = entity.getCommonLanguageContent();
        if (commonLanguageContent != null) {
            stmt.bindString(2, commonLanguageContent);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the key column gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IMCommonLanguage readEntity(Cursor cursor, int offset) {
        IMCommonLanguage entity = new IMCommonLanguage();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, IMCommonLanguage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // With offset 0 the content comes from column 1; with offset 2, from column 3.
        entity.setCommonLanguageContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(IMCommonLanguage entity, long rowId) {
        // Stores the row id so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(IMCommonLanguage entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IMCommonLanguage entity) {
        // A null id means the entry has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
