package com.lorvinix.base;

import android.arch.lifecycle.ViewModelProviders;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment with a view model, made from the type argument before initView(). Its load state
 * drives the loading dialog and the content and error views, and dataObserver() is called once so
 * the fragment can observe its data.
 */
public abstract class AbsLifecycleFragment<T extends AbsViewModel> extends BaseFragment {
    protected T viewModel;

    public AbsLifecycleFragment() {
    }

    @Override
    void setupViewModel() {
        if (viewModel != null) {
            return;
        }
        viewModel = createViewModel();
        if (viewModel != null) {
            ((AbsViewModel<?>) viewModel).getLoadState().observe(this, this::onLoadState);
        }
        dataObserver();
    }

    /**
     * Hook for observing the view model's data; called once, when the view is first created, after
     * the views are bound and before initView().
     */
    protected void dataObserver() {
    }

    @SuppressWarnings("unchecked")
    private T createViewModel() {
        Class<?> cls = getClass();
        while (cls != null && cls != AbsLifecycleFragment.class) {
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
