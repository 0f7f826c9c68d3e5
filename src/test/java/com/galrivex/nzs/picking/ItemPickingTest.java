package com.galrivex.nzs.picking;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.GridView;

import com.galrivex.nzs.R;
import com.galrivex.nzs.ui.fragments.pickingModule.pickingSlipModuleKT.PM_select_zone;

import org.junit.Test;

/** Job 32: item picking (v2), from the More tab's tile. */
public class ItemPickingTest extends PickingCase {

    @Test
    public void pickARunInAZone() {
        Activity main = openPicking();
        PM_select_zone zones = shown(main, PM_select_zone.class);
        GridView grid = waitFor(() -> {
            GridView g = zones.getView().findViewById(R.id.picking_module_zonesGrid);
            return g.getAdapter() != null ? g : null;
        });
        assertEquals(3, grid.getAdapter().getCount());
    }
}
