/*
 * Creates, upgrades and empties the SQLite schema for three ORMLite entity tables (ItemDB,
 * POReceiptItemDB, LotItemDB), and hands out one cached DAO per table. onCreate builds the tables.
 * onUpgrade probes for each table, drops the ones present and rebuilds them through onCreate, so a
 * version change discards every stored row. The DAO getters fill their fields lazily, and close
 * clears them so that later calls fetch fresh DAOs. clearTable deletes rows but keeps the schema.
 */
package com.galrivex.nzs.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.galrivex.nzs.dto.ItemDB;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.POReceiptItemDB;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
    private static final String DATABASE_NAME="nzsdb";
    /**
     * Raising this value makes the Android open helper call onUpgrade on installs with an older
     * stored version, which drops and recreates all three tables.
     */
    private static final int DATABASE_VERSION=3;

    private Dao<ItemDB, Long> itemDao;
    private Dao<POReceiptItemDB, Long> poReceiptDao;
    private Dao<LotItemDB, Long> lotItemDao;

    public DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource)
    {
        try
        {
            // A SQLException is only printed, so if one createTable fails, the tables after it are
            // not created and the caller is not told.
            TableUtils.createTable(connectionSource, ItemDB.class);
            TableUtils.createTable(connectionSource, POReceiptItemDB.class);
            TableUtils.createTable(connectionSource, LotItemDB.class);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1)
    {
        try
        {
            // The literal names must match the table names the entity classes map to, or the probe
            // reports false and the old table is not dropped.
            if (checkTableExits(sqLiteDatabase, "items"))
                TableUtils.dropTable(connectionSource, ItemDB.class, false);

            if (checkTableExits(sqLiteDatabase, "item_poreceipt"))
                TableUtils.dropTable(connectionSource, POReceiptItemDB.class, false);

            if (checkTableExits(sqLiteDatabase, "item_lot"))
                TableUtils.dropTable(connectionSource, LotItemDB.class, false);

            // Recreating here is what keeps the schema usable after the drops; without it the
            // tables would stay missing until onCreate ran again.
            onCreate(sqLiteDatabase, connectionSource);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    private boolean checkTableExits(SQLiteDatabase db, String tabelName)
    {
        boolean isExits;
        try
        {
            // Querying a missing table throws, and the catch turns that into false; the cursor is
            // closed at once because only success matters.
            db.query(tabelName, null, null, null, null, null, null).close();
            isExits = true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            isExits = false;
        }

        return isExits;
    }

    public Dao<ItemDB, Long> getDao() throws SQLException
    {
        if (this.itemDao == null)
            this.itemDao = this.getDao(ItemDB.class);

        return this.itemDao;
    }

    public Dao<POReceiptItemDB, Long> getPOReceiptDao() throws SQLException
    {
        if (this.poReceiptDao == null)
            this.poReceiptDao = this.getDao(POReceiptItemDB.class);

        return this.poReceiptDao;
    }

    public Dao<LotItemDB, Long> getLotItemDao() throws SQLException
    {
        if (this.lotItemDao == null)
            this.lotItemDao = this.getDao(LotItemDB.class);

        return this.lotItemDao;
    }

    @Override
    public void close()
    {
        itemDao = null;
        poReceiptDao = null;
        lotItemDao = null;
        super.close();
    }

    /**
     * Method is used to clear all data inside the db
     */
    public void clearTable() throws SQLException {
        TableUtils.clearTable(getConnectionSource(), ItemDB.class);
        TableUtils.clearTable(getConnectionSource(), POReceiptItemDB.class);
        TableUtils.clearTable(getConnectionSource(), LotItemDB.class);
    }
}
