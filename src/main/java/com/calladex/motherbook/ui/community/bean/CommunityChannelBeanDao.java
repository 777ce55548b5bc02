/*
 * Maps CommunityChannelBean objects to rows of a SQLite table through greenDAO. Properties fixes
 * each field's ordinal, which is also its column position in createTable and its cursor offset in
 * readEntity. bindValues writes an entity into a statement with 1-based parameter indexes in that
 * same order. The read methods rebuild an entity from a cursor, and updateKeyAfterInsert copies
 * the new row id back onto it. All of these must keep one column order, so adding or moving a
 * field means changing them together.
 */
package com.calladex.motherbook.ui.community.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMUNITY_CHANNEL_BEAN".
*/
public class CommunityChannelBeanDao extends AbstractDao<CommunityChannelBean, Long> {

    public static final String TABLENAME = "COMMUNITY_CHANNEL_BEAN";

    /**
     * Properties of entity CommunityChannelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used when reading the cursor. The id maps to
         * the "_id" column and is the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassifyId = new Property(1, String.class, "classifyId", false, "CLASSIFY_ID");
        public final static Property ClassifyName = new Property(2, String.class, "classifyName", false, "CLASSIFY_NAME");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
        public final static Property ClassifyType = new Property(4, String.class, "classifyType", false, "CLASSIFY_TYPE");
        /**
         * Sort is a primitive int, which is why its column is NOT NULL and why it is read without
         * a null check.
         */
        public final static Property Sort = new Property(5, int.class, "sort", false, "SORT");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
    }


    public CommunityChannelBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CommunityChannelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement skips creation when the table is already there
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMUNITY_CHANNEL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASSIFY_ID\" TEXT," + // 1: classifyId
                "\"CLASSIFY_NAME\" TEXT," + // 2: classifyName
                "\"PARENT_ID\" TEXT," + // 3: parentId
                "\"CLASSIFY_TYPE\" TEXT," + // 4: classifyType
                "\"SORT\" INTEGER NOT NULL ," + // 5: sort
                "\"MOBILE\" TEXT);"); // 6: mobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMUNITY_CHANNEL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommunityChannelBean entity) {
        // Clearing first means that any null field, which is left unbound below, is stored as NULL
        // rather than keeping a value from the statement's last use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound so that AUTOINCREMENT assigns one on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classifyId = entity.getClassifyId();
        if (classifyId != null) {
            stmt.bindString(2, classifyId);
        }
 
        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(3, classifyName);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String classifyType = entity.getClassifyType();
        if (classifyType != null) {
            stmt.bindString(5, classifyType);
        }
        // Parameter indexes are 1-based and follow the column order, so sort is parameter 6 even
        // though its property ordinal is 5.
        stmt.bindLong(6, entity.getSort());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommunityChannelBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String classifyId = entity.getClassifyId();
        if (classifyId != null) {
            stmt.bindString(2, classifyId);
        }
 
        String classifyName = entity.getClassifyName();
        if (classifyName != null) {
            stmt.bindString(3, classifyName);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
 
        String classifyType = entity.getClassifyType();
        if (classifyType != null) {
            stmt.bindString(5, classifyType);
        }
        stmt.bindLong(6, entity.getSort());
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, starting at the given offset. A
        // NULL key becomes a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommunityChannelBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's field order. Each nullable column is checked with
        // isNull, because getLong or getString on a NULL would not give null.
        CommunityChannelBean entity = new CommunityChannelBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // classifyId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // classifyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classifyType
            cursor.getInt(offset + 5), // sort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // mobile
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommunityChannelBean entity, int offset) {
        // Fills an existing entity in place, with the same offsets and null handling as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassifyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setClassifyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassifyType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSort(cursor.getInt(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommunityChannelBean entity, long rowId) {
        // Stores the SQLite row id on the entity, so a bean inserted without an id gets its
        // generated key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommunityChannelBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CommunityChannelBean entity) {
        // Unlike getKey, this reads from the entity directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be written back by update calls.
        return true;
    }
    
}
