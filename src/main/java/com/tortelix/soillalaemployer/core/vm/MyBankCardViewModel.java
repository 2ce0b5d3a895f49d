/*
 * Only ties AbsViewModel to AuxiliaryRepository and passes the Application to the base
 * constructor; it declares no state or requests.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.core.data.api.AuxiliaryRepository;
import com.lorvinix.base.AbsViewModel;

public class MyBankCardViewModel extends AbsViewModel<AuxiliaryRepository> {

    public MyBankCardViewModel(@NonNull Application application) {
        super(application);
    }
}
