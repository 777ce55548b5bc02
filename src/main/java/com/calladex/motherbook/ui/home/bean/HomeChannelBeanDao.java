/*
 * Maps HomeChannelBean objects to the HOME_CHANNEL_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the schema,
 * bindValues writes an entity into a statement, and the readEntity methods rebuild one from a
 * cursor row. Column order is the shared contract: the Properties ordinals, the CREATE TABLE
 * columns, the 1-based bind indexes and the 0-based cursor offsets must all list id, name,
 * iconRes, sort, isSelect, mobile, type and category in the same sequence.
 */
package com.calladex.motherbook.ui.home.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.calladex.motherbook.ui.community.bean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_CHANNEL_BEAN".
 */
public class HomeChannelBeanDao extends AbstractDao<HomeChannelBean, Long> {

    public static final String TABLENAME = "HOME_CHANNEL_BEAN";

    /**
     * Properties of entity HomeChannelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as primary key, maps the Java field id to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * iconRes, sort and isSelect are primitives, which is why their columns are NOT NULL and
         * always bound.
         */
        public final static Property IconRes = new Property(2, int.class, "iconRes", false, "ICON_RES");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property IsSelect = new Property(4, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Category = new Property(7, String.class, "category", false, "CATEGORY");
    }


    public HomeChannelBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HomeChannelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this becomes CREATE TABLE IF NOT EXISTS, so running it on an
        // existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_CHANNEL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON_RES\" INTEGER NOT NULL ," + // 2: iconRes
                "\"SORT\" INTEGER NOT NULL ," + // 3: sort
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 4: isSelect
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"TYPE\" TEXT," + // 6: type
                "\"CATEGORY\" TEXT);"); // 7: category
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_CHANNEL_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeChannelBean entity) {
        // Clearing first means a null field below stays unbound and is written as NULL, instead of
        // carrying a value from a previous use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so on insert SQLite's AUTOINCREMENT assigns the row id.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIconRes());
        stmt.bindLong(4, entity.getSort());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(8, category);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeChannelBean entity) {
        // Mirrors the DatabaseStatement overload for the Android SQLiteStatement type, and the two
        // must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIconRes());
        stmt.bindLong(4, entity.getSort());
        stmt.bindLong(5, entity.getIsSelect() ? 1L: 0L);
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(8, category);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HomeChannelBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the HomeChannelBean constructor order, and NULL in a nullable column
        // becomes null. offset lets the row start mid-cursor, so offset 3 reads id from column 3
        // and category from column 10.
        HomeChannelBean entity = new HomeChannelBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // iconRes
            cursor.getInt(offset + 3), // sort
            cursor.getShort(offset + 4) != 0, // isSelect
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // category
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeChannelBean entity, int offset) {
        // Refreshes an existing entity in place rather than allocating one, in the same column
        // order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconRes(cursor.getInt(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
        // Any non-zero stored value reads back as true.
        entity.setIsSelect(cursor.getShort(offset + 4) != 0);
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HomeChannelBean entity, long rowId) {
        // The generated row id is written back so later updates and deletes can address this
        // entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HomeChannelBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeChannelBean entity) {
        // entity must be non-null here; it counts as having a key only once its id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this entity.
        return true;
    }
    
}
