/*
 * Holds one LiveData string, set to a fixed text when constructed and exposed read-only through
 * getText.
 */
package com.clj.STMTableTop.ui.factorysettingpassword;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class FactorySettingPasswordModel extends ViewModel {

  private MutableLiveData<String> mText;

  public FactorySettingPasswordModel() {
    mText = new MutableLiveData<>();
    mText.setValue("This is gallery fragment");
  }

  public LiveData<String> getText() {
    return mText;
  }
}
