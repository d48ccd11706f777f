package com.zhuge.common.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zhuge.common.bean.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property IsReaded = new Property(2, Integer.class, "isReaded", false, "IS_READED");
        public final static Property BackMessageType = new Property(3, Integer.class, "backMessageType", false, "BACK_MESSAGE_TYPE");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        public final static Property Stationname = new Property(5, String.class, "stationname", false, "STATIONNAME");
        public final static Property Housetype = new Property(6, Integer.class, "housetype", false, "HOUSETYPE");
        public final static Property Factor = new Property(7, String.class, "factor", false, "FACTOR");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }
    
    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER," + // 1: type
                "\"IS_READED\" INTEGER," + // 2: isReaded
                "\"BACK_MESSAGE_TYPE\" INTEGER," + // 3: backMessageType
                "\"VALUE\" TEXT," + // 4: value
                "\"STATIONNAME\" TEXT," + // 5: stationname
                "\"HOUSETYPE\" INTEGER," + // 6: housetype
                "\"FACTOR\" TEXT);"); // 7: factor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        Integer isReaded = entity.getIsReaded();
        if (isReaded != null) {
            stmt.bindLong(3, isReaded);
        }
 
        Integer backMessageType = entity.getBackMessageType();
        if (backMessageType != null) {
            stmt.bindLong(4, backMessageType);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
 
        String stationname = entity.getStationname();
        if (stationname != null) {
            stmt.bindString(6, stationname);
        }
 
        Integer housetype = entity.getHousetype();
        if (housetype != null) {
            stmt.bindLong(7, housetype);
        }
 
        String factor = entity.getFactor();
        if (factor != null) {
            stmt.bindString(8, factor);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
 
        Integer isReaded = entity.getIsReaded();
        if (isReaded != null) {
            stmt.bindLong(3, isReaded);
        }
 
        Integer backMessageType = entity.getBackMessageType();
        if (backMessageType != null) {
            stmt.bindLong(4, backMessageType);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
 
        String stationname = entity.getStationname();
        if (stationname != null) {
            stmt.bindString(6, stationname);
        }
 
        Integer housetype = entity.getHousetype();
        if (housetype != null) {
            stmt.bindLong(7, housetype);
        }
 
        String factor = entity.getFactor();
        if (factor != null) {
            stmt.bindString(8, factor);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Message readEntity(Cursor cursor, int offset) {
        Message entity = new Message();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsReaded(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setBackMessageType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStationname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHousetype(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setFactor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Message entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
