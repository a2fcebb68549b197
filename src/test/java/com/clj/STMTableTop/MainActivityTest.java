/*
 * Opens the machine, then checks that each navigation item puts the matching fragment in the nav
 * host and that a disconnect by the machine finishes MainActivity.
 */
package com.clj.STMTableTop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.clj.STMTableTop.ui.factorysettingpassword.FactorySettingPasswordFragment;
import com.clj.STMTableTop.ui.home.HomeFragment;
import com.clj.STMTableTop.ui.reports.ReportsFragment;
import com.clj.STMTableTop.ui.settings.SettingsFragment;
import com.clj.STMTableTop.ui.slideshow.SlideshowFragment;

import org.junit.Test;

public class MainActivityTest extends MachineTest {

    @Test
    public void navigationShowsEachScreen() {
        openMachine();
        assertTrue(screen() instanceof HomeFragment);
        navigate(R.id.navigation_settings);
        assertTrue(screen() instanceof SettingsFragment);
        navigate(R.id.navigation_io_status);
        assertTrue(screen() instanceof SlideshowFragment);
        navigate(R.id.navigation_reports);
        assertTrue(screen() instanceof ReportsFragment);
        navigate(R.id.navigation_factory_settings);
        assertTrue(screen() instanceof FactorySettingPasswordFragment);
        navigate(R.id.navigation_home);
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void disconnectOfItsDeviceClosesIt() {
        openMachine();
        assertFalse(main.get().isFinishing());
        machine.disconnect();
        // Runs what the disconnect posted to the main looper before isFinishing is checked.
        idle(0);
        assertTrue(main.get().isFinishing());
    }
}
