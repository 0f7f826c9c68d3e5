package com.galrivex.nzs.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.stocktake.CountListFragment;
import com.galrivex.nzs.ui.fragments.stocktake.EnterBinRangeFragment;
import com.galrivex.nzs.ui.fragments.stocktake.EnterBinRangeSuccessFragment;
import com.galrivex.nzs.ui.fragments.stocktake.FreezeByMainStockRoomFragment;
import com.galrivex.nzs.ui.fragments.stocktake.InitialMenuFragment;

import org.junit.Test;

public class StockTakeTest extends StockCase {

    @Test
    public void freezeTheMainStockRoomByBinRange() {
        openTile(R.string.lbl_stock_take);
        click(shown(InitialMenuFragment.class), R.id.btn_freeze);
        click(shown(FreezeByMainStockRoomFragment.class), R.id.bin_1_image_container);
        EnterBinRangeFragment range = shown(EnterBinRangeFragment.class);
        type(range, R.id.et_start_bin, "A01");
        type(range, R.id.et_end_bin, "A02-99");
        click(range, R.id.btn_confirm);
        EnterBinRangeSuccessFragment success = shown(EnterBinRangeSuccessFragment.class);
        assertEquals("2", text(success, R.id.tv_bin_count));
        click(success, R.id.btn_confirm);
        assertNotNull(shown(CountListFragment.class));
    }
}
