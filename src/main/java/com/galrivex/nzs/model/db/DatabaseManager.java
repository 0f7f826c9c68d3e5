/*
 * Acts as a process-wide data-access layer over three ORMLite tables: scanned items looked up by
 * selectedCodeOvr, purchase-order receipts looked up by poNumber, and lot rows looked up by
 * poNumber with itemCode, plus lot number and expiry date for lot-tracked items. getInstance
 * builds it once, taking a helper from OpenHelperManager and caching its three DAOs. releaseDB
 * gives the helper back and resets the singleton, so the next getInstance reopens. Insert methods
 * act as upserts: a count query checks whether a matching row exists, then an UpdateBuilder
 * changes it or create adds it. Failures are caught and reported as -1 or null rather than thrown.
 */
package com.galrivex.nzs.model.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.galrivex.nzs.dto.ItemDB;
import com.galrivex.nzs.dto.LotItemDB;
import com.galrivex.nzs.dto.POReceiptItemDB;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseManager
{
    /**
     * Shared instance; getInstance does no locking, and releaseDB sets it back to null.
     */
    private static DatabaseManager INSTANCE = null;
    private DatabaseHelper databaseHelper;
    private Dao<ItemDB, Long> itemDao;
    private Dao<POReceiptItemDB, Long> poReceiptItemDao;
    private Dao<LotItemDB, Long> lotItemDao;
    /**
     * These strings are column names used in where clauses and must match the columns of the
     * entity classes; SELECTED_PO_NUMBER is used for both the receipt and the lot table, so both
     * need a column of that name.
     */
    private static final String ITEM_QUANTITY = "ItmQuantity";
    private static final String LOT_NUMBER = "lotNumber";
    private static final String ITEM_EXPIRE_DATE = "expiryDate";
    private static final String ITEM_CODE = "itemCode";
    private static final String ITEM_QTY = "quantity";
    private static final String NO_LABEL_COUNT = "noOflabelcount";
    private static String SELECTED_PO_NUMBER = "poNumber";
    private static final String SELECTED_CODE_OVER = "selectedCodeOvr";

    /**
     * Only the first call's Context is used to open the helper; later calls ignore their argument
     * and return the same object until releaseDB runs.
     */
    public static DatabaseManager getInstance(Context context)
    {
        if (INSTANCE == null)
            INSTANCE = new DatabaseManager(context);

        return INSTANCE;
    }

    public DatabaseManager(Context context)
    {
        this.getClass().getSimpleName();
        // OpenHelperManager counts each getHelper, so every manager built here needs a matching
        // releaseDB to give its reference back.
        this.databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);

        try
        {
            // If one getDao throws, that DAO and the ones after it stay null; the methods that
            // check for null then return -1 or null.
            this.itemDao = databaseHelper.getDao();
            this.poReceiptItemDao = databaseHelper.getPOReceiptDao();
            this.lotItemDao = databaseHelper.getLotItemDao();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call after construction does anything, because databaseHelper is nulled;
     * clearing INSTANCE makes the next getInstance build a new manager with a new helper
     * reference.
     */
    public void releaseDB()
    {
        if (databaseHelper != null)
        {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
            INSTANCE = null;
        }
    }

    /**
     * Method is used to clean all the tables
     *
     * @return -1 for false, else 0
     */
    public int clearAllData()
    {
        try
        {
            // databaseHelper is null after releaseDB, so this returns -1 on a released manager
            // instead of touching a closed database.
            if (databaseHelper == null)
                return -1;

            databaseHelper.clearTable();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * @return list of {@see ItemDB}
     */
    public List<ItemDB> getAllItems()
    {
        try
        {
            // Null means the DAO was never obtained or the query failed; callers must tell this
            // apart from an empty list.
            if (itemDao == null)
                return null;

            return itemDao.queryForAll();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Method is used to get the total item counts in db
     */
    public long getAllItemsCounts()
    {
        try
        {
            // -1 marks a missing DAO or a failed query, as distinct from a real count of 0.
            if (itemDao == null)
                return -1;

            return itemDao.countOf();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Insert or update items
     *
     * @param withExitingValues if false, new value will be existing value + new value
     * @return 0 for complete, -1 for failure, -2 when the quantity exceeds the maximum
     */
    public int insertItem(ItemDB itemDB, boolean withExitingValues)
    {
        try
        {
            if (itemDao == null)
                return -1;

            UpdateBuilder<ItemDB, Long> updateBuilder = itemDao.updateBuilder();
            // Rows are matched on selectedCodeOvr, which falls back to the item code; writing it
            // back onto itemDB means a newly created row stores the same key that later lookups
            // use.
            String selectedCodeOver = (itemDB.getSelectedCodeOvr() != null) ? itemDB.getSelectedCodeOvr() : itemDB.getItmCode();
            itemDB.setSelectedCodeOvr(selectedCodeOver);

            if (isItemExisting(selectedCodeOver))
            {
                // Quantities are stored as strings; a value that is not numeric throws
                // NumberFormatException, which the SQLException catch does not handle.
                double scannedItemQuantity = Double.parseDouble((itemDB.getItmQuantity() != null) ? itemDB.getItmQuantity() : "0");

                // Example: stored "4" and scanned "3" give 7 when withExitingValues is false,
                // while true overwrites the row with 3.
                if (!withExitingValues)
                    scannedItemQuantity += Double.parseDouble(getItemSelectedQuantity(selectedCodeOver));

                // The limit is checked after summing, so stored 99990 plus scanned 20 gives
                // 100010, returns -2 and leaves the row unchanged.
                if (scannedItemQuantity > 99999)
                    return -2;

                // The sum is rounded back to a whole-number string, so 2.5 is stored as "3".
                updateBuilder.updateColumnValue(ITEM_QUANTITY, "" + Math.round(scannedItemQuantity)).
                        where().eq(SELECTED_CODE_OVER, itemDB.getSelectedCodeOvr());

                updateBuilder.update();
            }
            else
                itemDao.create(itemDB);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * @return stored quantity of the item, "0" if not available
     */
    public String getItemSelectedQuantity(String itemCodeOverid)
    {
        // Only the quantity column is selected, so the returned entity has its other fields unset;
        // insertItem calls this only after isItemExisting has found a row.
        QueryBuilder<ItemDB, Long> queryBuilder = itemDao.queryBuilder();
        String itemQty = "0";

        try
        {
            queryBuilder.selectColumns(ITEM_QUANTITY).where().eq(SELECTED_CODE_OVER, itemCodeOverid);
            // When several rows share the code, only the first row's quantity is used.
            itemQty = queryBuilder.query().get(0).getItmQuantity();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return itemQty;
        }

        return (itemQty != null) ? itemQty : "0";
    }

    /**
     * return whether items exist in database
     *
     * @param selectedCodeOvr code of {@code ItemDB.class}
     * @return {@code boolean}
     */
    public boolean isItemExisting(String selectedCodeOvr)
    {
        QueryBuilder<ItemDB, Long> queryBuilder = itemDao.queryBuilder();
        boolean isExisting = false;
        try
        {
            // A count query avoids loading rows; a SQLException yields false, and insertItem then
            // creates a new row.
            if (queryBuilder.where().eq(SELECTED_CODE_OVER, selectedCodeOvr).countOf() > 0)
                isExisting = true;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return isExisting;
    }

    /**
     * @param itemDBArrayList {@see ArrayList of ItemDB.class}
     * @return 0 for complete, -1 for failure
     */
    public int insertItem(ArrayList<ItemDB> itemDBArrayList)
    {
        try
        {
            if (itemDao == null)
                return -1;

            // Rows are created one at a time with no existence check and no transaction, so after
            // a failure the earlier rows stay stored and -1 is returned.
            for (ItemDB itemDB : itemDBArrayList)
                itemDao.create(itemDB);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Method is used to delete single item based on selectedCodeOvr
     */

    public int deleteItem(String selectedCodeOvr)
    {
        DeleteBuilder<ItemDB, Long> deleteBuilder;
        try
        {
            if (itemDao == null)
                return -1;

            deleteBuilder = itemDao.deleteBuilder();
            // Returning before delete() matters because a DeleteBuilder without a where clause
            // removes every row of the table.
            if (selectedCodeOvr == null)
                return -1;
            if (selectedCodeOvr != null || !selectedCodeOvr.isEmpty())
                deleteBuilder.where().eq(SELECTED_CODE_OVER, selectedCodeOvr);

            deleteBuilder.delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    //------------------------- POReceiptItemDB start -------------------------------

    /**
     * @return boolean for item exists or not in poreceipt table
     */
    public boolean isPOReceiptItemExisting(String poNumber)
    {
        QueryBuilder<POReceiptItemDB, Long> queryBuilder = poReceiptItemDao.queryBuilder();
        boolean isExisting = false;
        try
        {
            // Receipts are matched on poNumber alone, so there is at most one row per PO as long
            // as inserts go through insertPOReceiptItem.
            if (queryBuilder.where().eq(SELECTED_PO_NUMBER, poNumber).countOf() > 0)
                isExisting = true;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return isExisting;
    }

    /**
     * @param poReceiptItemDB {@see POReceiptItemDB.class}
     * @return 0 for complete, -1 for failure
     */
    public int insertPOReceiptItem(POReceiptItemDB poReceiptItemDB)
    {
        try
        {
            if (poReceiptItemDao == null)
                return -1;

            UpdateBuilder<POReceiptItemDB, Long> updateBuilder = poReceiptItemDao.updateBuilder();
            // The null-to-empty defaults apply only to the lookup and the update; create stores
            // the object exactly as given.
            String poNumber = (poReceiptItemDB.getPoNumber() != null) ? poReceiptItemDB.getPoNumber() : "";
            String adviceNote = (poReceiptItemDB.getAdviceNote() != null) ? poReceiptItemDB.getAdviceNote() : "";

            if (isPOReceiptItemExisting(poNumber))
            {
                // For an existing PO, only the advice note is overwritten; the other fields of the
                // incoming object are not stored.
                updateBuilder.updateColumnValue("adviceNote", adviceNote).where().
                        eq(SELECTED_PO_NUMBER, poNumber);
                updateBuilder.update();
            }
            else
                poReceiptItemDao.create(poReceiptItemDB);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Method is used to delete po receipt item based on poNumber
     */
    public int deletePOReceiptItem(String poNumber)
    {
        DeleteBuilder<POReceiptItemDB, Long> deleteBuilder;
        try
        {
            if (poReceiptItemDao == null)
                return -1;

            deleteBuilder = poReceiptItemDao.deleteBuilder();
            // As in deleteItem, the early return keeps a null PO number from reaching a delete
            // with no where clause.
            if (poNumber == null)
                return -1;
            if (poNumber != null || !poNumber.isEmpty())
                deleteBuilder.where().eq(SELECTED_PO_NUMBER, poNumber);

            deleteBuilder.delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Get All POReceiptItems from the table.
     *
     * @return a list of POReceiptItemDB.
     */
    public List<POReceiptItemDB> getAllPOReceiptItems()
    {
        try
        {
            if (poReceiptItemDao == null)
                return null;

            return poReceiptItemDao.queryForAll();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * fetch one POreceipt based on poNumber
     *
     * @param poNumber poreceipt will be fetched by using this
     * @return one POReceipt, otherwise null
     */
    public POReceiptItemDB getPOReceiptItems(String poNumber)
    {
        List<POReceiptItemDB> pos;
        try
        {
            if (poReceiptItemDao == null)
                return null;
            // queryForEq returns every row with that PO number; only the first is handed back, and
            // null covers both no match and failure.
            pos = poReceiptItemDao.queryForEq(SELECTED_PO_NUMBER, poNumber);

            if (pos != null && pos.size() > 0)
                return pos.get(0);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Delete all po receipt items
     *
     * @return 0 for success. Otherwise -1
     */
    public int deleteAllPOReceiptItems()
    {
        try
        {
            if (poReceiptItemDao == null)
                return -1;

            // With no where clause this removes every receipt row and keeps the table.
            poReceiptItemDao.deleteBuilder().delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * @return boolean for item exists or not in lot table
     */
    public boolean isLotItemExisting(String poNumber, String itemCode, String lotNumber, String expireDate)
    {
        QueryBuilder<LotItemDB, Long> queryBuilder = lotItemDao.queryBuilder();
        boolean isLotItemExisting = false;
        try
        {
            // All four columns must be equal for a match, so the same lot with a different expiry
            // date counts as a separate row.
            if (queryBuilder.where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode).
                    and().eq(LOT_NUMBER, lotNumber).and().eq(ITEM_EXPIRE_DATE, expireDate).countOf() > 0)
                isLotItemExisting = true;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return isLotItemExisting;
    }

    /**
     * Lot number and expiry date are ignored, so this is true if any row exists for the PO and
     * item pair, lot-tracked or not.
     */
    public boolean isItemExistingWithoutLot(String poNumber, String itemCode)
    {
        QueryBuilder<LotItemDB, Long> queryBuilder = lotItemDao.queryBuilder();
        boolean isLotItemExisting = false;
        try
        {
            if (queryBuilder.where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode).countOf() > 0)
                isLotItemExisting = true;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return isLotItemExisting;
    }

    /**
     * The label count is set on every row of the PO and item pair, across all lots; 0 is also
     * returned when no row matched and nothing changed.
     */
    public int updateNoOfLabelCount(String poNumber, String itemCode, String noOfLabelCount)
    {
        try
        {
            if (lotItemDao == null)
                return -1;

            UpdateBuilder<LotItemDB, Long> updateBuilderForNoOfLabelCount = lotItemDao.updateBuilder();

            if (isItemExistingWithoutLot(poNumber, itemCode))
            {
                updateBuilderForNoOfLabelCount.updateColumnValue(NO_LABEL_COUNT, noOfLabelCount).
                        where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);
                updateBuilderForNoOfLabelCount.update();
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * @param lotItemDB {@see LotItemDB.class}
     * @return 0 for complete, -1 for failure
     */
    public int insertLotItem(LotItemDB lotItemDB)
    {
        try
        {
            if (lotItemDao == null)
                return -1;

            UpdateBuilder<LotItemDB, Long> updateBuilder = lotItemDao.updateBuilder();
            // These defaults serve only the lookups and the parsing; create below stores lotItemDB
            // with its original values, nulls included.
            String poNumber = (lotItemDB.getPoNumber() != null) ? lotItemDB.getPoNumber() : "";
            String itemCode = (lotItemDB.getItemCode() != null) ? lotItemDB.getItemCode() : "";
            String lotNumber = (lotItemDB.getLotNumber() != null) ? lotItemDB.getLotNumber() : "";
            String quantity = (lotItemDB.getQuantity() != null) ? lotItemDB.getQuantity() : "0";
            String expireDate = (lotItemDB.getExpiryDate() != null) ? lotItemDB.getExpiryDate() : "";
            String noOfLabelCount = (lotItemDB.getNoOflabelcount() != null) ? lotItemDB.getNoOflabelcount() : "0";
            // The quantity must be an integer string; "2.5" throws NumberFormatException, which
            // the SQLException catch does not handle.
            int lotItemQantity = Integer.parseInt(quantity);
            int orderQuantity = lotItemDB.getOrderQty();

            // Only the exact string "true" selects the lot branch; null or any other text takes
            // the non-lot path.
            if (lotItemDB.getHasLot() != null && lotItemDB.getHasLot().equals("true"))
            {
                // The incoming label count is copied onto every existing row of the item under
                // this PO before the lot itself is merged or added.
                if (isItemExistingWithoutLot(poNumber, itemCode))
                {
                    updateBuilder.updateColumnValue(NO_LABEL_COUNT, noOfLabelCount).where().
                            eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);
                    updateBuilder.update();
                }

                // A repeated PO, item, lot and expiry adds the quantities: stored "5" plus
                // incoming 3 is written as "8"; any new combination gets its own row.
                if (isLotItemExisting(poNumber, itemCode, lotNumber, expireDate))
                {
                    String selectedlotItemQuantity = getLotItemSelectedQuantity(poNumber, itemCode, lotNumber, expireDate);
                    updateBuilder.updateColumnValue(ITEM_QTY, "" + (Integer.parseInt(selectedlotItemQuantity) + lotItemQantity)).
                            where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode).
                            and().eq(LOT_NUMBER, lotNumber).and().eq(ITEM_EXPIRE_DATE, expireDate);
                    updateBuilder.update();
                }
                else
                    lotItemDao.create(lotItemDB);
            }
            else
            {
                // Non-lot items keep one running row per PO and item pair.
                if (isItemExistingWithoutLot(poNumber, itemCode))
                {
                    int selectedItemQuantity = Integer.parseInt(getNotLotItemSelectedQuantity(poNumber, itemCode));
                    int newQty = 0;
                    // With an order quantity of 10: stored 4 plus incoming 3 gives 7, which is
                    // kept; stored 8 plus incoming 5 gives 13, which is not below 10, so 5 is
                    // written; a stored 10 or more is replaced by the incoming quantity.
                    if (selectedItemQuantity < orderQuantity)
                    {
                        newQty = selectedItemQuantity + lotItemQantity;
                        if (newQty < orderQuantity)
                            newQty = newQty;
                        else
                            newQty = lotItemQantity;
                    }
                    else
                        newQty = lotItemQantity;

                    // The quantity and the label count are both set on this builder and written
                    // together by the single update() below.
                    updateBuilder.updateColumnValue(ITEM_QTY, "" + newQty).where().
                            eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);
                    updateBuilder.updateColumnValue(NO_LABEL_COUNT, noOfLabelCount).where().
                            eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);
                    updateBuilder.update();
                }
                else
                    lotItemDao.create(lotItemDB);
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Returns the quantity of the exact lot row, or "0" when no row matches, the query fails or
     * the value is null, so insertLotItem can parse the result.
     */
    public String getLotItemSelectedQuantity(String poNumber, String itemCode, String lotNumber, String expireDate)
    {
        QueryBuilder<LotItemDB, Long> queryBuilder = lotItemDao.queryBuilder();
        String lotQty = "0";

        try
        {
            queryBuilder.selectColumns(ITEM_QTY).where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode)
                    .and().eq(LOT_NUMBER, lotNumber).and().eq(ITEM_EXPIRE_DATE, expireDate);
            List<LotItemDB> result = queryBuilder.query();
            if (result.size() > 0)
                lotQty = result.get(0).getQuantity();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return lotQty;
        }

        return (lotQty != null) ? lotQty : "0";
    }

    /**
     * Ignores lot and expiry and reads the first row for the pair; the non-lot branch of
     * insertLotItem keeps just one such row.
     */
    public String getNotLotItemSelectedQuantity(String poNumber, String itemCode)
    {
        QueryBuilder<LotItemDB, Long> queryBuilder = lotItemDao.queryBuilder();
        String lotQty = "0";

        try
        {
            queryBuilder.selectColumns(ITEM_QTY).where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);
            List<LotItemDB> result = queryBuilder.query();
            if (result.size() > 0)
                lotQty = result.get(0).getQuantity();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return lotQty;
        }

        return (lotQty != null) ? lotQty : "0";
    }

    /**
     * Reads the label count from the first row of the pair, or "0" when there is none, the value
     * is null or the query fails.
     */
    public String getNoOfLabelCount(String poNumber, String itemCode)
    {
        QueryBuilder<LotItemDB, Long> queryBuilder = lotItemDao.queryBuilder();
        String noOfLabelCount = "0";

        try
        {
            queryBuilder.selectColumns(NO_LABEL_COUNT).where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);
            List<LotItemDB> result = queryBuilder.query();
            if (result.size() > 0)
                noOfLabelCount = result.get(0).getNoOflabelcount();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return noOfLabelCount;
        }

        return (noOfLabelCount != null) ? noOfLabelCount : "0";
    }

    /**
     * Method is used to delete single lot item based on poNumber, itemCode, lotNumber, expiryDate
     */
    public int deleteLotItem(String poNumber, String itemCode, String lotNumber, String expiryDate)
    {
        DeleteBuilder<LotItemDB, Long> deleteBuilder;
        try
        {
            if (lotItemDao == null)
                return -1;

            deleteBuilder = lotItemDao.deleteBuilder();
            // The early return keeps a null PO number from reaching a delete with no where clause,
            // which would empty the lot table.
            if (poNumber == null)
                return -1;
            if (poNumber != null || !poNumber.isEmpty())
                deleteBuilder.where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode)
                        .and().eq(LOT_NUMBER, lotNumber).and().eq(ITEM_EXPIRE_DATE, expiryDate);

            deleteBuilder.delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Method is used to delete lot item based on poNumber, itemCode
     */
    public int deleteLotItemByPoNumberNItemCode(String poNumber, String itemCode)
    {
        DeleteBuilder<LotItemDB, Long> deleteBuilder;
        try
        {
            if (lotItemDao == null)
                return -1;

            deleteBuilder = lotItemDao.deleteBuilder();
            // Deletes every lot row of the item under this PO, whatever its lot or expiry.
            if (poNumber == null)
                return -1;
            if (poNumber != null || !poNumber.isEmpty())
                deleteBuilder.where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);

            deleteBuilder.delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Method is used to delete lot item based on poNumber
     */
    public int deleteLotItemByPoNumber(String poNumber)
    {
        DeleteBuilder<LotItemDB, Long> deleteBuilder;
        try
        {
            if (lotItemDao == null)
                return -1;

            deleteBuilder = lotItemDao.deleteBuilder();
            // Deletes every lot row under the PO; the null guard stops an unfiltered delete of the
            // whole table.
            if (poNumber == null)
                return -1;
            if (poNumber != null || !poNumber.isEmpty())
                deleteBuilder.where().eq(SELECTED_PO_NUMBER, poNumber);

            deleteBuilder.delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Delete all lot items
     *
     * @return 0 for success. Otherwise -1
     */
    public int deleteAllLotItem()
    {
        try
        {
            if (lotItemDao == null)
                return -1;

            // With no where clause this removes every lot row and keeps the table.
            lotItemDao.deleteBuilder().delete();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * @return list of {@see LotItemDB.class}
     */
    public List<LotItemDB> getAllLotItems()
    {
        try
        {
            if (lotItemDao == null)
                return null;

            return lotItemDao.queryForAll();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * @return return single lot item
     */
    public LotItemDB getExactLotItems(String poNumber, String itemCode, String lotNumber, String expiryDate)
    {
        QueryBuilder<LotItemDB, Long> queryBuilder = lotItemDao.queryBuilder();
        List<LotItemDB> lotNumberList;

        try
        {
            // Matches on all four columns, as isLotItemExisting does, and returns the first match
            // or null.
            queryBuilder.where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode).and().eq(LOT_NUMBER, lotNumber).and().eq(ITEM_EXPIRE_DATE, expiryDate);

            lotNumberList = queryBuilder.query();

            if (lotNumberList.size() > 0)
                return lotNumberList.get(0);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * return list of lot items
     *
     * @return list of {@See LotItemDB.class}
     */
    public List<LotItemDB> getLotItems(String poNumber, String itemCode)
    {
        QueryBuilder<LotItemDB, Long> queryBuilder = lotItemDao.queryBuilder();
        // Starting from an empty list means a failed query returns empty rather than null, unlike
        // getAllLotItems.
        List<LotItemDB> lotNumberList = new ArrayList<>();

        try
        {
            queryBuilder.where().eq(SELECTED_PO_NUMBER, poNumber).and().eq(ITEM_CODE, itemCode);
            lotNumberList = queryBuilder.query();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return lotNumberList;
    }
}
