/*
 * Inflates each listed view binding once under Robolectric. A layout whose ids or view classes no
 * longer match its generated binding fails here, before any screen uses it.
 */
package com.clj.STMTableTop;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.clj.STMTableTop.databinding.ActivityAlarmBinding;
import com.clj.STMTableTop.databinding.ActivityLoginBinding;
import com.clj.STMTableTop.databinding.ActivityOperationBinding;
import com.clj.STMTableTop.databinding.AdapterCharacteristicBinding;
import com.clj.STMTableTop.databinding.AdapterDeviceBinding;
import com.clj.STMTableTop.databinding.AdapterServiceBinding;
import com.clj.STMTableTop.databinding.DashboardActivityBinding;
import com.clj.STMTableTop.databinding.FragmentCharactericListBinding;
import com.clj.STMTableTop.databinding.FragmentCharactericOperationBinding;
import com.clj.STMTableTop.databinding.FragmentGalleryBinding;
import com.clj.STMTableTop.databinding.FragmentHomeBinding;
import com.clj.STMTableTop.databinding.FragmentReportsBinding;
import com.clj.STMTableTop.databinding.FragmentServiceListBinding;
import com.clj.STMTableTop.databinding.FragmentSettingsBinding;
import com.clj.STMTableTop.databinding.FragmentSlideshowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() {
        // Wrapping the application in R.style.AppTheme lets layouts resolve theme attributes as
        // they would inside an activity.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Building this array is the real check, because each inflate call runs bind and the first
        // failure aborts the test with the failing layout's exception. A new layout is covered
        // only once its binding is added here.
        ViewBinding[] bindings = {
                ActivityAlarmBinding.inflate(inflater),
                ActivityLoginBinding.inflate(inflater),
                ActivityOperationBinding.inflate(inflater),
                AdapterCharacteristicBinding.inflate(inflater),
                AdapterDeviceBinding.inflate(inflater),
                AdapterServiceBinding.inflate(inflater),
                DashboardActivityBinding.inflate(inflater),
                FragmentCharactericListBinding.inflate(inflater),
                FragmentCharactericOperationBinding.inflate(inflater),
                FragmentGalleryBinding.inflate(inflater),
                FragmentHomeBinding.inflate(inflater),
                FragmentReportsBinding.inflate(inflater),
                FragmentServiceListBinding.inflate(inflater),
                FragmentSettingsBinding.inflate(inflater),
                FragmentSlideshowBinding.inflate(inflater),
        };
        // bind() throws on a view that is missing or of another class
        for (ViewBinding binding : bindings) {
            // A binding built by bind always holds its root, so this passes for every binding that
            // inflated.
            assertNotNull(binding.getRoot());
        }
    }
}
