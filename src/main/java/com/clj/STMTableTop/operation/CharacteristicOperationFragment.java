package com.clj.STMTableTop.operation;

import androidx.fragment.app.Fragment;

import com.clj.STMTableTop.ui.gallery.GalleryFragment;

public class CharacteristicOperationFragment extends Fragment {

    /** Even-length hex text to bytes, decoded as GalleryFragment does. */
    public static byte[] hexStringToByteArray(String s) {
        // Delegates so that both screens decode hex text the same way.
        return GalleryFragment.hexStringToByteArray(s);
    }
}
