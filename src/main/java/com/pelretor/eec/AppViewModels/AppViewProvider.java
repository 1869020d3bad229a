/*
 * Lets ViewModelProvider build an AppViewModel over a Repository supplied by the caller.
 */
package com.pelretor.eec.AppViewModels;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

public class AppViewProvider implements ViewModelProvider.Factory {
    final Repository repository;

    public AppViewProvider(Repository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted: each call builds a new AppViewModel on the same repository
        // and casts it unchecked to T.
        return (T) new AppViewModel(repository);
    }
}
