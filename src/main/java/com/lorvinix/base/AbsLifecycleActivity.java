package com.lorvinix.base;

import android.arch.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with a view model. The view model is made from the type argument before initView(),
 * its load state is routed to the loading dialog, content and error views, and dataObserver() is
 * called once so the page can observe its data.
 */
public abstract class AbsLifecycleActivity<T extends AbsViewModel> extends BaseActivity {
    protected T viewModel;

    public AbsLifecycleActivity() {
    }

    @Override
    void setupViewModel() {
        viewModel = createViewModel();
        if (viewModel != null) {
            ((AbsViewModel<?>) viewModel).getLoadState().observe(this, this::onLoadState);
        }
        dataObserver();
    }

    /**
     * Hook for observing the view model's data; called once, after the views are bound and before
     * initView().
     */
    protected void dataObserver() {
    }

    @SuppressWarnings("unchecked")
    private T createViewModel() {
        Class<?> cls = getClass();
        while (cls != null && cls != AbsLifecycleActivity.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && AbsViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (T) ViewModelProviders.of(this).get((Class<AbsViewModel>) arg);
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
