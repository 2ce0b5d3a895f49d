package com.lorvinix.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A view model with its repository, made from the type argument, and one shared state stream.
 * loadState carries "3" (request started), "4" (success), "1" (finished without an answer, e.g.
 * no network), "2" (failed) or an error text in the "message#code" form.
 */
public class AbsViewModel<T extends AbsRepository> extends AndroidViewModel {
    protected T repository;
    protected MutableLiveData<String> loadState;

    public AbsViewModel(@NonNull Application application) {
        super(application);
        loadState = new MutableLiveData<>();
        repository = createRepository();
    }

    public MutableLiveData<String> getLoadState() {
        return loadState;
    }

    @SuppressWarnings("unchecked")
    private T createRepository() {
        Class<?> cls = getClass();
        while (cls != null && cls != AbsViewModel.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == AbsViewModel.class) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    try {
                        return (T) ((Class<?>) arg).newInstance();
                    } catch (InstantiationException | IllegalAccessException e) {
                        throw new IllegalStateException("cannot create " + arg, e);
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (repository != null) {
            repository.unSubscribe();
        }
    }
}
