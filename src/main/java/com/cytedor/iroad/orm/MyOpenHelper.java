package com.cytedor.iroad.orm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's one SQLite database, through ORMLite. A class's table is created the first time a DAO
 * is asked for it.
 */
public class MyOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "iroad.db";
    private static final int DB_VERSION = 1;
    private static MyOpenHelper instance;

    private final Context context;
    private final Set<Class<?>> tables = new HashSet<>();

    private MyOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        this.context = context;
    }

    /**
     * One helper per application.
     */
    public static synchronized MyOpenHelper getHelper(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new MyOpenHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // no table yet: getDao creates each one when it is first asked for
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        if (tables.add(clazz)) {
            TableUtils.createTableIfNotExists(getConnectionSource(), clazz);
        }
        return super.getDao(clazz);
    }
}
